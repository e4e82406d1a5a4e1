/*
 * Handles D-pad keys on the campaigns list for every action except key up. Left and right are sent
 * to the owner's externalHandler as code 30000, with the key code in arg1, and are consumed. Down
 * is consumed only on the last item. Every other key returns false, so the list's default handling
 * runs.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

final class CampaignsKeyListener implements View.OnKeyListener {
  final CampaignsView owner;

  CampaignsKeyListener(CampaignsView owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean extracted = false;

    if (KeyEvent.ACTION_UP != event.getAction()) {
      Message msg = this.owner.externalHandler.obtainMessage();
      msg.arg1 = keyCode;
      msg.what = 30000;

      if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        this.owner.externalHandler.sendMessage(msg);
        extracted = true;
      } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
        
          // 已在最后一项时拦截向下键
          if (this.owner.listView.getSelectedItemPosition() == this.owner.listView.getCount() - 1) {
              extracted = true;
          }
      }
    }

    return extracted;
  }

}
