/*
 * Cancels a repeating animation at its next repeat once the watched view is disabled or has lost
 * focus; the other callbacks do nothing.
 */
package com.talrario.gamesdk.anim;

import android.animation.Animator;
import android.view.View;

public final class RepeatStopListener implements Animator.AnimatorListener {
	private final View view;
	
	public RepeatStopListener(View view) {
		this.view = view;
	}
	
	@Override
	public final void onAnimationCancel(Animator animation) { }

	@Override
	public final void onAnimationEnd(Animator animation) { }

	@Override
	public final void onAnimationRepeat(Animator animation) {
		// Checked only between cycles, so the cycle already running always finishes.
		if(!view.isEnabled() || !view.isFocused()) {
			animation.cancel();
		}
	}

	@Override
	public final void onAnimationStart(Animator animation) { }
}
