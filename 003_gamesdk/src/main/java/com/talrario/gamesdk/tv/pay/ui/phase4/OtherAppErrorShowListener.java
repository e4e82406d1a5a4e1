package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;


/**
 * When the dialog is shown, moves focus to the back button and draws a QR code for a fixed URL,
 * codeWidth on each side.
 */
final class OtherAppErrorShowListener implements DialogInterface.OnShowListener {
	final PayScanDialog dialog;

	OtherAppErrorShowListener(PayScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		this.dialog.backButton.requestFocus();
		String url = "http://qr.example/gulu/normal/cooperative/otherAppErrorReult?frequency=activityClose";
		int width = this.dialog.codeWidth;
		int height = this.dialog.codeWidth;
		Bitmap qrBitmap = QrCodeUtils.createPlainQrBitmap(url, width, height);
		// A null bitmap leaves whatever image the view already holds.
		if (qrBitmap != null) {
			this.dialog.qrImageView.setImageBitmap(qrBitmap);
		}
	}
}
