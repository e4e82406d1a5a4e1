package com.talrario.gamesdk.tv.update;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class UpdateTipDialog extends BaseDialog {

	private Button confirmButton;
	private TextView contentView;
	private Context context;

	public UpdateTipDialog(Context context) {
		super(context, R.style.DialogLoading, R.layout.dialog_update, 1);
		this.context = context;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginResourceHelper.hookContext(context);
		contentView = (TextView) getContentView().findViewById(R.id.tv_content);
		confirmButton = (Button) getContentView().findViewById(R.id.btn_fun);
		contentView.setText("新的升级包已经升级成功，重启后生效");
		confirmButton.setOnClickListener(new DialogDismissListener(this));
		PluginResourceHelper.restoreContext(context);
	}
}
