package com.talrario.gamesdk.tv.marketing.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image of a banner page or a campaign card in the marketing dialog.
 */
public class BannerImageView extends ImageView {

    public BannerImageView(Context context) {
        super(context);
    }
}
