/*
 * Receives a loaded banner image for one campaign and caches it in the dialog's mBitmapCampaign
 * map under that campaign id. It then posts message 11, carrying the id under the key campaignId,
 * so the dialog's handler can find the cached bitmap.
 */
package com.talrario.gamesdk.tv.marketing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.talrario.gamesdk.bean.QueryBannerInfoRes;
import com.talrario.gamesdk.common.ImageLoader;

final class BannerImageCallback implements ImageLoader.BitmapCallback {
    private final QueryBannerInfoRes.BannerCategory.Banner_Info bannerInfo;
	final MainMarketingDialog dialog;

    BannerImageCallback(MainMarketingDialog dialog, QueryBannerInfoRes.BannerCategory.Banner_Info bannerInfo) {
		this.dialog = dialog;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null or recycled bitmap, or a null map, is dropped without posting anything.
        if (bitmap != null && dialog.mBitmapCampaign != null && !bitmap.isRecycled()) {
            dialog.mBitmapCampaign.put(this.bannerInfo.getCampaignId(), bitmap);
            Message message = dialog.mHandler.obtainMessage();
            message.setData(new Bundle());
            message.getData().putString("campaignId", bannerInfo.getCampaignId());
            message.what = 11;
            dialog.mHandler.sendMessage(message);
        }
    }
}
