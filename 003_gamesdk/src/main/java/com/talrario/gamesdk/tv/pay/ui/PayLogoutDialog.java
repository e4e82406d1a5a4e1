package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.widget.Button;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Asks before logging the phone user out; confirming clears the stored login, runs logoutAction
 * and broadcasts action_cm_logout.
 */
public class PayLogoutDialog extends BaseDialog {
    Context hostContext;
    Runnable logoutAction;

    public PayLogoutDialog(Context context, Runnable logoutAction) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_logout, 2);
        this.hostContext = context;
        this.logoutAction = logoutAction;
        PluginResourceHelper.hookContext(context);
        Button confirmButton = (Button) getContentView().findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) getContentView().findViewById(R.id.btn_cancel);
        PluginResourceHelper.restoreContext(context);
        confirmButton.setOnClickListener(new LogoutConfirmListener(this));
        cancelButton.setOnClickListener(new LogoutCancelListener(this));
        cancelButton.requestFocus();
    }
}
