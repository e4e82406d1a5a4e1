/*
 * Decides what a press of the code button does. It checks, in order, whether a code was requested,
 * whether input is locked and whether the retry limit is used up, and shows the first matching
 * hint while hiding the lock notice; only when none applies does it refresh the code view.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VCodeButtonClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    VCodeButtonClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Order matters: with no code requested the get-code-first hint wins even if locked or
        // verifyExhausted is also set.
        if (!this.dialog.codeRequested) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.hintText.setText(this.dialog.context
                    .getResources()
                    .getString(R.string.tv_input_getvcode_first));
            // restoreContext runs right after the string lookup; the visibility changes that
            // follow need no resources.
            PluginResourceHelper.restoreContext(this.dialog.context);
            this.dialog.hintText.setVisibility(View.VISIBLE);
            this.dialog.lockText.setVisibility(View.INVISIBLE);
        } else if (this.dialog.locked) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.hintText.setText(this.dialog.context
                    .getResources()
                    .getString(R.string.p7_dialog_verify_locked));
            PluginResourceHelper.restoreContext(this.dialog.context);
            this.dialog.hintText.setVisibility(View.VISIBLE);
            this.dialog.lockText.setVisibility(View.INVISIBLE);
        } else if (this.dialog.verifyExhausted) {
            PluginResourceHelper.hookContext(this.dialog.context);
            // The limit goes in as a string, so with retryLimit 5 the format argument is "5".
            Object[] objArr = new Object[1];
            objArr[0] = String.valueOf(this.dialog.retryLimit);
            String format = String.format(this.dialog.context.getResources()
                    .getString(R.string.p7_dialog_verify_over), objArr);
            this.dialog.hintText.setText(format);
            PluginResourceHelper.restoreContext(this.dialog.context);
            this.dialog.hintText.setVisibility(View.VISIBLE);
            this.dialog.lockText.setVisibility(View.INVISIBLE);
        } else {
            this.dialog.refreshVCodeView();
        }
    }
}
