/*
 * Opens the current banner's link through openBannerLink each time the pager reports that a swipe
 * ended.
 */
package com.talrario.gamesdk.tv.marketing;

import com.talrario.gamesdk.tv.marketing.widget.PagerView;

final class MainCarouselSelectCallback implements PagerView.OnSwipeEndListener {
    final MainMarketingDialog mainDialog;

    MainCarouselSelectCallback(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onSwipeEnd() {
        // This gives a finished swipe the same effect as pressing Enter on the carousel.
        MainMarketingDialog.openBannerLink(mainDialog);
    }
}
