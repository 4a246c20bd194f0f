/*
 * Callback for WifiManager: told whether the network connection became connected.
 */
package com.dravetra.wifimanager;

public interface OnWifiConnectListener {
    void onConnectChanged(boolean isConnected);
}
