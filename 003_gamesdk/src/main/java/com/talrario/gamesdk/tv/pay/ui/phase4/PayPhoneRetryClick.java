/*
 * Plays a pulse animation on the clicked retry view, then hands the retry to
 * PayPhoneDialogP4.retry for this dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

/**
 * Handles user clicks on the retry button.
 * 
 */
final class PayPhoneRetryClick implements android.view.View.OnClickListener {
  final PayPhoneDialogP4 dialog;

  PayPhoneRetryClick(PayPhoneDialogP4 payPhoneDialogP4) {
    this.dialog = payPhoneDialogP4;
  }

  @Override
  public final void onClick(View v) {
    ViewAnimations.pulse(v);
    PayPhoneDialogP4.retry(dialog);
  }
}
