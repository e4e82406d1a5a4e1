/*
 * Scales a login view up on focus and down on blur; losing focus also turns off
 * focus-in-touch-mode, which PayLoginCallback turns back on before requesting focus.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayLoginFocusListener implements View.OnFocusChangeListener {
  final PayLoginDialog dialog;

  PayLoginFocusListener(PayLoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      com.talrario.gamesdk.common.ViewAnimations.scaleUp(v);
    } else {
      com.talrario.gamesdk.common.ViewAnimations.scaleDown(v);
      v.setFocusableInTouchMode(false);
    }
  }
}
