package com.garletor.core;

/** What the floating menu and the red packet show: sign-out link, game, red packet amounts. */
public final class GlobalState {
	public static boolean hideExtraView;
	public static String signOutIconUrl;
	public static String signOutUrl;
	/** 0: open signOutUrl in a browser, else start it as an intent action */
	public static int signOutLaunchMode;
	public static String gameId;
	public static String gameSource;
	public static String gameType;

	public static boolean showRedPacketTip;
	public static double thresholdAmount;
	public static double exchangeRate;
	public static double currentAmount;
	public static double redPacketAmount;
	/** holds "%.2f" where the amount goes */
	public static String redPacketTipTemplate;
	public static String userName;
	public static String password;
	public static String verifyCode;
	public static String orderId;
}
