/*
 * Reacts to token status checks started by TokenRequestTask. onPrepare and status 1 both schedule
 * another check. Status 2 only logs while tab index 1 is current; on any other tab it shows a
 * timer dialog for that tab, stops voice playback and schedules the poll task. Status 3 is ignored
 * and other values are logged.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PrepareCallback;

final class TokenStatusCallback implements PrepareCallback {
    final TokenRequestTask task;

    TokenStatusCallback(TokenRequestTask tokenRequestTask) {
        task = tokenRequestTask;
    }

    @Override
    public final void onPrepare() {

        task.dialog.scheduleTokenCheck();
    }

    @Override
    public final void onProgress(int status) {

        task.dialog.logDebug("=====token status is ==status=="
                + status, true);
        switch (status) {
        case 1:
            task.dialog.scheduleTokenCheck();
            break;
        case 2:
            if (task.dialog.tabHost.getCurrentTab() == 1) {
                task.dialog.logDebug("===== phone get token  successful====",
                        true);

                break;
            }

            task.dialog.logDebug("=====show time dialog====",true);
            // A new timer dialog is built when none exists or the old one is hidden, so a visible
            // one is kept and only switched through showPayType.
            if (task.dialog.timerDialog == null
                    || !task.dialog.timerDialog.isShowing()) {
                task.dialog.timerDialog = new PayTimerDialog(
                        task.dialog.context,
                        task.dialog.tabHost.getCurrentTab(),
                        task.dialog.timeoutDialog);
            }

            task.dialog.timerDialog
                    .showPayType(task.dialog.tabHost.getCurrentTab());
            task.dialog.timerDialog.show();
            task.dialog.stopVoicePlay();
            PayPhoneDialog.schedulePollTask(task.dialog);

            break;
        case 3:
            break;

        default:
            task.dialog.logDebug("=====token==status=="
                    + status, true);
        }

    }
}
