/*
 * Holds an overlay view and the WindowManager it belongs to, and removes that view through that
 * manager when removeView is called.
 */
package com.talrario.gamesdk.tv.campaigns.wedgit;

import android.view.View;
import android.view.WindowManager;

/**
 * 用于删除悬浮窗口.
 */
public final class ViewRemover {
    private View overlayView;
    private WindowManager windowManager;

    public ViewRemover(View overlayView, WindowManager windowManager) {
        this.overlayView = overlayView;
        this.windowManager = windowManager;
    }

    /**
     * 删除悬浮窗口.
     */
    public final void removeView() {
        windowManager.removeView(overlayView);
    }
}
