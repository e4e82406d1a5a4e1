/*
 * Click handler that opens the code keyboard only after an SMS code has been requested. Before
 * that, it shows a prompt in the SMS-code error view and hides the number error.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SendCodeClickListener implements View.OnClickListener {
    final PayBindNumDialog dialog;

    SendCodeClickListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (!dialog.smsCodeRequested) {
            // hookContext and restoreContext bracket the string lookup so the resource is read
            // through the hooked context. The visibility changes come after the restore.
            PluginResourceHelper.hookContext(dialog.context);
            dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(
                    R.string.tv_input_getvcode_first));
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
            dialog.numberErrorView.setVisibility(View.INVISIBLE);
            return;
        }
        dialog.showCodeKeyboard();
    }
}
