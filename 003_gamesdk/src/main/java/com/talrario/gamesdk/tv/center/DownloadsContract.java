package com.talrario.gamesdk.tv.center;

import android.net.Uri;

/**
 * Content URI watched for changes to this app's downloads, including their child rows.
 */
public final class DownloadsContract {
    /*
     * The constants used in this class
     * 此类使用的常量
     */
    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
}
