package com.garletor.layout;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garletor.ui.activity.ActivityStack;
import com.garletor.ui.floating.BigWindowManager;

/**
 * The floating menu (the big window): tabs for the guide, gift, forum and notice pages, a sign-out icon.
 * It is shown over the game's activity and held by BigWindowManager until a page opens.
 */
public final class FloatLayout {
	public FrameLayout panelView;
	public Button closeButton;
	public Button hideButton;
	public Button strategyTab;
	public Button giftTab;
	public Button forumTab;
	public Button noticeTab;
	public LinearLayout extraView;
	public ImageView signOutImage;

	public Dialog createDialog(Activity activity) {
		panelView = new FrameLayout(activity);
		int padding = Views.dp(activity, 24);
		panelView.setPadding(padding, padding, padding, padding);
		panelView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
		LinearLayout menu = Views.panel(activity);
		LinearLayout tabs = Views.layout(activity, LinearLayout.HORIZONTAL);
		strategyTab = Views.button(new Button(activity), "攻略");
		giftTab = Views.button(new Button(activity), "礼包");
		forumTab = Views.button(new Button(activity), "论坛");
		noticeTab = Views.button(new Button(activity), "通知");
		tabs.addView(strategyTab);
		tabs.addView(giftTab);
		tabs.addView(forumTab);
		tabs.addView(noticeTab);
		menu.addView(tabs);
		extraView = Views.layout(activity, LinearLayout.HORIZONTAL);
		signOutImage = new ImageView(activity);
		signOutImage.setBackground(Views.states(Color.rgb(0x6A, 0x1B, 0x9A)));
		signOutImage.setFocusable(true);
		int icon = Views.dp(activity, 48);
		extraView.addView(signOutImage, new LinearLayout.LayoutParams(icon, icon));
		menu.addView(extraView);
		LinearLayout buttons = Views.layout(activity, LinearLayout.HORIZONTAL);
		hideButton = Views.button(new Button(activity), "隐藏");
		closeButton = Views.button(new Button(activity), "关闭");
		buttons.addView(hideButton);
		buttons.addView(closeButton);
		menu.addView(buttons);
		panelView.addView(menu);
		Dialog dialog = Views.show(activity, panelView);
		ActivityStack.setCurrentActivity(activity);
		BigWindowManager.setBigWindow(dialog);
		return dialog;
	}
}
