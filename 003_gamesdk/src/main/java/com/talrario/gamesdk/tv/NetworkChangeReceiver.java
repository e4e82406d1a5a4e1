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
    final NetworkMonitor monitor;

    NetworkChangeReceiver(NetworkMonitor paramNetworkMonitor) {
        this.monitor = paramNetworkMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        GameLog.log(this, "on receive wifi network change", true, 2);

        NetworkInfo localNetworkInfo = ((ConnectivityManager) context
                .getSystemService("connectivity")).getActiveNetworkInfo();
        if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable())) {
            synchronized (this.monitor.listeners) {
                Iterator localIterator = this.monitor.listeners.iterator();
                while (true) {
                    ConnectivityListener localConnectivityListener;
                    if (!localIterator.hasNext())
                        return;
                    localConnectivityListener = (ConnectivityListener) localIterator
                            .next();
                    if (localConnectivityListener != null)
                        localConnectivityListener.onConnectivityChanged();
                }
            }
        }
        WifiManager localWifiManager = (WifiManager) context
                .getSystemService("wifi");
        if (localWifiManager.getConnectionInfo().getNetworkId() != -1) {
            NetworkMonitor localNetworkMonitor = this.monitor;
            localWifiManager.getConnectionInfo().getSSID();
            synchronized (localNetworkMonitor.listeners) {
                Iterator localIterator = localNetworkMonitor.listeners.iterator();
                while (true) {
                    ConnectivityListener localConnectivityListener;
                    if (!localIterator.hasNext())
                        return;
                    localConnectivityListener = (ConnectivityListener) localIterator
                            .next();
                    if (localConnectivityListener != null)
                        localConnectivityListener.onConnectivityChanged();
                }
            }
        }


        synchronized (this.monitor.listeners) {
            Iterator localIterator = this.monitor.listeners.iterator();
            while (true) {
                ConnectivityListener localConnectivityListener;

                if (!localIterator.hasNext())
                    return;
                localConnectivityListener = (ConnectivityListener) localIterator
                        .next();
                if (localConnectivityListener != null)
                    localConnectivityListener.onConnectivityChanged();
            }
        }
    }
}
