/*
 * Reacts to the request for a bind verification code in PayScanSmsDialog. onStart runs when the
 * code is sent: it dismisses the loading dialog, starts the dialog's timer, moves input to stage 3
 * and focuses the code field. onStop runs when sending fails: it shows an error text that is
 * looked up between hookContext and restoreContext.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class PayScanSmsBindVerifyCallback implements StartStopCallback {
final PayScanSmsDialog dialog;

PayScanSmsBindVerifyCallback(PayScanSmsDialog d) { dialog = d; }

@Override
public final void onStart() {
if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
dialog.loadDialog.dismiss();
dialog.startTimer();
dialog.setInputStage(3);
dialog.bindSmsLayout.setFocusable(true);
dialog.bindSmsLayout.setFocusableInTouchMode(true);
dialog.bindSmsLayout.requestFocus();
dialog.showSecondTip("bind");
GameLog.log(dialog, "get bind verify number success", true, 2);
}

@Override
public final void onStop() {
GameLog.log(dialog, "get bind verify number failed", true, 2);
if(dialog.loadDialog != null && dialog.loadDialog.isShowing())
dialog.loadDialog.dismiss();
PluginResourceHelper.hookContext(dialog.context);
// Confirm stays disabled while get-code is re-enabled, so the only step left is asking for a new
// code.
dialog.confirmBindButton.setEnabled(false);
dialog.bindSmsButton.setEnabled(true);
dialog.bindSmsErrorView.setVisibility(View.VISIBLE);
dialog.bindSmsErrorView.setText(dialog.context.getResources().getString(R.string.tv_get_error_code));
PluginResourceHelper.restoreContext(dialog.context);
}
}
