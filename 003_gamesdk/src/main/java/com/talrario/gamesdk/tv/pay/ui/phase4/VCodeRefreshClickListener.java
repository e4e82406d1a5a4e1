/*
 * Any click opens ChoicePicVCodeDialog's give-up prompt through showGiveUpDialog. The clicked view
 * is not used.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class VCodeRefreshClickListener implements View.OnClickListener {
    final ChoicePicVCodeDialog owner;

    VCodeRefreshClickListener(ChoicePicVCodeDialog caller) {
        owner = caller;
    }

    @Override
    public final void onClick(View v) {
        this.owner.showGiveUpDialog();
    }
}
