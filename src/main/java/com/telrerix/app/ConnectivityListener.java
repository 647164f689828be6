/*
 * Callback for network connectivity changes; the flag is true when connected.
 */
package com.telrerix.app;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
