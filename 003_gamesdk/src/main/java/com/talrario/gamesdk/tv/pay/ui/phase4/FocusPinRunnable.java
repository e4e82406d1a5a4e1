/*
 * Returns focus to the password layout. The entered password is cleared only when its length
 * differs from the number of cells: with 6 cells, 3 typed digits are cleared and 6 are kept.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class FocusPinRunnable implements Runnable {
    final ResetPwdClickListener clickListener;

    FocusPinRunnable(ResetPwdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.dialog.pwdLayout.setFocusable(true);
        this.clickListener.dialog.pwdLayout.setFocusableInTouchMode(true);
        this.clickListener.dialog.pwdLayout.requestFocus();
        if (this.clickListener.dialog.userPwdCells.length != this.clickListener.dialog.userPassword.length()) {
            this.clickListener.dialog.clearUserPwd();
        }
    }
}
