/*
 * Loading dialog that shows an animated image, inflating its layout between PluginResourceHelper
 * hookContext and restoreContext calls. The frame animation starts on each window focus change.
 * Each show, when autoDismiss is set, schedules a task on the main looper that after 20 seconds
 * makes the dialog cancelable with the back key; dismiss removes that pending task.
 */
package com.talrario.gamesdk.tv.campaigns.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class DialogLoading extends Dialog {
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private boolean autoDismiss = true;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Despite its name, this task does not dismiss; it only enables back-key cancelling.
     */
    private Runnable dismissTask = new EnableCancelTask(this);
    private Context context;

    public DialogLoading(Context context) {
        super(context, R.style.DialogLoading);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the task keeps a cancel timer from an earlier show from firing during a later
        // one.
        handler.removeCallbacks(dismissTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.context;
        PluginResourceHelper.hookContext(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingImage = (ImageView) view.findViewById(R.id.image_loading);
        setContentView(view, layoutParams);
        // The animation is the image's background, so the layout must give image_loading an
        // AnimationDrawable background or this cast throws.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        PluginResourceHelper.restoreContext(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reloads the drawable if onCreate left it unset, again between hook and restore.
        if (loadingAnimation == null) {
            PluginResourceHelper.hookContext(this.context);
            loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
            PluginResourceHelper.restoreContext(this.context);
        }
        loadingAnimation.start();
    }

    @Override
    public void show() {
        super.show();
        if (autoDismiss) {
            handler.postDelayed(dismissTask, 20000);
        }
    }
}
