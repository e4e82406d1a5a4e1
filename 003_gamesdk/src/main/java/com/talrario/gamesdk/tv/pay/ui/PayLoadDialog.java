/*
 * Progress dialog in the pay-load style. Its message string is read between hookContext and
 * restoreContext on the same context. The back key is ignored, so code must call dismiss or hide
 * to close it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class PayLoadDialog extends ProgressDialog {
    public PayLoadDialog(Context context) {
        super(context, R.style.PayLoadDialog);
        this.context = context;
        PluginResourceHelper.hookContext(this.context);
        setMessage(this.context.getResources().getString(R.string.dialog_pay_load));
        PluginResourceHelper.restoreContext(this.context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onBackPressed() {
    }

    private Context context;
}
