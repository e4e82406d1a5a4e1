/*
 * Click handler for refreshing the picture code in PayPicVcodeDialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class RefreshVcodeClickListener implements View.OnClickListener {
    final PayPicVcodeDialog dialog;

    RefreshVcodeClickListener(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final void onClick(View view) {
        // Refresh is disabled and a loading dialog is shown first; the dialog is created once and
        // then reused. Old picks and the error are cleared before refreshVcode runs, and billing
        // code E0002_1 is sent last.
        dialog.enableRefreshVcode(false);
        if (dialog.loadingDialog == null) {
            dialog.loadingDialog = new PayLoadDialog(
                dialog.context);
        }
        dialog.loadingDialog.show();
        dialog.vcodeAdapter.clearSelection();
        dialog.errorText.setVisibility(View.INVISIBLE);
        dialog.refreshVcode();
        dialog.sendBillingCode("E0002_1");
    }
}
