package com.garletor.layout;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garletor.utils.ResourceUtils;

/** The game account chooser: up to four accounts (ids bsj_login_radio_1..4, hidden until filled). */
public final class LoginLayout {
	public Button closeButton;
	public RadioGroup gameRadioGroup;
	public RadioButton radioButton1;
	public RadioButton radioButton2;
	public RadioButton radioButton3;
	public RadioButton radioButton4;
	public LoadingButton loginButton;

	public Dialog createDialog(Context context) {
		LinearLayout root = Views.panel(context);
		closeButton = Views.button(new Button(context), "关闭");
		root.addView(closeButton);
		root.addView(Views.text(context, "选择游戏账号"));
		gameRadioGroup = new RadioGroup(context);
		radioButton1 = radio(context, 1);
		radioButton2 = radio(context, 2);
		radioButton3 = radio(context, 3);
		radioButton4 = radio(context, 4);
		root.addView(gameRadioGroup);
		loginButton = Views.button(new LoadingButton(context), "进入游戏");
		root.addView(loginButton);
		return Views.show(context, root);
	}

	private RadioButton radio(Context context, int number) {
		RadioButton radio = new RadioButton(context);
		radio.setId(ResourceUtils.getIdId(context, "bsj_login_radio_" + number));
		radio.setTextColor(Views.TEXT);
		radio.setVisibility(View.GONE);
		gameRadioGroup.addView(radio);
		return radio;
	}
}
