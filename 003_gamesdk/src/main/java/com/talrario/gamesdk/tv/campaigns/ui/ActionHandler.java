/*
 * Turns three message codes posted for a BasePanel into calls on the shared LoadingDialogManager
 * instance. Two codes show the loading dialog in the owner's context, and the third dismisses it.
 * Any other code is ignored.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class ActionHandler extends Handler {
  final BasePanel owner;

  ActionHandler(BasePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      // 显示加载框
      case 1048577 :     
        LoadingDialogManager.getInstance().show(owner.context, true);
        break;
        
      // Shows the same loading dialog as 1048577, but with the flag false; what the flag changes
      // is decided inside LoadingDialogManager.
      case 1048578 :
        LoadingDialogManager.getInstance().show(owner.context, false);
        break;
        
      // 关闭加载框
      case 1048579 :
        LoadingDialogManager.getInstance().dismiss();
        break;

      default :
        break;
    }
  }

}
