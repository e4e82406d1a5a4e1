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

/**
 * Runs the main dialog's UI updates on the given looper; the callbacks in this package post
 * numbered messages here.
 */
final class MainMarketingHandler extends Handler {
    final MainMarketingDialog mainDialog;

    MainMarketingHandler(MainMarketingDialog mainDialog, Looper looper) {
        super(looper);
        this.mainDialog = mainDialog;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void handleMessage(Message msg) {
        // Most branches wrap their view work in hookContext and restoreContext; each hooked branch
        // restores before leaving, and new branches should keep that pairing.
        if (msg.what == 1) {
            PluginResourceHelper.hookContext(mainDialog.context);
            MainMarketingDialog.access$500(mainDialog);
            MainMarketingDialog.access$700(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 2) {
            PluginResourceHelper.hookContext(mainDialog.context);
            MainMarketingDialog.access$800(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 3) {
            PluginResourceHelper.hookContext(mainDialog.context);
            mainDialog.errorLayout.setVisibility(View.VISIBLE);
            mainDialog.errorText.setText(mainDialog.emptyHint);
            mainDialog.campaignScroll.setVisibility(View.GONE);
            mainDialog.rewardButton.setVisibility(View.GONE);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 4) {
            PluginResourceHelper.hookContext(mainDialog.context);
            mainDialog.addPlaceholderBanner();
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 5) {
            // Message 5 shows the loading dialog without hooking the context, unlike the dismiss
            // in message 6.
            LoadingDialogManager.getInstance().show(mainDialog.context, true);
        } else if (msg.what == 6) {
            PluginResourceHelper.hookContext(mainDialog.context);
            LoadingDialogManager.getInstance().dismiss();
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 7) {
            PluginResourceHelper.hookContext(mainDialog.context);
            mainDialog.errorText.setText(mainDialog.emptyHint);
            mainDialog.errorLayout.setVisibility(View.VISIBLE);
            mainDialog.rewardButton.setVisibility(View.GONE);
            mainDialog.campaignScroll.setVisibility(View.GONE);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 8) {
            PluginResourceHelper.hookContext(mainDialog.context);
            MainMarketingDialog.access$500(mainDialog);
            MainMarketingDialog.access$800(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 9) {
            PluginResourceHelper.hookContext(mainDialog.context);
            mainDialog.addPlaceholderBanner();
            MainMarketingDialog.access$800(mainDialog);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 10) {
            PluginResourceHelper.hookContext(mainDialog.context);
            Drawable drawable = mainDialog.context.getResources().getDrawable(R.drawable.shape_circle);
            // Bounds shift the circle 3 px right and 8 px up; a 10x10 drawable gets bounds (3, -8,
            // 13, 2).
            drawable.setBounds(3, -8, drawable.getMinimumWidth() + 3, drawable.getMinimumHeight() - 8);
            mainDialog.rewardButton.setCompoundDrawables(null, null, drawable, null);
            mainDialog.rewardButton.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(mainDialog.context);
        } else if (msg.what == 11) {
            // Show the loaded image of the given campaign in its view
            String campaignId = msg.getData().getString("campaignId", "");
            // With no campaign views there is nothing to update.
            if (mainDialog.campaignViews == null || mainDialog.campaignViews.size() == 0) {
                return;
            }
            for (Map.Entry<String, BannerImageView> entry : mainDialog.campaignViews.entrySet()) {
                // A missing id or bitmap ends the loop at the first entry; otherwise only the view
                // whose key matches is updated, and the loop stops there.
                if (!TextUtils.isEmpty(campaignId) && mainDialog.campaignBitmaps.get(campaignId) != null) {
                    if (entry.getKey().equals(campaignId) && entry.getValue() != null) {
                        entry.getValue().setImageBitmap(mainDialog.campaignBitmaps.get(campaignId));
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
