package com.garletor.layout;

import android.content.Context;
import android.widget.Button;

/** A button that shows a waiting word and takes no clicks while its request runs. */
public class LoadingButton extends Button {
	private CharSequence label;

	public LoadingButton(Context context) {
		super(context);
	}

	public void showLoading() {
		if (label == null) {
			label = getText();
			setText("请稍候…");
		}
		setEnabled(false);
	}

	public void hideLoading() {
		if (label != null) {
			setText(label);
			label = null;
		}
		setEnabled(true);
	}
}
