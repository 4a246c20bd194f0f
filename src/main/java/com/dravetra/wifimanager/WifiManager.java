/*
 * Puts Android's Wi-Fi system service behind IWifiManager. The private constructor registers one
 * receiver for scan-result, Wi-Fi-state and network-state broadcasts, and onBroadcast sends each
 * one to whichever of the three listeners is set. A broadcast that arrives while its listener is
 * null is dropped, not kept for later. Scan results become immutable Wifi values: the connected
 * network is matched by BSSID and given this device's IPv4 text, and each capability string is
 * reduced to a coarse encryption label. create is the only way to build one.
 */
package com.dravetra.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Android's WifiManager and its broadcasts behind IWifiManager.
 */
public class WifiManager implements IWifiManager {
    /**
     * Taken from the application context, so the Context passed to create is not held here.
     */
    private final android.net.wifi.WifiManager manager;
    private OnWifiChangeListener onWifiChangeListener;
    private OnWifiConnectListener onWifiConnectListener;
    private OnWifiStateChangeListener onWifiStateChangeListener;

    /**
     * The service and the receiver both use the application context, so an activity passed in is
     * kept by neither; the context parameter itself is not stored.
     */
    private WifiManager(Context context) {
        manager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Each instance registers its own receiver, which forwards to onBroadcast, so calling
        // create twice gives two registrations.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadcast(intent);
            }
        }, filter);
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static IWifiManager create(Context context) {
        return new WifiManager(context);
    }

    @Override
    public boolean isOpened() {
        return manager.isWifiEnabled();
    }

    /**
     * Only asks the system for a scan; the results arrive later through
     * SCAN_RESULTS_AVAILABLE_ACTION and onBroadcast.
     */
    @Override
    public void scanWifi() {
        manager.startScan();
    }

    @Override
    public void setOnWifiChangeListener(OnWifiChangeListener listener) {
        onWifiChangeListener = listener;
    }

    @Override
    public void setOnWifiConnectListener(OnWifiConnectListener listener) {
        onWifiConnectListener = listener;
    }

    @Override
    public void setOnWifiStateChangeListener(OnWifiStateChangeListener listener) {
        onWifiStateChangeListener = listener;
    }

    /**
     * Only the three actions in the constructor's filter reach this receiver, and each has its own
     * case.
     */
    private void onBroadcast(Intent intent) {
        switch (intent.getAction()) {
            case android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                if (onWifiChangeListener != null) {
                    onWifiChangeListener.onWifiChanged(scanResults());
                }
                break;
            case android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION:
                if (onWifiStateChangeListener != null) {
                    // If the extra is missing it defaults to WIFI_STATE_UNKNOWN, which state turns
                    // into State.UNKNOWN.
                    onWifiStateChangeListener.onStateChanged(state(intent.getIntExtra(
                            android.net.wifi.WifiManager.EXTRA_WIFI_STATE, android.net.wifi.WifiManager.WIFI_STATE_UNKNOWN)));
                }
                break;
            case android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // The intent may carry no NetworkInfo; in that case the listener is not called.
                NetworkInfo info = intent.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
                if (onWifiConnectListener != null && info != null) {
                    onWifiConnectListener.onConnectChanged(info.isConnected());
                }
                break;
        }
    }

    /**
     * Any value other than the four listed, WIFI_STATE_UNKNOWN included, becomes UNKNOWN.
     */
    private static State state(int wifiState) {
        switch (wifiState) {
            case android.net.wifi.WifiManager.WIFI_STATE_DISABLING:
                return State.DISABLING;
            case android.net.wifi.WifiManager.WIFI_STATE_DISABLED:
                return State.DISABLED;
            case android.net.wifi.WifiManager.WIFI_STATE_ENABLING:
                return State.ENABLING;
            case android.net.wifi.WifiManager.WIFI_STATE_ENABLED:
                return State.ENABLED;
            default:
                return State.UNKNOWN;
        }
    }

    /**
     * The connected one is told by its BSSID.
     */
    private List<IWifi> scanResults() {
        // Read once before the loop, so every result is compared against the same BSSID.
        WifiInfo connection = manager.getConnectionInfo();
        String connectedBssid = connection == null ? null : connection.getBSSID();
        List<IWifi> wifis = new ArrayList<>();
        for (ScanResult result : manager.getScanResults()) {
            // equalsIgnoreCase(null) is false, so with no connection info or no BSSID no result is
            // marked connected; letter case in the BSSID does not matter.
            boolean connected = result.BSSID != null && result.BSSID.equalsIgnoreCase(connectedBssid);
            // connection is non-null here: a match needs a non-null connectedBssid, which needs a
            // non-null connection.
            String ip = connected ? ipText(connection.getIpAddress()) : "";
            wifis.add(new Wifi(result.SSID, ip, encryption(result.capabilities), connected));
        }
        return wifis;
    }

    /**
     * WifiInfo gives the address as an int, lowest byte first.
     */
    private static String ipText(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    /**
     * The text is uppercased, and the checks run strongest first: a mixed string with both SAE and
     * WPA2 gives WPA3, and "[WPA2-PSK-CCMP][RSN-PSK-CCMP]" gives WPA2, because the WPA2 and RSN
     * test runs before the plain WPA test that would also match. A null string, or one that
     * matches nothing, gives the fallback label.
     */
    private static String encryption(String capabilities) {
        String caps = capabilities == null ? "" : capabilities.toUpperCase(Locale.US);
        if (caps.contains("SAE")) {
            return "WPA3";
        } else if (caps.contains("WPA2") || caps.contains("RSN")) {
            return "WPA2";
        } else if (caps.contains("WPA")) {
            return "WPA";
        } else if (caps.contains("WEP")) {
            return "WEP";
        }
        return "无加密";
    }

    /**
     * Immutable snapshot of one scan result; ip is empty unless connected is true.
     */
    private static class Wifi implements IWifi {
        private final String name;
        private final String ip;
        private final String encryption;
        private final boolean connected;

        Wifi(String name, String ip, String encryption, boolean connected) {
            this.name = name;
            this.ip = ip;
            this.encryption = encryption;
            this.connected = connected;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String ip() {
            return ip;
        }

        @Override
        public String encryption() {
            return encryption;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }
    }
}
