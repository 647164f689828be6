/*
 * Turns each received broadcast into one yes-or-no call on the listener given at construction. It
 * reads the current state from ConnectivityManager rather than from the intent.
 */
package com.telrerix.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports each connectivity broadcast to its listener: connected when there is an active,
 * connected network.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final ConnectivityListener listener;

    public NetworkChangeReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first and reports false.
        listener.onConnectivityChanged(networkInfo != null && networkInfo.isConnected());
    }
}
