/*
 * Shows a non-cancelable red-packet dialog whose tip text is built from amounts in GlobalState and
 * whose receive button launches an intent action carrying account and order extras, falling back
 * to a browser page when no activity handles it. The tip appears only when showRedPacketTip is
 * set; it contains a converted amount only when thresholdAmount and exchangeRate are both nonzero
 * and currentAmount exceeds thresholdAmount.
 */
package com.garletor.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garletor.core.GlobalState;
import com.garletor.events.EventHelper;
import com.garletor.layout.RedPacketLayout;

import java.text.DecimalFormat;

public final class RedPacketDialog {

	private RedPacketLayout layout;

	private Context context;

	private Dialog dialog;

	/**
	 * 显示红包弹窗
	 */
	public final void show(Context context) {

		this.context = context;
		layout = new RedPacketLayout();
		Dialog dialog = layout.createDialog(this.context);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				RedPacketDialog.this.dialog = null;
			}
		});

		this.dialog = dialog;
		EventHelper.Instance().notify("loginwindow_create", this.dialog);

		// This listener is replaced by the one set further down, so pressing receive launches the
		// intent rather than just dismissing.
		layout.receiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 关闭按钮点击事件
		layout.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 设置红包领取提示文字
		if (GlobalState.showRedPacketTip) {
			String rpTipViewTipString = "";
			try {
				// A zero threshold or rate hides the tip layout, though the tip text is still
				// filled in below.
				if (GlobalState.thresholdAmount != 0d && GlobalState.exchangeRate != 0d) {
					if (GlobalState.currentAmount > GlobalState.thresholdAmount) {
						// "##0.00" always gives two decimals and at least one integer digit:
						// amount 12.5 at rate 0.1 gives 1.25, shown as "1.25", and 0.5 is shown as
						// "0.50". Every literal "%.2f" in the template is replaced with this
						// string.
						DecimalFormat df = new DecimalFormat("##0.00");
						double price = GlobalState.redPacketAmount * GlobalState.exchangeRate;
						String extractMoney = df.format(price);
						rpTipViewTipString = GlobalState.redPacketTipTemplate;
						rpTipViewTipString = rpTipViewTipString.replace("%.2f", extractMoney);
					} else {
						layout.tipLayout.setVisibility(View.GONE);
					}

				} else {
					layout.tipLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An empty string here covers the hidden cases and any exception above; the template
			// is then shown with "%.2f" removed.
			if ("".equals(rpTipViewTipString)) {
				rpTipViewTipString = GlobalState.redPacketTipTemplate;
				rpTipViewTipString = rpTipViewTipString.replace("%.2f", "");
			}
			layout.tipText.setText(rpTipViewTipString);
		} else {
			layout.tipLayout.setVisibility(View.GONE);
		}

		// 领取红包按钮点击事件
		layout.receiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("net.sdkinvoke.HONGBAO_ACTION", Uri.parse("info://"));
				intent.putExtra("BSJ_USERNAME", GlobalState.userName);
				intent.putExtra("BSJ_PWD", GlobalState.password);
				intent.putExtra("BSJ_VERIFY_CODE", GlobalState.verifyCode);
				intent.putExtra("BSJ_ORDER_ID", GlobalState.orderId);
				// If no activity handles the custom action, startActivity throws and a fixed web
				// page opens in a browser instead.
				try {
					context.startActivity(intent);
				} catch (Exception ex) {
					Uri locationUri = Uri.parse("http://portal.example");
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, locationUri);
					context.startActivity(browserIntent);
				}
			}
		});
	}

	/**
	 * 关闭弹窗
	 */
	public final void dismiss() {
		// Exceptions from dismissing are printed and swallowed, and the field is cleared either
		// way so later calls do nothing.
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
