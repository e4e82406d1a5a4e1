package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * 手机号码按键的回调监听
 */
final class PayPhoneCursorListener implements CursorListener {
	final PayPhonePinClickListener host;
	
	PayPhoneCursorListener(PayPhonePinClickListener host){
		this.host=host;
	}

	@Override
	public final void onBack() {
		this.host.dialog.handler.sendMessage(this.host.dialog.handler.obtainMessage(
				3, 0, 3));
	}

	/**
	 * The index is incremented after posting, so the handler fills cell index-1.
	 */
	@Override
	public final void onDigit(int digit) {
		if(this.host.dialog.phoneKeypad.isKeypadShowing()){
			if (this.host.dialog.phoneIndex >= 0
					&& this.host.dialog.phoneIndex < this.host.dialog.phoneViews.length) {
				this.host.dialog.handler
						.sendMessage(this.host.dialog.handler.obtainMessage(
								1, digit, 3));
				this.host.dialog.phoneIndex++;
			}
		}
		// When full, each further digit reposts so the handler overwrites cell 10. The non-empty
		// check skips the digit that just filled it, since the handler has not written that cell
		// yet.
		if(host.dialog.phoneIndex==11){
			if (!this.host.dialog.phoneViews[10].getText().toString().equals("")) {
				this.host.dialog.handler.sendMessage(this.host.dialog.handler
						.obtainMessage(1, digit, 3));
			}
		}
		
	}

	/**
	 * Delete posts first, then moves the index back; the handler clears the cell at the new index.
	 */
	@Override
	public final void onDelete(boolean delete) {
		if (this.host.dialog.phoneIndex > 0
				&& this.host.dialog.phoneIndex <= this.host.dialog.phoneViews.length) {
			this.host.dialog.handler.sendMessage(this.host.dialog.handler
					.obtainMessage(2, 0, 3));
			this.host.dialog.phoneIndex--;
		}
	}

}
