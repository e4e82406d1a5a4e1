/*
 * Drives the marketing dialog's banner from focus changes. Gaining focus stops any running
 * auto-play and shows the green focus frame; losing focus restarts auto-play and shows the
 * unfocused background. Both background changes sit between a paired hookContext and
 * restoreContext call on the dialog's context.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class BannerFocusListener implements View.OnFocusChangeListener {
    final MainMarketingDialog dialog;

    BannerFocusListener(MainMarketingDialog dialog) {
		this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PluginResourceHelper.hookContext(dialog.mContext);
        if (hasFocus) {
            if (dialog.mViewPagerBanner.isAutoPlaying()) {
                dialog.mViewPagerBanner.stopAutoPlay();
            }

            dialog.mBannerContainer.setBackgroundResource(R.drawable.green_frame_focus);
        } else {
            // Auto-play restarts only when the pager has child views and is not already playing,
            // so an empty banner never starts cycling.
            if (dialog.mViewPagerBanner.getChildCount() != 0 && !dialog.mViewPagerBanner.isAutoPlaying()) {
                dialog.mViewPagerBanner.startAutoPlay();
            }

            dialog.mBannerContainer.setBackgroundResource(R.drawable.banner_unfocused);
        }

        PluginResourceHelper.restoreContext(dialog.mContext);
    }
}
