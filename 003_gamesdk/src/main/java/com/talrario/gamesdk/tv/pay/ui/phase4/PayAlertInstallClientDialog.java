/*
 * Cancel-or-install alert whose constructor inflates its layout through the base dialog, keeps the
 * install callback, and gives each button a listener holding this dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.widget.Button;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;

public class PayAlertInstallClientDialog extends BaseDialog {
    private Context context;

    private Button cancelButton;
    private Button installButton;

    /**
     * Package-visible, so classes in this package, such as the listeners, can read it.
     */
    Runnable installAction;

    public PayAlertInstallClientDialog(Context context, Runnable installAction) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_alert_install_client,2);
        this.context = context;
        this.installAction = installAction;

        // Both ids must exist in the layout, or the setOnClickListener calls below fail on null.
        cancelButton = (Button) getContentView().findViewById(R.id.btn_cancel);
        installButton = (Button) getContentView().findViewById(R.id.btn_install);


        cancelButton.setOnClickListener(new PayAlertDismissListener(this));
        installButton.setOnClickListener(new PayAlertConfirmClickListener(this));

    }

}
