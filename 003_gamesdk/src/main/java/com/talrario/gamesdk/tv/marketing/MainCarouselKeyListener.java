/*
 * Drives the banner pager from the D-pad on key-down. Right and left move one page, pinning focus
 * on v at either end, and Enter or center opens the current banner's link through openBannerLink.
 * Every branch returns false, so the key also continues to default handling.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

final class MainCarouselKeyListener implements View.OnKeyListener {
    final MainMarketingDialog mainDialog;

    MainCarouselKeyListener(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            GameLog.logDebug(mainDialog, "bl.getcurrentscreen" + mainDialog.mViewPagerBanner.getCurrentPage(), BillingSDK.DEBUG);
            // The page read here decides every branch below.
            int currentPage = mainDialog.mViewPagerBanner.getCurrentPage();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right scrolls up to the last index, mBannerInfoList.size() - 1; with 3 banners
                    // pages 0 and 1 scroll, and on page 2 the right target is v, so focus stays.
                    if (currentPage != mainDialog.mBannerInfoList.size() - 1) {
                        mainDialog.mViewPagerBanner.scrollToPage(currentPage + 1);
                        return false;
                    }
                    GameLog.logError(mainDialog, "是否进入", BillingSDK.DEBUG);
                    v.setNextFocusRightId(v.getId());
                    return false;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // On the first page, left is pinned to v so focus does not leave the banner.
                    // From page 3, left scrolls to page 2.
                    if (currentPage == 0) {
                        v.setNextFocusLeftId(v.getId());
                        return false;
                    }
                    // Like the right case, scrolling does not change any focus target.
                    mainDialog.mViewPagerBanner.scrollToPage(currentPage - 1);
                    return false;
                // Enter and the D-pad center key open the same link.
                case KeyEvent.KEYCODE_ENTER:
                    MainMarketingDialog.openBannerLink(mainDialog);
                    return false;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    MainMarketingDialog.openBannerLink(mainDialog);
                    return false;
                default:
                    break;
            }
        }
        return false;
    }
}
