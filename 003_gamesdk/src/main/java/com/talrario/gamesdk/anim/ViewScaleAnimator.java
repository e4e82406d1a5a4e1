package com.talrario.gamesdk.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scale animation utilities. 
 */
public final class ViewScaleAnimator {
	private static ObjectAnimator createScaleAnimator(View view, float... scales) {
		return ObjectAnimator.ofPropertyValuesHolder(view,
			PropertyValuesHolder.ofFloat("scaleX", scales),
			PropertyValuesHolder.ofFloat("scaleY", scales)
		).setDuration(300);
	}
	
	/**
	 * Plays a bump animation on specified view.
	 */
	public static void bump(View view) {
		ObjectAnimator animator = createScaleAnimator(view, 1.0f, 1.1f);
		animator.start();
	}
	
	/**
	 * Plays a shrink animation on specified view.
	 */
	public static void shrink(View view) {
		ObjectAnimator animator = createScaleAnimator(view, 1.1f, 1f);
		animator.start();
	}
	
	/**
	 * Scales the view up and back down once.
	 */
	public static void pulse(View view) {
		ObjectAnimator animator = createScaleAnimator(view, 1.0f, 1.1f, 1.0f);
		animator.start();
	}

	/**
	 * Starts a breathing animation on specified view.
	 */
	public static void startBreathing(View view) {
		ObjectAnimator animator = createScaleAnimator(view, 1.0f, 1.1f);

		if(view.isEnabled()) {
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.addListener(new RepeatStopListener(view));
		} else {
			animator.setRepeatCount(0);
		}
		
		animator.start();
	}
}
