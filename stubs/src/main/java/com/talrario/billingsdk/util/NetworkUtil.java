package com.talrario.billingsdk.util;

import android.content.Context;

import com.talrario.billingsdk.domain.Item;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Stand-in for the billing SDK's network helpers: the MAC address and the pay key info. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** The first hardware address among the network interfaces, as aa:bb:..., or "". */
    public static String getMacAddr(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format(Locale.US, "%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    /** The items as key=value pairs joined with '&', each part URL-encoded. */
    public static String genPayRequestContent(List<Item> items) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Item item : items) {
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(item.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(item.getValue() == null ? "" : item.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
