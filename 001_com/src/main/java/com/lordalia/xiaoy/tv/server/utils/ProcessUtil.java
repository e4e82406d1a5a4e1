package com.lordalia.xiaoy.tv.server.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Name of the process this code runs in, or null when the system doesn't list it.
 */
public class ProcessUtil {
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
