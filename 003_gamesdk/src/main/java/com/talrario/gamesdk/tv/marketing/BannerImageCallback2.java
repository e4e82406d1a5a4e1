/*
 * Receives the result of loading one banner image and records it in the dialog's mBitmapBanner
 * list at the slot given by position. When a usable bitmap arrives, it also shows that bitmap in
 * its ImageView. A null result empties the slot, and a recycled bitmap changes nothing.
 */
package com.talrario.gamesdk.tv.marketing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talrario.gamesdk.common.ImageLoader;

final class BannerImageCallback2 implements ImageLoader.BitmapCallback {
    final MainMarketingDialog mainDialog;
    private final int position;
    private final ImageView imageView;

    BannerImageCallback2(MainMarketingDialog mainDialog, int position, ImageView imageView) {
        this.mainDialog = mainDialog;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The size check keeps set() from throwing IndexOutOfBoundsException, so the list must
        // already hold an entry at position. For example, position 2 needs a size of at least 3.
        if (bitmap == null && mainDialog.mBitmapBanner != null && this.position < mainDialog.mBitmapBanner.size()) {
            mainDialog.mBitmapBanner.set(this.position, null);
            this.imageView.setAdjustViewBounds(true);
        } else if (bitmap != null && !bitmap.isRecycled()) {
            // FIT_XY stretches the bitmap to fill the view, ignoring its aspect ratio.
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.imageView.setImageBitmap(bitmap);
            if (mainDialog.mBitmapBanner != null && this.position < mainDialog.mBitmapBanner.size()) {
                mainDialog.mBitmapBanner.set(this.position, bitmap);
            }
        }
    }
}
