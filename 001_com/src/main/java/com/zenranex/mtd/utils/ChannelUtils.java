/*
 * Derives a channel string from the app's own APK. It finds the first zip entry whose name starts
 * with META-INF/xy and returns everything after that name's first underscore.
 */
package com.zenranex.mtd.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    public static String getChannelName(Context context) {
        String channelName = "";
        ApplicationInfo appInfo = context.getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        String entryPrefix = "META-INF/xy";
        ZipFile zf = null;
        try {
            // sourceDir is the installed APK path, read here as an ordinary zip file.
            zf = new ZipFile(sourceDir);
            Enumeration<?> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                String name = ze.getName();
                if (name.startsWith(entryPrefix)) {
                    channelName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zf != null)
                    zf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // For an entry named META-INF/xy_abc_1 the result is abc_1. No match, a read error, or a
        // name with nothing after an underscore gives an empty string.
        String[] splits = channelName.split("_");
        String channel = "";
        if (splits != null && splits.length >= 2) {
            channel = channelName.substring(splits[0].length() + 1);
        }
        return channel;
    }
}
