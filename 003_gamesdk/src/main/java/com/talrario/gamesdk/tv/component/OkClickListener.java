package com.talrario.gamesdk.tv.component;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    private final UserConfirmDialog dialog;

    OkClickListener(UserConfirmDialog dialog) {
		this.dialog = dialog;
	}


	/**
	 * Forwards to onConfirm. A null callback makes the click a no-op.
	 */
	@Override
	public final void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
	}
}
