package com.talrario.gamesdk.tv.marketing;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Switches the banner frame and autoplay as the banner area gains or loses focus.
 */
final class MainFocusChangeListener implements View.OnFocusChangeListener {
    final MainMarketingDialog mainDialog;

    MainFocusChangeListener(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        PluginResourceHelper.hookContext(mainDialog.context);
        if (hasFocus) {
            // Autoplay stops while focused, so pages change only through key presses.
            if (mainDialog.banner.isAutoPlaying()) {
                mainDialog.banner.stopAutoPlay();
            }
            mainDialog.bannerContainer.setBackgroundResource(R.drawable.green_frame_focus);
        } else {
            mainDialog.bannerContainer.setBackgroundResource(R.drawable.banner_unfocused);
            // Autoplay restarts on blur only if the banner has pages and is not already playing.
            if (!(mainDialog.banner.getChildCount() == 0 || mainDialog.banner.isAutoPlaying())) {
                mainDialog.banner.startAutoPlay();
            }
        }
        PluginResourceHelper.restoreContext(mainDialog.context);
    }
}
