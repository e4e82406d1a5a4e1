/*
 * Runs UI updates for the main marketing dialog on the looper given at construction, choosing the
 * work by message code. Codes 1, 2, 4, 8 and 9 call the dialog's banner and campaign display
 * steps, and codes 3 and 7 replace the campaign area with the error hint. Codes 5 and 6 show and
 * dismiss the loading dialog, 10 reveals the award text with a circle marker, and 11 puts a loaded
 * campaign bitmap into its view. Most branches wrap their work between hookContext and
 * restoreContext on the dialog context, and unknown codes are ignored.
 */
package com.talrario.gamesdk.tv.marketing;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.marketing.widget.BannerImageView;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.Map;

final class MainMarketingHandler extends Handler {
    final MainMarketingDialog mainDialog;

    MainMarketingHandler(MainMarketingDialog mainDialog, Looper looper) {
        // handleMessage runs on this looper's thread, so the view work below happens there
        // whatever thread calls sendMessage.
        super(looper);
        this.mainDialog = mainDialog;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            // Banners are shown before campaign images start loading.
            MainMarketingDialog.showBanners(mainDialog);
            MainMarketingDialog.loadCampaignImages(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 2) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            MainMarketingDialog.showCampaigns(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 3) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            // Codes 3 and 7 make the same four view changes in a different order: show the error
            // layout and hint, and hide the campaign scroll view and the award text.
            mainDialog.mErrorButtonLayout.setVisibility(View.VISIBLE);
            mainDialog.mErrorTv.setText(mainDialog.mErrorHint);
            mainDialog.mCampaignScrollView.setVisibility(View.GONE);
            mainDialog.mTvAward.setVisibility(View.GONE);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 4) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            mainDialog.generateBannerList();
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 5) {
            // Unlike the dismissal in code 6, showing the loading dialog is not wrapped in
            // hookContext.
            LoadingDialogManager.getInstance().show(mainDialog.mContext, true);
        } else if (msg.what == 6) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            LoadingDialogManager.getInstance().dismiss();
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 7) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            mainDialog.mErrorTv.setText(mainDialog.mErrorHint);
            mainDialog.mErrorButtonLayout.setVisibility(View.VISIBLE);
            mainDialog.mTvAward.setVisibility(View.GONE);
            mainDialog.mCampaignScrollView.setVisibility(View.GONE);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 8) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            MainMarketingDialog.showBanners(mainDialog);
            MainMarketingDialog.showCampaigns(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 9) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            // Code 9 differs from code 4 by also showing campaigns after the banner list is
            // rebuilt.
            mainDialog.generateBannerList();
            MainMarketingDialog.showCampaigns(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 10) {
            PluginResourceHelper.hookContext(mainDialog.mContext);
            Drawable drawable = mainDialog.mContext.getResources().getDrawable(R.drawable.shape_circle);
            // The bounds keep the circle's minimum size but shift it 3 px right and 8 px up. For
            // example, a 10 by 10 circle gets (3, -8, 13, 2). setCompoundDrawables uses these
            // bounds as given.
            drawable.setBounds(3, -8, drawable.getMinimumWidth() + 3, drawable.getMinimumHeight() - 8);
            mainDialog.mTvAward.setCompoundDrawables(null, null, drawable, null);
            mainDialog.mTvAward.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(mainDialog.mContext);
        } else if (msg.what == 11) {
            // Show the loaded image of the given campaign in its view
            String campaignId = msg.getData().getString("campaignId", "");
            // The sender must put "campaignId" into the message's Bundle; a missing key defaults
            // to "", which changes nothing.
            if (mainDialog.mImageViewCampaign == null || mainDialog.mImageViewCampaign.size() == 0) {
                return;
            }
            for (Map.Entry<String, BannerImageView> entry : mainDialog.mImageViewCampaign.entrySet()) {
                // If campaignId is empty or mBitmapCampaign holds no bitmap for it, the method
                // returns on the first pass without touching any view. Otherwise it scans for the
                // entry whose key equals campaignId and stops after setting that one view.
                if (!TextUtils.isEmpty(campaignId) && mainDialog.mBitmapCampaign.get(campaignId) != null) {
                    if (entry.getKey().equals(campaignId) && entry.getValue() != null) {
                        entry.getValue().setImageBitmap(mainDialog.mBitmapCampaign.get(campaignId));
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
