package com.garletor.fulibaoandroidsdk;

/** What the login windows hand the game: the user (or chosen game account), its token, 0 for success. */
public interface ILoginResult {
	void onLoginResult(String uid, String token, int code, String message);
}
