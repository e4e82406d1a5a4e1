package com.garletor.layout;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The red packet window: a tip and a button to receive it. */
public final class RedPacketLayout {
	public Button closeButton;
	public LinearLayout tipLayout;
	public TextView tipText;
	public Button receiveButton;

	public Dialog createDialog(Context context) {
		LinearLayout root = Views.panel(context);
		closeButton = Views.button(new Button(context), "关闭");
		root.addView(closeButton);
		root.addView(Views.text(context, "红包"));
		tipLayout = Views.layout(context, LinearLayout.VERTICAL);
		tipText = Views.text(context, "");
		tipLayout.addView(tipText);
		root.addView(tipLayout);
		receiveButton = Views.button(new Button(context), "领取");
		root.addView(receiveButton);
		return Views.show(context, root);
	}
}
