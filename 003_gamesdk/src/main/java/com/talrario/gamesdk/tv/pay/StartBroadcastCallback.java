/*
 * Turns the outcome of an HTTP request into a broadcast with action cm.game.sdk.start.action,
 * carrying the joystick configuration and this process's id.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Intent;

import com.talrario.gamesdk.http.HttpCodeCallback;
import com.talrario.gamesdk.http.Response;

final class StartBroadcastCallback
  implements HttpCodeCallback
{
  final PayCommonHandler controller;
  
  StartBroadcastCallback(PayCommonHandler controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onFailCode(Response.ResponseCode code, String message)
  {
    // On failure, joystickCfg is the int 0, while success puts a String, so a receiver calling
    // getStringExtra gets null here.
    Intent intent = new Intent("cm.game.sdk.start.action");
    intent.putExtra("joystickCfg", 0);
    intent.putExtra("senderPid", android.os.Process.myPid());
    this.controller.context.sendBroadcast(intent);
  }
  
  @Override
  public final void onResult(String key, Object result)
  {
    // Throws ClassCastException if result is not a String, and then no broadcast is sent.
    String joystickCfg = (String)result;
    Intent intent = new Intent("cm.game.sdk.start.action");
    intent.putExtra("joystickCfg", joystickCfg);
    // Marks this process's own announcement, which TvHomeSDK's start receiver must not take for
    // another app's.
    intent.putExtra("senderPid", android.os.Process.myPid());
    this.controller.context.sendBroadcast(intent);
  }
}
