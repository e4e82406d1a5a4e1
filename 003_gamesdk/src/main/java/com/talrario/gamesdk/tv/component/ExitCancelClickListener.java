/*
 * Turns a view click into an onExitCancel call on the owning dialog's callback.
 */
package com.talrario.gamesdk.tv.component;

import android.view.View;

final class ExitCancelClickListener implements View.OnClickListener {
    private final UserConfirmDialog dialog;

    ExitCancelClickListener(UserConfirmDialog dialog) {
		this.dialog = dialog;
	}


	@Override
	public final void onClick(View v) {
        // The callback is read at each click, and a null one skips the call.
        if (this.dialog.callback != null) {
            this.dialog.callback.onExitCancel();
        }
	}
}
