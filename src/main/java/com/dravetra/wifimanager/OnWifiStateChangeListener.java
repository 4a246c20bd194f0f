/*
 * Callback for WifiManager: receives each Wi-Fi on/off change as a State.
 */
package com.dravetra.wifimanager;

public interface OnWifiStateChangeListener {
    void onStateChanged(State state);
}
