/*
 * Sets the dialog's code length from the query result, rebuilds the code views for that length and
 * hides the view passed in. onFailure takes its int as the length.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.QueryCallback;

final class VCodeInfoListener implements QueryCallback {
    private final View view;
    final PayVCodeDialog dialog;

    VCodeInfoListener(PayVCodeDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onFailure(int i) {
        this.dialog.codeLength = i;
        PayVCodeDialog.updateCodeViews(this.dialog, this.dialog.codeLength);
        this.view.setVisibility(View.GONE);
        Log.d("PayVCodeDialog", "getVcodeInfo onGetSuccess" + this.dialog.codeLength);
    }

    @Override
    public final void onRequest() {
        // With no value to use, the length falls back to six digits.
        this.dialog.codeLength = 6;
        PayVCodeDialog.updateCodeViews(this.dialog, this.dialog.codeLength);
        this.view.setVisibility(View.GONE);
    }
}
