/*
 * A lazily created singleton that registers a ConnectivityReceiver for connectivity-change
 * broadcasts and passes each one on to its listener list.
 */
package com.talrario.gamesdk.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * 网络状态监控类
 */
public final class NetworkMonitor {

    private static NetworkMonitor instance;

    private NetworkMonitor(Context context) {
        // The receiver field's initializer has already run when this body executes, so a non-null
        // receiver is registered.
        context.registerReceiver(receiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private BroadcastReceiver receiver = new ConnectivityReceiver(this);

    ArrayList<NetworkChangeListener> listeners = new ArrayList<NetworkChangeListener>();

    // 通知所有监听者网络已变化
    void notifyListeners() {
        // Locks the list so that iteration does not overlap other code that synchronizes on it;
        // null entries are skipped.
        synchronized (listeners) {
            for (NetworkChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onNetworkChanged();
                }
            }
        }
    }

    public final static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public final void unregister(Context context) {
        context.unregisterReceiver(receiver);
    }

}
