/*
 * Click handler whose role depends on the constructor. Built with a context and an owner dialog,
 * it opens a PayLogoutDialog to confirm. Built with that PayLogoutDialog, it carries out the
 * logout.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrario.gamesdk.anim.LoginStore;
import com.talrario.gamesdk.common.UserDataStore;

final class LogoutClickListener implements View.OnClickListener {
	
	final PayLogoutDialog dialog;
	private Context context;
	private Dialog owner;
	
	LogoutClickListener(PayLogoutDialog dialog){
		this.dialog = dialog;
	}

	// The logout button of a pay dialog: asks first, and closes that dialog once logged out.
	LogoutClickListener(Context context, Dialog owner) {
		this.dialog = null;
		this.context = context;
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// A null dialog means the context-and-owner constructor was used, so it only asks for
		// confirmation.
		if (dialog == null) {
			new PayLogoutDialog(context, new LogoutDismissRunnable(this, owner)).show();
			return;
		}
		// Clears the saved phone number and sets the logout flag before the dialog's own logout
		// action runs. It then broadcasts "action_cm_logout" and closes the dialog.
		UserDataStore.savePhoneNumber(dialog.context, null);
		LoginStore.setLogout(dialog.context,true);
		dialog.logoutAction.run();
		Intent reduce = new Intent("action_cm_logout");
		dialog.context.sendBroadcast(reduce);
		dialog.dismiss();
	}

}
