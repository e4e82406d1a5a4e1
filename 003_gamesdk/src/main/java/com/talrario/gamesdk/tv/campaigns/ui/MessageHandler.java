/*
 * Toggles the visibility of MessageView's no-data container and list after the codes sent by
 * loadNextPage and onMessage. It is bound to the Looper of the thread that constructed the view,
 * and any other code changes nothing.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MessageHandler extends Handler {
  final MessageView owner;

  MessageHandler(MessageView owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    // 1048580：无数据，显示提示；1048581：有数据，显示列表
    if (msg.what == 1048580) {
      this.owner.container.setVisibility(View.VISIBLE);
      this.owner.listView.setVisibility(View.GONE);
    } else if (msg.what == 1048581) {
      this.owner.container.setVisibility(View.GONE);
      this.owner.listView.setVisibility(View.VISIBLE);
    }
  }

}
