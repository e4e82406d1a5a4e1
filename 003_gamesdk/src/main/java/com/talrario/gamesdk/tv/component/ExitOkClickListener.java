package com.talrario.gamesdk.tv.component;

import android.view.View;

final class ExitOkClickListener implements View.OnClickListener {
    private final UserConfirmDialog dialog;

    ExitOkClickListener(UserConfirmDialog dialog) {
		this.dialog = dialog;
	}


	/**
	 * Forwards to onExitConfirm. A null callback makes the click a no-op.
	 */
	@Override
	public final void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onExitConfirm();
        }
	}
}
