/*
 * Handler that forwards every message to its BasePanel's onMessage, on the Looper it was created
 * with.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;

final class DelegatingHandler extends Handler {
  final BasePanel owner;

  DelegatingHandler(BasePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    owner.onMessage(msg);
  }

}
