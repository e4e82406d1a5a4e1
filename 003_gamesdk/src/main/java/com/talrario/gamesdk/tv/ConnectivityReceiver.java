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

    ConnectivityReceiver(NetworkMonitor paramNetworkMonitor) {
        this.owner = paramNetworkMonitor;
    }

    @Override
    public final void onReceive(Context paramContext,Intent paramIntent) {
        GameLog.logDebug(this, "on receive wifi network change", true);
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext
                .getSystemService("connectivity");
        NetworkInfo localNetworkInfo = localConnectivityManager
                .getActiveNetworkInfo();
        // Every branch notifies listeners: no network, Wi-Fi connected and other networks all lead
        // to the same call.
        if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable())) {
            this.owner.notifyListeners();
        } else {
            WifiManager localWifiManager = (WifiManager) paramContext
                    .getSystemService("wifi");
            // A network id of -1 means no Wi-Fi network is connected.
            if (localWifiManager.getConnectionInfo().getNetworkId() != -1) {
                NetworkMonitor localNetworkMonitor = this.owner;
                localWifiManager.getConnectionInfo().getSSID();
                localNetworkMonitor.notifyListeners();
            } else {
                this.owner.notifyListeners();
            }
        }
    }
}
