/*
 * When manualInputMode is set, opens a nine-pad on the SMS code digits. Otherwise it shows the
 * get-code-first error text and hides the phone error.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayVCodeGetButtonClickListener implements View.OnClickListener {
	final PayVCodeDialog dialog;
	
	PayVCodeGetButtonClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.dialog.manualInputMode) {
			this.dialog.smsCodeInput = new NinePadDialog(
					this.dialog.context,
					new PayVCodeGetCallback(this));
			// Every selection is cleared first, so only the view at smsCodeLength - 1 stays
			// highlighted; for example, smsCodeLength 1 selects view 0.
			for (int i = 0; i < this.dialog.smsCodeViews.length; i++) {
				this.dialog.smsCodeViews[i].setSelected(false);
			}
			
			this.dialog.smsCodeViews[this.dialog.smsCodeLength - 1].setSelected(true);
			this.dialog.smsCodeViews[0].getLocationOnScreen(this.dialog.spareBuffer);
			this.dialog.smsCodeInput.showAtAnchor(this.dialog.smsCodeViews[this.dialog.smsCodeLength - 1]);
		} else {
			// Plugin resources are hooked into the context only around the string lookup and
			// restored right after it.
			PluginResourceHelper.hookContext(this.dialog.context);
			this.dialog.smsCodeErrorView.setText(this.dialog.context.getResources().
					getString(R.string.tv_input_getvcode_first));
			PluginResourceHelper.restoreContext(this.dialog.context);
			this.dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
			this.dialog.phoneErrorView.setVisibility(View.INVISIBLE);
		}
		
	}
}
