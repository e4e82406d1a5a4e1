/*
 * On click, shows a tip while smsSent is false and calls focusSmsCode once it is true. The tip
 * text comes from a numeric resource id read between hookContext and restoreContext.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SmsCodeFieldClickListener implements View.OnClickListener {
    SmsCodeFieldClickListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!this.dialog.smsSent) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.tipText.setText(this.dialog.context.getResources().getString(2131165349));
            this.dialog.tipText.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else {
            this.dialog.focusSmsCode();
        }
    }
    final PayResetPwdDialog dialog;
}
