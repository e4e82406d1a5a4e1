/*
 * Focus animation for the reset dialog's views. The get-SMS-code button breathes while it has
 * focus, and other views bump. On focus loss, every view shrinks.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;
import android.view.animation.Animation;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class GetSmsCodeFocusListener implements View.OnFocusChangeListener {
	
	final PayResetPwdDialog dialog;
	
	GetSmsCodeFocusListener(PayResetPwdDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v.getId() == R.id.pay_item_get_sms_code_btn) {
				// 开始呼吸动画
				ViewScaleAnimator.startBreathing(v);
			} else {

				ViewScaleAnimator.bump(v);
			}
		} else {
			if (v.getId() == R.id.pay_item_get_sms_code_btn) {
				// For the button, any view animation still attached is cancelled before the shrink
				// runs.
				Animation anim = v.getAnimation();
				if (anim != null) {
					anim.cancel();
				}
			}
			ViewScaleAnimator.shrink(v);
		}
	}

}
