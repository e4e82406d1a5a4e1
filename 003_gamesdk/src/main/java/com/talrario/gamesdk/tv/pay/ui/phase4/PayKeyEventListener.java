/*
 * Maps hardware number key presses to digit input on the shared nine-pad dialog held in
 * PayKeyHelper's static listener field. On key down, each of the keys 0 to 9 first clicks the view
 * this listener is attached to, then passes the matching digit to handleDigit if a nine-pad dialog
 * is set and still showing. Any other key is only logged.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

final class PayKeyEventListener implements View.OnKeyListener {
		final PayKeyHelper owner;
		PayKeyEventListener(PayKeyHelper owner) {
			this.owner = owner;
		}
		
		@Override
		public final boolean onKey(View v, int keyCode, KeyEvent event) {
			// Key up and every other action fall through untouched, so each press is handled once
			// rather than on both down and up.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				switch(keyCode) {
				case KeyEvent.KEYCODE_0:
					v.performClick();
					// The static listener may be null or point to a dismissed dialog, so this
					// check keeps digits from going to a dialog that is not on screen.
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(0);
					}
					break;
				case KeyEvent.KEYCODE_1:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(1);
					}
					break;
				case KeyEvent.KEYCODE_2:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(2);
					}
					break;
				case KeyEvent.KEYCODE_3:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(3);
					}
					break;
				case KeyEvent.KEYCODE_4:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(4);
					}
					break;
				case KeyEvent.KEYCODE_5:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(5);
					}
					break;	
				case KeyEvent.KEYCODE_6:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(6);
					}
					break;	
				case KeyEvent.KEYCODE_7:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(7);
					}
					break;	
				case KeyEvent.KEYCODE_8:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(8);
					}
					break;
				case KeyEvent.KEYCODE_9:
					v.performClick();
					if (PayKeyHelper.listener != null && PayKeyHelper.listener.isShowing()) {
						PayKeyHelper.listener.handleDigit(9);
					}
					break;
				default:
					GameLog.log(this, "====no key code==", BillingSDK.DEBUG, 2);
					break;
				}
			}
			// Returning false leaves the event unconsumed, so the view's normal key handling still
			// runs after this listener, digit keys included.
			return false;
		}
}
