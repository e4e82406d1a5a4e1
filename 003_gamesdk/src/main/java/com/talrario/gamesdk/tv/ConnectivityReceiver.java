/*
 * Handles connectivity-change broadcasts for NetworkMonitor. It queries the active network and the
 * Wi-Fi connection before telling the monitor's listeners that something changed.
 */
package com.talrario.gamesdk.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.talrario.gamesdk.common.GameLog;

/**
 * 网络状态改变监听类
 */
final class ConnectivityReceiver extends BroadcastReceiver{
    final NetworkMonitor owner;

    ConnectivityReceiver(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context,Intent intent) {
        GameLog.logDebug(this, "on receive wifi network change", true);
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();
        // Every branch ends in notifyListeners, so listeners learn only that a change happened and
        // must check the network state themselves.
        if ((networkInfo == null) || (!networkInfo.isAvailable())) {
            this.owner.notifyListeners();
        } else {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // A network id of -1 means Wi-Fi is not connected to a configured network.
            if (wifiManager.getConnectionInfo().getNetworkId() != -1) {
                wifiManager.getConnectionInfo().getSSID();
                this.owner.notifyListeners();
            } else {
                this.owner.notifyListeners();
            }
        }
    }
}
