/*
 * Loads every requested URL in the same WebView and returns true, so the navigation stays inside
 * this dialog.
 */
package com.talrario.gamesdk.tv.marketing;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewUrlClient extends WebViewClient {
    final WebViewDialog dialog;
	
    WebViewUrlClient(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
