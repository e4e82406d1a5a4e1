/*
 * Answers every click on its view with a short toast of a fixed message, shown through the
 * marketing dialog's context.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;
import android.widget.Toast;

final class AdLinkClickListener implements View.OnClickListener {
	final MainMarketingDialog dialog;

    AdLinkClickListener(MainMarketingDialog dialog) {
		this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(dialog.mContext, "无法获取广告链接", Toast.LENGTH_SHORT).show();
    }
}
