/*
 * Answers the exit confirmation. Cancel shows the hidden main dialog again. Confirm dismisses it,
 * removes it from UserManager's player and data listeners before the manager is reset, and then
 * reports the game end to the manager's callback.
 */
package com.talrario.gamesdk.tv.user;

final class ExitConfirmCallback implements ConfirmDialog.ConfirmCallback {
    final UserMainDialog dialog;

    ExitConfirmCallback(UserMainDialog userMainDialog) {
        dialog = userMainDialog;
    }

    @Override
    public final void onCancel() {
        dialog.show();
    }

    @Override
    public final void onConfirm() {
        dialog.dismiss();
        UserManager.getInstance().removePlayerListener(dialog);
        UserManager.getInstance().removeDataListener(dialog);
        UserManager.getInstance().reset();
        UserManager.getInstance().getCallback().onGameEnd();
    }
}
