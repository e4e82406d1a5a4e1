/*
 * Callbacks from the keypad for cancel, submit with a flag, and digits.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

public interface KeypadListener {
	
	public abstract void cancel();
	
	public abstract void submit(boolean gone);
	
	public abstract void pressDigit(int digit);
}
