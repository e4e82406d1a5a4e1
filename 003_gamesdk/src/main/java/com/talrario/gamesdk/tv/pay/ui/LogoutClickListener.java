package com.talrario.gamesdk.tv.pay.ui;

import android.content.Intent;
import android.view.View;

import com.talrario.gamesdk.anim.LoginStore;
import com.talrario.gamesdk.common.UserDataStore;

final class LogoutClickListener implements View.OnClickListener {
	
	final PayLogoutDialog dialog;
	
	LogoutClickListener(PayLogoutDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The stored number is cleared and logout is flagged before the action runs and the
		// broadcast goes out.
		UserDataStore.savePhoneNumber(dialog.context, null);
		LoginStore.setLogout(dialog.context,true);
		dialog.logoutAction.run();
		Intent reduce = new Intent("action_cm_logout");
		dialog.context.sendBroadcast(reduce);
		dialog.dismiss();
	}

}
