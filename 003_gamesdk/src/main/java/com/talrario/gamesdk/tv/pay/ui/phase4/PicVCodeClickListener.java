/*
 * Click handler that opens PayLoginDialog with the dialog's context and a LoginCallbackNoop built
 * from this listener.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PicVCodeClickListener implements View.OnClickListener {

    final ChoicePicVCodeDialog dialog;

    PicVCodeClickListener(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new PayLoginDialog(dialog.context, new LoginCallbackNoop(this)).show();
    }
}
