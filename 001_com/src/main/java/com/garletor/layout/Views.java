package com.garletor.layout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Builds the windows' plain views: light panels, dark text, buttons coloured by state. */
final class Views {
	static final int PANEL = Color.rgb(0xEC, 0xEF, 0xF1);
	static final int TEXT = Color.rgb(0x21, 0x21, 0x21);

	static Dialog show(Context context, View content) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		dialog.show();
		return dialog;
	}

	static int dp(Context context, int value) {
		return Math.round(value * context.getResources().getDisplayMetrics().density);
	}

	static LinearLayout layout(Context context, int orientation) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(orientation);
		layout.setPadding(dp(context, 8), dp(context, 8), dp(context, 8), dp(context, 8));
		return layout;
	}

	static LinearLayout panel(Context context) {
		LinearLayout panel = layout(context, LinearLayout.VERTICAL);
		panel.setBackgroundColor(PANEL);
		panel.setMinimumWidth(dp(context, 360));
		return panel;
	}

	static TextView text(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(TEXT);
		view.setTextSize(18);
		return view;
	}

	static EditText edit(Context context, String hint, int inputType, int maxLength) {
		EditText edit = new EditText(context);
		edit.setHint(hint);
		edit.setInputType(inputType);
		edit.setTextColor(TEXT);
		edit.setHintTextColor(Color.GRAY);
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		return edit;
	}

	/** Green, orange when focused or pressed, grey when disabled; white words. */
	static <T extends Button> T button(T button, String text) {
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setBackground(states(Color.rgb(0x2E, 0x7D, 0x32)));
		return button;
	}

	static StateListDrawable states(int normal) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { -android.R.attr.state_enabled }, new ColorDrawable(Color.GRAY));
		states.addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(Color.rgb(0xEF, 0x6C, 0x00)));
		states.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(Color.rgb(0xEF, 0x6C, 0x00)));
		states.addState(new int[0], new ColorDrawable(normal));
		return states;
	}

	/** A tab: its image (a coloured shape, the code may set a picture) with its word over it, and a bar under it. */
	static LinearLayout tab(Context context, View image, String word, View indicator) {
		image.setBackground(states(Color.rgb(0x54, 0x6E, 0x7A)));
		image.setFocusable(true);
		image.setClickable(true);
		TextView label = text(context, word);
		label.setTextColor(Color.WHITE);
		label.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
		FrameLayout frame = new FrameLayout(context);
		frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		frame.addView(label);
		indicator.setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
		LinearLayout tab = layout(context, LinearLayout.VERTICAL);
		tab.addView(frame);
		tab.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 4)));
		return tab;
	}
}
