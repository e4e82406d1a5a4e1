/*
 * Classifies the device's current connection into a NetworkState and reports the active network's
 * type name and extra info. getNetworkState first checks that an active network is available. It
 * then prefers connected Ethernet, then connected Wi-Fi, and otherwise sorts the mobile subtype
 * into 2G, 3G or plain availability. hasNetwork is built on it.
 */
package com.zenranex.mtd.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;

/**
 * 网络状态类
 */
public class NetworkUtils {

    /**
     * 网络类型
     */
    public enum NetworkState {
        /**
         * Each mValut equals the constant's ordinal, 0 to 5.
         */
        NETWORN_NONE(0), NETWORN_WIFI(1), TWO_G(2), THREE_G(3), AVAILABLE(4), ETHERNET(5);
        public int mValut;

        NetworkState(int v) {
            mValut = v;
        }
    }

    /**
     * 获取网络状态
     */
    public static NetworkState getNetworkState(Context context) {
        // A null context yields null rather than a state.
        if (context == null) {
            return null;
        }
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接信息
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        // 和手机建立正常通信（未必可以上网）并且可用
        if ((networkInfo != null) && (networkInfo.isAvailable())) {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）,是否有EtherNet的存在
            NetworkInfo mEtherNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            // Ethernet is tested first, so when Ethernet and Wi-Fi are both connected the result
            // is ETHERNET.
            if (null != mEtherNetInfo) {
                State state = mEtherNetInfo.getState();
                if (state == State.CONNECTED) {
                    return NetworkState.ETHERNET;
                }
            }

            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）,是否有Wifi的存在
            NetworkInfo mWifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (null != mWifiInfo) {
                State state = mWifiInfo.getState();
                if (state == State.CONNECTED) {
                    return NetworkState.NETWORN_WIFI;
                }
            }

            NetworkInfo mobInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // When there is no mobile network entry, as on devices without telephony, any other
            // available connection is reported as AVAILABLE.
            if (mobInfo == null) {
                return NetworkState.AVAILABLE;
            }
            // The subtype comes from the mobile entry, not from the active network, and is read
            // whether or not that entry is connected.
            int mobileNetType = mobInfo.getSubtype();
            switch (mobileNetType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NetworkState.TWO_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return NetworkState.THREE_G;
            // Subtypes not listed above, such as LTE, fall into AVAILABLE.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return NetworkState.AVAILABLE;
            }
        }
        // Reached when there is no active network or it is not available.
        return NetworkState.NETWORN_NONE;
    }

    /**
     * 判断网络状态
     */
    public static boolean hasNetwork(Context context) {
        return (getNetworkState(context) != NetworkState.NETWORN_NONE);
    }

    /**
     * 手机网络状态
     * 
     * @return [0]:已连接时的网络类型名称 [1]:WIFI时为空，否则为附加信息（如CMNET/CMWAP）
     */
    public static String[] getNetworkDetailState(Context context) {
        // Both slots stay null unless the active network is connected.
        String[] parameter = new String[2];
        // 需要 android.permission.ACCESS_NETWORK_STATE 权限
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            // 网络的状态：Connected、Connecting.
            State connected = info.getState();
            if (NetworkInfo.State.CONNECTED == connected) {
                // Upper-casing makes the Wi-Fi test case-insensitive. For Wi-Fi the second slot is
                // an empty string; otherwise it holds getExtraInfo, which may be null.
                String type = info.getTypeName().toUpperCase();
                // 连接的类型
                if ("WIFI".equals(type)) {
                    parameter[0] = info.getTypeName();
                    parameter[1] = "";
                } else {
                    parameter[0] = info.getTypeName();
                    parameter[1] = info.getExtraInfo();
                }
            }
        }
        return parameter;
    }

}
