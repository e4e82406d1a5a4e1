package com.lordalia.xiaoy.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Content uri of the download task for a file url, under the app's download provider
 * (content://&lt;package&gt;.download/&lt;encoded url&gt;); null for an empty url.
 */
public class DownloadUriHelper {

    public static Uri getTaskUriFromURL(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.withAppendedPath(Uri.parse("content://" + context.getPackageName() + ".download"), Uri.encode(url));
    }
}
