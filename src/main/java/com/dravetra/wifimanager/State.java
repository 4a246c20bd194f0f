package com.dravetra.wifimanager;

/**
 * Wi-Fi on/off states, as android.net.wifi.WifiManager reports them.
 */
public enum State {
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN
}
