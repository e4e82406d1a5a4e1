/*
 * Callback contract that NetworkChangeReceiver invokes whenever a connectivity broadcast arrives.
 */
package com.talrario.gamesdk.tv;

/**
 * 网络变化监听接口
 */
public interface ConnectivityListener {
    public void onConnectivityChanged();
}
