package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

/**
 * Listener that handles the confirm/cancel callback of a pay dialog.
 * Confirm opens the verification code dialog, cancel closes the owner dialog.
 */
final class PayConfirmListener implements PayDialogCallback {
	private final int type;
	
	final PayConfirmPrompt dialog;
	
	PayConfirmListener(PayConfirmPrompt dailog, int type) {
		this.dialog = dailog;
		this.type = type;
	}

	/**
	 * When "confirm" button is pressed, this method
	 * launches {@link PayVCodeDialog}
	 */
	@Override
	public final void onConfirm() {
		// The new dialog reads the owner's context before the owner is dismissed. The type is
		// passed through as its error code.
		new PayVCodeDialog(dialog.owner.context,
				PayBillingManager.getmPropertyId()).showWithErrorCode(type);
		dialog.owner.dismiss();
	}

	/**
	 * Called when cancel is clicked
	 */
	@Override
	public final void onCancel() {
		// Cancel only closes the owner; no code dialog opens.
		dialog.owner.dismiss();
	}
}
