/*
 * Callback for WifiManager: receives each completed scan's networks as IWifi values.
 */
package com.dravetra.wifimanager;

import java.util.List;

public interface OnWifiChangeListener {
    void onWifiChanged(List<IWifi> wifis);
}
