package com.lordalia.paysdk.intef;

/**
 * The game's login result listener, handed to PaySDK.onLogin.
 */
public interface ILoginCompleted {

	void loginCompleted(boolean isGuest, String uid, String uid2, String token);

	void loginFailed();
}
