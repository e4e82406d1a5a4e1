/*
 * Focus listener for the menu radio buttons. When a button gains focus it is checked; losing focus
 * leaves it checked, and the view must be a RadioButton.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.RadioButton;

/** 菜单按键获得焦点时将其选中 */
final class RadioFocusListener implements View.OnFocusChangeListener {
  final UserCenterDialog dialog;

  RadioFocusListener(UserCenterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      RadioButton radioButton = (RadioButton) v;
      radioButton.setChecked(hasFocus);
    }
  }

}
