/*
 * Handles the login button on the init dialog. It reads two tip strings and then, based on network
 * state, either shows a network error toast or starts the install download flow through
 * TvInstallCenter, with this dialog as install listener.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.util.NetworkUtil2;

final class InitLoginListener implements View.OnClickListener {
    final PayInitDialog owner;

    InitLoginListener(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Both strings are read between hookContext and restoreContext. The context is therefore
        // restored before either branch runs, and the toast and install calls see the normal
        // context.
        PluginResourceHelper.hookContext(this.owner.context);
        boolean networkAvailable = NetworkUtil2.isNetworkAvailable(this.owner.context);
        String installTip = this.owner.context.getResources().getString(R.string.dialog_pay_install_client_login_3);
        String networkErrorTip = this.owner.context.getResources().getString(R.string.dialog_pay_login_failed_network_error);
        PluginResourceHelper.restoreContext(this.owner.context);
        if (!networkAvailable) {
            try {
                // A failing toast is caught and printed, so the click handler does not throw and
                // the dialog stays as it was.
                Toast.makeText(this.owner.context.getApplicationContext(), networkErrorTip, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // getInstance runs before the static setInstallListener, and this dialog is registered
            // before showDownloadProgress.
            TvInstallCenter.getInstance(this.owner.context);
            TvInstallCenter.setInstallListener(this.owner);
            TvInstallCenter.getInstance(this.owner.context).showDownloadProgress(installTip);
        }
    }
}
