/*
 * Focus listener that scales a view up through ViewAnimations on focus and down on blur. It copies
 * focus into the selected state and, on blur, turns off focusable-in-touch-mode.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class SelectFocusListener implements View.OnFocusChangeListener {
  final UserCenterDialog dialog;

  SelectFocusListener(UserCenterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      ViewAnimations.scaleUp(v);
    } else {
      ViewAnimations.scaleDown(v);
      v.setFocusableInTouchMode(false);
    }

    v.setSelected(hasFocus);
  }

}
