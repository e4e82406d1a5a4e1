/*
 * Click handler for the SMS bind action in PayScanSmsDialog. While bindFailed is false, it shows
 * tv_input_getvcode_first in the SMS error view and hides the phone error. When bindFailed is
 * true, it calls showSecondTip with "bind".
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SmsBindClickListener implements View.OnClickListener {

    final PayScanSmsDialog dialog;

    SmsBindClickListener(PayScanSmsDialog scansmsdialog) {
        super();
        dialog = scansmsdialog;
    }

    @Override
    public final void onClick(View view) {
        if (!dialog.bindFailed) {
            // The string is read between hookContext and restoreContext, and the error view is
            // made visible only after the context is restored.
            PluginResourceHelper.hookContext(dialog.context);
            dialog.bindSmsErrorView
                    .setText(dialog.context
                            .getResources()
                            .getString(
                                    com.talrario.gamesdk.R.string.tv_input_getvcode_first));
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.bindSmsErrorView.setVisibility(View.VISIBLE);
            dialog.bindPhoneErrorView.setVisibility(View.INVISIBLE);
        } else {
            dialog.showSecondTip("bind");
        }
    }
}
