/*
 * Shows a URL in a full-screen WebView dialog with a back button. On dismiss it wipes the WebView
 * databases, the cache directories and the WebView's own history and cache. The constructor loads
 * the URL and then configures wide viewport, overview zoom, zoom support, JavaScript, a chrome
 * client and a WebViewUrlClient. dismiss releases the WebView and sets the field to null, so the
 * dialog cannot show a page again after that.
 */
package com.talrario.gamesdk.tv.marketing;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;

import java.io.File;

public class WebViewDialog extends BaseDialog {
    private Context context;
    private WebView webView;
    private String url;
    private TextView backButton;
    /**
     * Subdirectory under the app's files directory; dismiss deletes it.
     */
    private final String webCacheDir = "/webcache";

    public WebViewDialog(Context context, final String url) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_webview, 1);
        this.context = context;
        this.url = url;
        webView = (WebView) getContentView().findViewById(R.id.wv_dialog);
        backButton = (TextView) getContentView().findViewById(R.id.btn_uer_center_back);
        backButton.setOnClickListener(new WebViewCloseListener(this));
        // The URL is loaded before the settings and clients below are applied.
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewUrlClient(this));
    }

    /**
     * Deletes a file, or a directory after recursively deleting its children depth-first. A path
     * that does not exist is left alone.
     */
    private void deleteRecursively(File dir) {
        if (dir.exists()) {
            if (dir.isFile()) {
                dir.delete();
            } else if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            // This runs after the children are gone, because a directory must be empty before it
            // can be deleted.
            dir.delete();
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first. The cleanup below then runs whether or not the dialog was
        // showing.
        super.dismiss();
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two cache locations are removed: /webcache under the files directory and /webviewCache
        // under the cache directory.
        File appCacheDir = new File(context.getFilesDir().getAbsolutePath() + webCacheDir);
        File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        if (webviewCacheDir.exists()) {
            deleteRecursively(webviewCacheDir);
        }
        if (appCacheDir.exists()) {
            deleteRecursively(appCacheDir);
        }
        // The null check makes a second dismiss call skip the WebView cleanup. Loading about:blank
        // clears the visible page before the reference is dropped.
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView = null;
        }
    }


    @Override
    public void onBackPressed() {
        // dismiss is called after the base back handling, so cleanup runs even if the base class
        // already closed the dialog.
        super.onBackPressed();
        dismiss();
    }
}
