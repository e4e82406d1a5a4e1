/*
 * Progress callbacks taking one int, or a min, max and current value.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ProgressCallback {
    public void onUpdate(int progress);

    public void onStep(int progress);
    public void onRange(int min, int max, int currentProgress);

}
