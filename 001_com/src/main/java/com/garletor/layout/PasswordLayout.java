package com.garletor.layout;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The pay password window: six digits. */
public final class PasswordLayout {
	public Button closeButton;
	public EditText passwordInput;

	public Dialog createDialog(Context context) {
		LinearLayout root = Views.panel(context);
		closeButton = Views.button(new Button(context), "关闭");
		root.addView(closeButton);
		root.addView(Views.text(context, "请输入支付密码"));
		passwordInput = Views.edit(context, "6位数字",
				InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 6);
		root.addView(passwordInput);
		return Views.show(context, root);
	}
}
