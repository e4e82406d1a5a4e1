package com.lordalia.paysdk.utils;

import android.content.Context;

import com.zenranex.mtd.utils.NetworkUtils;

public class Utils {

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.hasNetwork(context);
	}
}
