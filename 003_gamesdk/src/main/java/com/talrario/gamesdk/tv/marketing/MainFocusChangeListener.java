/*
 * Swaps the banner container's frame as focus changes and pauses the banner pager's auto-play
 * while it is focused. On focus loss, auto-play resumes only when the pager has children and is
 * not already playing. All resource work sits between hookContext and restoreContext on the dialog
 * context.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class MainFocusChangeListener implements View.OnFocusChangeListener {
    final MainMarketingDialog mainDialog;

    MainFocusChangeListener(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        PluginResourceHelper.hookContext(mainDialog.mContext);
        if (hasFocus) {
            if (mainDialog.mViewPagerBanner.isAutoPlaying()) {
                mainDialog.mViewPagerBanner.stopAutoPlay();
            }
            mainDialog.mBannerContainer.setBackgroundResource(R.drawable.green_frame_focus);
        } else {
            mainDialog.mBannerContainer.setBackgroundResource(R.drawable.banner_unfocused);
            // With no children, auto-play stays off, so an empty pager never starts cycling.
            if (!(mainDialog.mViewPagerBanner.getChildCount() == 0 || mainDialog.mViewPagerBanner.isAutoPlaying())) {
                mainDialog.mViewPagerBanner.startAutoPlay();
            }
        }
        // restoreContext must run on both paths, so any early return added above has to keep this
        // pairing.
        PluginResourceHelper.restoreContext(mainDialog.mContext);
    }
}
