/*
 * Switches from the init dialog to the phone payment dialog. It sets the billing dialog flag to 1,
 * shows a PayPhoneDialog for the same property id, dismisses this dialog, and stores launcher mode
 * 2 if remind is checked, otherwise 0.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.util.LoginDataStore;

final class InitPhoneListener implements View.OnClickListener {
    final PayInitDialog owner;

    InitPhoneListener(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PluginResourceHelper.hookContext(this.owner.context);
        PayBillingManager.setmDialogFlag(1);
        // The phone dialog is built and shown while hookContext is in effect; restoreContext
        // follows immediately.
        new PayPhoneDialog(this.owner.context, this.owner.propertyId).show();
        PluginResourceHelper.restoreContext(this.owner.context);
        this.owner.dismiss();
        LoginDataStore.setLauncherMode(this.owner.context, this.owner.remindCheck.isChecked() ? 2 : 0);
    }
}
