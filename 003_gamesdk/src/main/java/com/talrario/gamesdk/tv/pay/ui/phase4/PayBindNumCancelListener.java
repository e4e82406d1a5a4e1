/*
 * Closes the bind-number dialog when the attached view is clicked.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayBindNumCancelListener implements View.OnClickListener {
    final PayBindNumDialog dialog;
    
    PayBindNumCancelListener(PayBindNumDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
