/*
 * Listener for NumberTextView's animation that ignores start, repeat and cancel and, at the end,
 * sets the text to the absolute value of the stored number.
 */
package com.talrario.gamesdk.tv.campaigns.wedgit;

import android.animation.Animator;

final class NumberAnimatorListener implements Animator.AnimatorListener {
    final NumberTextView numberView;

    NumberAnimatorListener(NumberTextView numberTextView) {
        this.numberView = numberTextView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    /**
     * Example: after animateNumber(-40) the text ends as 40 while number still holds -40.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        //结束后显示真实值
        numberView.setText(String.valueOf(Math.abs(numberView.number)));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
