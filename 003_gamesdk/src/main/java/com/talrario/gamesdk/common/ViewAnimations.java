/*
 * Runs short scale and vertical move animations on views with property animators. Each scale
 * animation comes from one helper that moves scaleX and scaleY together through the given values
 * over 300 ms.
 */
package com.talrario.gamesdk.common;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.talrario.gamesdk.anim.RepeatStopListener;

public final class ViewAnimations {

  /**
   * Scale a view up by 10% and back once.
   */
  public static void pulse(final View v) {
    createScaleAnimator(v, 1f, 1.1f, 1f).start();
  }
  
  /**
   * Make a view scale up and down continually while it is enabled.
   */
  public static void pulseRepeat(final View v) {
    // An enabled view gets a repeating scale that reverses each cycle, with RepeatStopListener
    // attached; a disabled view scales up to 1.1 once and stays there.
    ObjectAnimator scaleUp = createScaleAnimator(v, 1f, 1.1f);
    if (v.isEnabled()) {
    	scaleUp.setRepeatMode(ObjectAnimator.REVERSE);
    	scaleUp.setRepeatCount(ObjectAnimator.INFINITE);
    	scaleUp.addListener(new RepeatStopListener(v));
    } else {
    	scaleUp.setRepeatCount(0);
    }
    scaleUp.start();
  }
  
  private static ObjectAnimator createScaleAnimator(final View v, float... values) {
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", values);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", values);
    return ObjectAnimator.ofPropertyValuesHolder(v, scaleX, scaleY).setDuration(300);
  }

  /**
   * Scale a view up by 10%.
   */
  public static void scaleUp(final View v) {
    createScaleAnimator(v, 1, 1.1f).start();
  }

  public static void scaleDown(final View v) {
    createScaleAnimator(v, 1.1f, 1).start();
  }

  public static void translateY(final View v, float from, float to, int duration) {
    // The duration is in milliseconds, and from and to are translationY values in pixels.
    ObjectAnimator.ofPropertyValuesHolder(v,
        PropertyValuesHolder.ofFloat("translationY", from, to)).setDuration(duration).start();
  }
}
