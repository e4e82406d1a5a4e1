/*
 * Holds the content URI of the downloads provider, which progress observers watch.
 */
package com.talrario.gamesdk.tv.center;

import android.net.Uri;

public final class DownloadsUri {

	public static final Uri DOWNLOADS_URI = Uri
			.parse("content://downloads/my_downloads");
}
