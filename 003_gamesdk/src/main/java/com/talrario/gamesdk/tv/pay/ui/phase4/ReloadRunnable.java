/*
 * When run, clears the entered user password every time, unlike FocusPinRunnable, which clears it
 * only on a length mismatch.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ReloadRunnable implements Runnable {
    final ResetPwdClickListener clickListener;

    ReloadRunnable(ResetPwdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.dialog.clearUserPwd();
    }
}
