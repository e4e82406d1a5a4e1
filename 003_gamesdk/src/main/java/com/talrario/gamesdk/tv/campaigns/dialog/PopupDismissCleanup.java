/*
 * Dismiss listener that recycles the popup's bitmap, cancels its timer and task, resets the
 * manager's lastRequestTime, and then notifies the PrizeListener.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.graphics.Bitmap;
import android.widget.PopupWindow;

import java.util.Timer;
import java.util.TimerTask;

final class PopupDismissCleanup implements PopupWindow.OnDismissListener {
    final PrizePopupManager outer;
    private final Bitmap bitmap;
    private final Timer timer;
    private final TimerTask timerTask;
    private final PrizePopupManager.PrizeListener callback;

    PopupDismissCleanup(PrizePopupManager outer, PrizePopupManager.PrizeListener callback, Bitmap bitmap, Timer timer, TimerTask timerTask) {
        this.outer = outer;
        this.callback = callback;
        this.bitmap = bitmap;
        this.timer = timer;
        this.timerTask = timerTask;
    }

    @Override
    public final void onDismiss() {
        // All cleanup depends on a non-null callback. With no callback, the bitmap is not recycled
        // and the timer keeps running.
        if(this.callback != null) {
            if(this.bitmap != null) {
                this.bitmap.recycle();
            }

            if(this.timer != null) {
                this.timer.cancel();
            }

            if(this.timerTask != null) {
                this.timerTask.cancel();
            }

            // After this the manager's lastRequestTime is "0", which is the value
            // PrizeExchangeCallback checks before posting a result.
            this.outer.lastRequestTime = "0";
            this.callback.onDismiss();
        }
    }
}
