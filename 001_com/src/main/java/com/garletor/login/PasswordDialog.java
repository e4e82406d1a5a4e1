/*
 * Shows a non-cancelable password dialog and passes the entered text to IPayInputPwdOver whenever
 * the input holds exactly six characters. Both the dismiss listener and dismiss() clear the dialog
 * field, so dismissing twice does nothing the second time.
 */
package com.garletor.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garletor.events.EventHelper;
import com.garletor.fulibaoandroidsdk.IPayInputPwdOver;
import com.garletor.layout.PasswordLayout;

public final class PasswordDialog {

	private PasswordLayout layout;

	private Context context;

	private Dialog dialog;

	private IPayInputPwdOver pwdListener;

	/**
	 * 显示密码弹窗
	 */
	public final void show(Context context, IPayInputPwdOver pwdListener) {

		this.context = context;
		this.pwdListener = pwdListener;
		layout = new PasswordLayout();
		Dialog dialog = layout.createDialog(this.context);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				PasswordDialog.this.dialog = null;
			}
		});

		this.dialog = dialog;
		// Posts the same event name the login window uses, so subscribers treat this dialog like a
		// login window.
		EventHelper.Instance().notify("loginwindow_create", this.dialog);

		layout.passwordInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.print("");
			}
		});

		// 输入满6位时回调密码
		layout.passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the field's full text, not just the change, and fires on every edit that
				// leaves exactly six characters, so deleting the sixth character and retyping it
				// calls the listener again.
				if (PasswordDialog.this.layout.passwordInput.getText().toString().length() == 6) {
					PasswordDialog.this.pwdListener.onInputPwdOver(PasswordDialog.this.layout.passwordInput.getText().toString());

				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// 关闭按钮点击事件
		layout.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PasswordDialog.this.dialog.dismiss();
			}
		});

	}

	/**
	 * 关闭弹窗
	 */
	public final void dismiss() {
		// Exceptions from dismissing are printed and swallowed, and the field is cleared either
		// way.
		if (null != dialog) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog = null;
		}
	}
}
