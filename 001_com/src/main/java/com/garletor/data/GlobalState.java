package com.garletor.data;

/** The last phone login of this run. */
public final class GlobalState {
	public static String lastPhone;
	public static String lastPassword;
	public static String lastVerifyCode;
}
