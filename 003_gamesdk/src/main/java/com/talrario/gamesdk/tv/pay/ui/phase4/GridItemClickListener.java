/*
 * Click listener for the picture code grid of PayPicVcodeDialog. A click hides the error text,
 * toggles the item through PicGridAdapter.toggleItem, and logs the current inputCodes list.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.AdapterView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

    final PayPicVcodeDialog dialog;

    GridItemClickListener(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int pos,
            long id) {
        // The error text is hidden before the toggle, so a limit message that toggleItem sets on
        // this click stays visible.
        dialog.errorText.setVisibility(View.INVISIBLE);
        dialog.vcodeAdapter.toggleItem(pos);
        GameLog.log(dialog,
                (new StringBuilder("input code: "))
                        .append(dialog.inputCodes.toString()).toString(),
                BillingSDK.DEBUG, 2);
    }
}
