/*
 * Answers the exit confirmation: cancel shows the dialog again. Confirm dismisses it, detaches it
 * from TvSessionManager before resetting the session, and then reports the game's end to the
 * callback.
 */
package com.talrario.gamesdk.tv.user;

final class UserMainDialogCallback implements ConfirmCallback {

    final UserMainDialog dialog;

    UserMainDialogCallback(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        dialog.show();
    }

    @Override
    public final void onConfirm() {
        dialog.dismiss();
        TvSessionManager.getInstance().removeControllerListener(dialog);
        TvSessionManager.getInstance().removeStateListener(dialog);
        TvSessionManager.getInstance().resetGame();
        TvSessionManager.getInstance().getCallback().onGameEnd();
    }
}
