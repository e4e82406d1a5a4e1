/*
 * Handles the init dialog's close action. If the remind box is unchecked, it stores launcher mode
 * 0. It then closes the dialog through onBackPressed.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.util.LoginDataStore;

final class InitCheckListener implements View.OnClickListener {
    final PayInitDialog owner;

    InitCheckListener(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (!this.owner.remindCheck.isChecked()) {
            LoginDataStore.setLauncherMode(this.owner.context, 0);
        }
        this.owner.onBackPressed();
    }
}
