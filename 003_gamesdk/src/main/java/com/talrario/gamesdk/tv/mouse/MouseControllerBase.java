/*
 * Abstract contract for mouse controllers: bind to a Context and accept a HomeSDKCallback.
 */
package com.talrario.gamesdk.tv.mouse;

import android.content.Context;

import com.talrario.homesdk.HomeSDKCallback;

/**
 * 鼠标控制类
 */
public abstract class MouseControllerBase {

	public abstract void attach(Context context);

	public abstract void setCallback(HomeSDKCallback homeSDKCallback);
}
