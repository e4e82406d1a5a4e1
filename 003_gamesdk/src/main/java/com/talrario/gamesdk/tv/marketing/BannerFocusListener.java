package com.talrario.gamesdk.tv.marketing;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Focus stops the banner's autoplay and shows the focus frame. Losing focus restarts autoplay, but
 * only when the banner has children.
 */
final class BannerFocusListener implements View.OnFocusChangeListener {
    final MainMarketingDialog dialog;

    BannerFocusListener(MainMarketingDialog dialog) {
		this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PluginResourceHelper.hookContext(dialog.context);
        if (hasFocus) {
            if (dialog.banner.isAutoPlaying()) {
                dialog.banner.stopAutoPlay();
            }

            dialog.bannerContainer.setBackgroundResource(R.drawable.green_frame_focus);
        } else {
            if (dialog.banner.getChildCount() != 0 && !dialog.banner.isAutoPlaying()) {
                dialog.banner.startAutoPlay();
            }

            dialog.bannerContainer.setBackgroundResource(R.drawable.banner_unfocused);
        }

        PluginResourceHelper.restoreContext(dialog.context);
    }
}
