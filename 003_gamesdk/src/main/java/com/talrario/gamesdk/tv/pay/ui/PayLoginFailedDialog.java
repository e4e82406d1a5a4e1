package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Login failed, with the failure code: retry runs retryAction, cancel runs cancelAction; either
 * closes the dialog.
 */
public class PayLoginFailedDialog extends BaseDialog {
    Runnable retryAction;
    Runnable cancelAction;

    public PayLoginFailedDialog(Context context, int failureType, Runnable retryAction, Runnable cancelAction) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_login_failed, 2);
        this.retryAction = retryAction;
        this.cancelAction = cancelAction;
        PluginResourceHelper.hookContext(context);
        TextView info = (TextView) getContentView().findViewById(R.id.tv_login_failed_info);
        info.setText(context.getResources().getString(R.string.dialog_pay_login_failed_info, failureType));
        Button retryButton = (Button) getContentView().findViewById(R.id.btn_retry);
        Button cancelButton = (Button) getContentView().findViewById(R.id.btn_cancel);
        PluginResourceHelper.restoreContext(context);
        retryButton.setOnClickListener(new PayLoginFailedRetryListener(this));
        retryButton.setOnFocusChangeListener(new PayLoginFailedFocusListener(this));
        cancelButton.setOnClickListener(new PayLoginFailedCancelListener(this));
        cancelButton.setOnFocusChangeListener(new PayLoginFailedFocusListener(this));
        retryButton.requestFocus();
    }
}
