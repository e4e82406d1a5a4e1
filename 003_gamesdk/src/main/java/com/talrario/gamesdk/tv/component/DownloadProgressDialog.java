/*
 * The constructor is protected, so only same-package code or subclasses can create instances.
 */
package com.talrario.gamesdk.tv.component;

import android.app.Dialog;
import android.content.Context;

/**
 * 下载进度的弹层
 */
public class DownloadProgressDialog extends Dialog {

	protected DownloadProgressDialog(Context context) {
		super(context);
	}
}
