package com.zenranex.mtd.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenranex.mtd.utils.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * What every publisher request says about the app in its headers: package, version and channel.
 */
public class ApiContext {
    private static ApiContext instance;
    private final Map<String, String> headers = new HashMap<String, String>();

    private ApiContext(Context context) {
        headers.put("packageName", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            headers.put("versionCode", String.valueOf(info.versionCode));
            headers.put("versionName", String.valueOf(info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        headers.put("channel", ChannelUtils.getChannelName(context));
    }

    public static synchronized ApiContext getInstance(Context context) {
        if (instance == null) {
            instance = new ApiContext(context.getApplicationContext());
        }
        return instance;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
