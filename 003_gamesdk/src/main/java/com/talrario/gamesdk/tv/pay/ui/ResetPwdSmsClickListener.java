/*
 * On click, shows the get-code-first tip while smsSent is false, and calls confirmReset on the
 * dialog once it is true. The tip string is read between hookContext and restoreContext.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class ResetPwdSmsClickListener implements View.OnClickListener {
    ResetPwdSmsClickListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!this.dialog.smsSent) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.tipText.setText(this.dialog.context.getResources().getString(R.string.tv_input_getvcode_first));
            this.dialog.tipText.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else {
            this.dialog.confirmReset();
        }
    }

    final PayResetPwdDialog dialog;
}
