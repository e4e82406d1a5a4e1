/*
 * Dismisses the owning web view dialog whenever its view is clicked.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;

final class WebViewCloseListener implements View.OnClickListener {
    final WebViewDialog dialog;


    WebViewCloseListener(WebViewDialog dialog) {
		this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
    	dialog.dismiss();
    }
}
