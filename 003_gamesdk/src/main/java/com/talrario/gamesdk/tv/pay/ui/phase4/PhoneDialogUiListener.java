/*
 * Applies PayLoginPanel events to the phone dialog. Steps go to PayPhoneDialogP4.access$7200,
 * loading changes show or hide one shared PayLoadDialog, and panel visibility decides what the
 * back button does.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;
import com.talrario.gamesdk.tv.pay.ui.PayLoginPanel;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PhoneDialogUiListener implements PayLoginPanel.PayLoginListener {
    final PayPhoneDialogP4 dialog;

    PhoneDialogUiListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStep(int step) {
        PayPhoneDialogP4.access$7200(this.dialog, step);
    }

    @Override
    public final void onLoadingChanged(boolean isChanging) {
        // The loading dialog is created on its first show and kept. A hide before any show finds
        // null and does nothing.
        if (isChanging) {
            if (this.dialog.loadingDialog == null) {
                this.dialog.loadingDialog = new PayLoadDialog(this.dialog.context);
            }
            this.dialog.loadingDialog.show();
            return;
        }
        if (this.dialog.loadingDialog != null) {
            this.dialog.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onPanelVisibilityChanged(int visibility) {
        this.dialog.tabHost.getTabWidget().setVisibility(visibility);
        PluginResourceHelper.hookContext(this.dialog.context);
        // 8 is View.GONE. With the tab widget gone, the back button returns to phone login through
        // PhoneBackClickListener. Any other value lets the dialog handle the click and sends focus
        // down to the tab widget.
        if (visibility == 8) {
            this.dialog.backButton.setText(R.string.back);
            this.dialog.backButton.requestFocus();
            this.dialog.backButton.setNextFocusDownId(R.id.btn_back);
            this.dialog.backButton.setOnClickListener(new PhoneBackClickListener(this));
        } else {
            this.dialog.backButton.setText(R.string.dialog_pay_phone_btn_back);
            this.dialog.backButton.setNextFocusDownId(this.dialog.tabHost.getTabWidget().getId());
            this.dialog.backButton.setOnClickListener(this.dialog);
        }
        PluginResourceHelper.restoreContext(this.dialog.context);
    }
}
