/*
 * Receives connectivity broadcasts and passes them on to the ConnectivityListener objects held in
 * the monitor's shared listeners collection. Each broadcast is logged, then the active network and
 * the Wi-Fi state are checked. Whichever of the three branches runs, every non-null listener gets
 * one onConnectivityChanged call and the method returns. Iteration is synchronized on the
 * listeners collection itself, so code that adds or removes listeners must lock the same object to
 * avoid concurrent modification.
 */
package com.talrario.gamesdk.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.talrario.gamesdk.common.GameLog;

import java.util.Iterator;

/**
 * 网络状态变化监听接受者
 */
final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Owner of the shared listeners collection; this receiver only reads it.
     */
    final NetworkMonitor monitor;

    NetworkChangeReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        GameLog.log(this, "on receive wifi network change", true, 2);

        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not available, counts as disconnected: listeners are
        // notified and the method returns before the Wi-Fi checks.
        if ((networkInfo == null) || (!networkInfo.isAvailable())) {
            synchronized (this.monitor.listeners) {
                Iterator iterator = this.monitor.listeners.iterator();
                while (true) {
                    ConnectivityListener listener;
                    if (!iterator.hasNext())
                        return;
                    listener = (ConnectivityListener) iterator
                            .next();
                    // Null entries in the collection are skipped rather than causing a
                    // NullPointerException.
                    if (listener != null)
                        listener.onConnectivityChanged();
                }
            }
        }
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // getNetworkId returns -1 when Wi-Fi is not associated with a configured network, so this
        // branch covers a connected Wi-Fi; it notifies and returns.
        if (wifiManager.getConnectionInfo().getNetworkId() != -1) {
            wifiManager.getConnectionInfo().getSSID();
            synchronized (this.monitor.listeners) {
                Iterator iterator = this.monitor.listeners.iterator();
                while (true) {
                    ConnectivityListener listener;
                    if (!iterator.hasNext())
                        return;
                    listener = (ConnectivityListener) iterator
                            .next();
                    if (listener != null)
                        listener.onConnectivityChanged();
                }
            }
        }


        // Remaining case is an available network that is not Wi-Fi, for example Ethernet or mobile
        // data.
        synchronized (this.monitor.listeners) {
            Iterator iterator = this.monitor.listeners.iterator();
            while (true) {
                ConnectivityListener listener;

                if (!iterator.hasNext())
                    return;
                listener = (ConnectivityListener) iterator
                        .next();
                if (listener != null)
                    listener.onConnectivityChanged();
            }
        }
    }
}
