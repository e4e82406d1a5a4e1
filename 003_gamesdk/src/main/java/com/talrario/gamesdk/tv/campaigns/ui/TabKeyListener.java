/*
 * Acts on every key action except key up and switches on the id of the menu button. Right moves
 * focus into the matching page of the UserCenterDialog; only the message button also sends Up to
 * the logout button. Handled keys return true so the default focus search does not run, and any
 * other key or button returns false.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

/** 菜单按键的方向键处理：右键让对应页面获得焦点 */
final class TabKeyListener implements View.OnKeyListener {
  final UserCenterDialog dialog;

  TabKeyListener(UserCenterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean handle = false;

    if (KeyEvent.ACTION_UP != event.getAction()) {

      switch (v.getId()) {

        case R.id.rb_message:
          if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // focusFirst also marks the first message read, so moving right from the message
            // button counts as reading it.
            dialog.messagePage.focusFirst();
            handle = true;
          } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            dialog.logoutButton.requestFocus();
            handle = true;
          }
          break;

        case R.id.rb_transaction:
          if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // The transaction button uses restoreFocus, while the campaign and reward buttons use
            // focusList.
            dialog.transactionPage.restoreFocus();
            handle = true;
          }
          break;

        case R.id.rb_campaings:
          if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            dialog.campaignPage.focusList();
            handle = true;
          }
          break;

        case R.id.rb_rewards:
          if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            dialog.rewardPage.focusList();
            handle = true;
          }
          break;

        default:
          break;
      }
    }

    return handle;
  }

}
