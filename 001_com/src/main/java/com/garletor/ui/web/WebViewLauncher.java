package com.garletor.ui.web;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a forum / gift / notice page in a dialog over the activity. */
public final class WebViewLauncher {
	public static void launch(Activity activity, String title, String url) {
		WebView webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(title);
		dialog.setContentView(webView);
		dialog.show();
	}
}
