package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Identity of the typed number, which the code login needs: on success it is kept and the SMS
 * code is requested, as PayLoginPanel's UserInfoCallback does.
 */
final class LoginIdentityCallback implements ValidationCallback {
	final PayLoginDialog dialog;

	LoginIdentityCallback(PayLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValidationSuccess(Object obj, UserInfo userInfo) {
		dialog.password = (String) obj;
		PayLoginDialog.requestSmsCode(dialog);
	}

	@Override
	public final void onValidationFailed(int code) {
		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
			dialog.loadingDialog.dismiss();
		}
		PayLoginDialog.updateSmsButton(dialog, true);
		PluginResourceHelper.hookContext(dialog.context);
		dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
		dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(R.string.tv_get_error_code));
		PluginResourceHelper.restoreContext(dialog.context);
	}
}
