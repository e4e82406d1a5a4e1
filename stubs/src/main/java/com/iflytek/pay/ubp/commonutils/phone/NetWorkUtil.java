// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// the device's IPv4 address.
package com.iflytek.pay.ubp.commonutils.phone;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetWorkUtil {

    /** The first IPv4 address that isn't loopback, or "" when there is none. */
    public static String getIpv4() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }
}
