/*
 * Handles a click on the bind dialog's code field. When smsEnabled is set it opens the code
 * keypad. Otherwise it shows the tv_input_getvcode_first string in the code error view.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayBindNumClickListener implements android.view.View.OnClickListener {
    final PayBindNumDialog dialog;

    PayBindNumClickListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.smsEnabled) {
            this.dialog.showCodeKeypad();
            return;
        }
        // The string is read between hookContext and restoreContext, and the context is restored
        // right after the lookup.
        PluginResourceHelper.hookContext(this.dialog.context);
        this.dialog.codeError.setText(this.dialog.context.getResources().getString(R.string.tv_input_getvcode_first));
        PluginResourceHelper.restoreContext(this.dialog.context);
        // The number error is hidden, so after this click only the code error shows.
        this.dialog.codeError.setVisibility(View.VISIBLE);
        this.dialog.numberError.setVisibility(View.INVISIBLE);
    }
}
