package com.dravetra.wifimanager;

public interface IWifiManager {
    boolean isOpened();

    /**
     * Results reach OnWifiChangeListener once the system has them.
     */
    void scanWifi();

    void setOnWifiChangeListener(OnWifiChangeListener listener);

    void setOnWifiConnectListener(OnWifiConnectListener listener);

    void setOnWifiStateChangeListener(OnWifiStateChangeListener listener);
}
