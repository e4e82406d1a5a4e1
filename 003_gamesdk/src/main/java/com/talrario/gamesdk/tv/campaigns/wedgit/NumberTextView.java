/*
 * TextView that animates its text toward a target: animateNumber stores the signed target and runs
 * an ObjectAnimator on the number property through setNumber, then a listener writes the final
 * absolute value.
 */
package com.talrario.gamesdk.tv.campaigns.wedgit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

/**
 * 数字动画TextView
 */
public final class NumberTextView extends TextView {
    int duration = 1500;
    int number;

    public NumberTextView(Context context) {
        super(context);
    }


    public final void animateNumber(int i) {
        number = i;
        // The animator calls setNumber with intermediate ints for duration ms (1500 by default) on
        // an accelerate-decelerate curve; a target of -250 animates toward 250.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "number",
                new int[]{Math.abs(i)});
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new NumberAnimatorListener(this));
    }

    /**
     * The setter of the "number" property that animateNumber animates; shows each value on the way.
     */
    public final void setNumber(int value) {
        setText(String.valueOf(value));
    }


}
