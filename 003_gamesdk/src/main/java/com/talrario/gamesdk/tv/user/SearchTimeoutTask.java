/*
 * Ends a search wait on the dialog's main-looper handler: with at least one controller known it
 * switches the dialog to SEARCHED_PLAYER_HAS_RESULT, otherwise to SEARCHED_PLAYER_NO_RESULT.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.tv.ServiceLocator;

final class SearchTimeoutTask implements Runnable {
final UserMainDialog dialog;

SearchTimeoutTask(UserMainDialog userMainDialog) {
dialog = userMainDialog;
}

@Override
public final void run() {
dialog.uiMode = ServiceLocator.getUserManager().getControllers().size() > 0
    ? UserMainDialog.UIMode.SEARCHED_PLAYER_HAS_RESULT : UserMainDialog.UIMode.SEARCHED_PLAYER_NO_RESULT;
dialog.loadUiForMode(dialog.uiMode);
}
}
