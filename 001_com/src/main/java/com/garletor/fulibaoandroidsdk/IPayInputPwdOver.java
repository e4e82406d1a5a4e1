package com.garletor.fulibaoandroidsdk;

/** Gets the pay password once all 6 digits are typed into PasswordDialog. */
public interface IPayInputPwdOver {
	void onInputPwdOver(String password);
}
