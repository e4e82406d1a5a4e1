/*
 * Click handler that PhoneDialogUiListener puts on the back button while the tab widget is gone.
 * It returns the PayLoginPanel for the dialog's context to phone login and focuses the number.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoginPanel;

final class PhoneBackClickListener implements View.OnClickListener {
    final PhoneDialogUiListener listener;

    PhoneBackClickListener(PhoneDialogUiListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        PayLoginPanel.getInstance(this.listener.dialog.context).showPhoneLogin();
        PayLoginPanel.getInstance(this.listener.dialog.context).focusPhoneNumber();
    }
}
