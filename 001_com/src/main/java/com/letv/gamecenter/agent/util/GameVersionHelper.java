package com.letv.gamecenter.agent.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class GameVersionHelper {
    /**
     * Version code of the app that answers the game centre's login action, or 0 when none is
     * installed.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo info = pm.resolveActivity(new Intent("com.letv.gamecenter.login"), 0);
        if (info == null || info.activityInfo == null) {
            return 0;
        }
        try {
            return pm.getPackageInfo(info.activityInfo.packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
