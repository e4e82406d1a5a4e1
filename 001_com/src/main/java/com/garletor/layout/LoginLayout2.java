package com.garletor.layout;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The phone login window: a password tab (left) and an SMS code tab (right). */
public final class LoginLayout2 {
	public Button closeButton;
	public ImageView leftTabImage;
	public ImageView rightTabImage;
	public View leftTabIndicator;
	public View rightTabIndicator;
	public LinearLayout leftTabPanel;
	public LinearLayout rightTabPanel;
	public EditText pwdPhoneEdit;
	public EditText passwordEdit;
	public LoadingButton pwdLoginButton;
	public EditText codePhoneEdit;
	public EditText codeEdit;
	public Button getCodeButton;
	public LoadingButton codeLoginButton;
	public LoadingButton accountLoginButton;
	public Button quickLoginButton;

	public Dialog createDialog(Context context) {
		LinearLayout root = Views.panel(context);
		closeButton = Views.button(new Button(context), "关闭");
		root.addView(closeButton);

		leftTabImage = new ImageView(context);
		rightTabImage = new ImageView(context);
		leftTabIndicator = new View(context);
		rightTabIndicator = new View(context);
		rightTabIndicator.setVisibility(View.GONE);
		LinearLayout tabs = Views.layout(context, LinearLayout.HORIZONTAL);
		tabs.addView(Views.tab(context, leftTabImage, "密码登录", leftTabIndicator));
		tabs.addView(Views.tab(context, rightTabImage, "验证码登录", rightTabIndicator));
		root.addView(tabs);

		int phone = InputType.TYPE_CLASS_PHONE;
		leftTabPanel = Views.layout(context, LinearLayout.VERTICAL);
		pwdPhoneEdit = Views.edit(context, "手机号", phone, 11);
		passwordEdit = Views.edit(context, "密码",
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 32);
		pwdLoginButton = Views.button(new LoadingButton(context), "登录");
		leftTabPanel.addView(pwdPhoneEdit);
		leftTabPanel.addView(passwordEdit);
		leftTabPanel.addView(pwdLoginButton);
		root.addView(leftTabPanel);

		rightTabPanel = Views.layout(context, LinearLayout.VERTICAL);
		rightTabPanel.setVisibility(View.GONE);
		codePhoneEdit = Views.edit(context, "手机号", phone, 11);
		codeEdit = Views.edit(context, "验证码", InputType.TYPE_CLASS_NUMBER, 4);
		getCodeButton = Views.button(new Button(context), "获取验证码");
		codeLoginButton = Views.button(new LoadingButton(context), "登录");
		rightTabPanel.addView(codePhoneEdit);
		rightTabPanel.addView(codeEdit);
		rightTabPanel.addView(getCodeButton);
		rightTabPanel.addView(codeLoginButton);
		root.addView(rightTabPanel);

		LinearLayout others = Views.layout(context, LinearLayout.HORIZONTAL);
		accountLoginButton = Views.button(new LoadingButton(context), "账号登录");
		quickLoginButton = Views.button(new Button(context), "一键登录");
		others.addView(accountLoginButton);
		others.addView(quickLoginButton);
		root.addView(others);
		return Views.show(context, root);
	}
}
