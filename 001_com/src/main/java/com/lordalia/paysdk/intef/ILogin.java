package com.lordalia.paysdk.intef;

/**
 * Implemented by the channels that can log out; PaySDK.logout calls only those.
 */
public interface ILogin {

	void logout();
}
