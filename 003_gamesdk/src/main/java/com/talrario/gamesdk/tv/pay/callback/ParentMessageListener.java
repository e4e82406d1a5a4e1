/*
 * Listener that receives an Android Message handed over through its single method.
 */
package com.talrario.gamesdk.tv.pay.callback;

import android.os.Message;

public interface ParentMessageListener {
	
	public void parentMessage(Message msg);
}
