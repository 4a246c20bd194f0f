package com.dravetra.wifimanager;

/**
 * One scanned network.
 */
public interface IWifi {
    String name();

    /**
     * This device's IP address on it; empty unless it is the connected network.
     */
    String ip();

    String encryption();

    boolean isConnected();
}
