/*
 * Small helpers that color ranges of a string, check for an active usable network, and test a
 * phone number against a fixed pattern.
 */
package com.talrario.gamesdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetworkUtil2 {
	/**
	 * 给字符串文本部分着色
	 * @param summary 要着色的静态文本
	 * @param color 着色
	 * @param start 要着色文本的开始位置
	 * @param end 要着色文本的结束位置
	 * @param times 着色的次数
	 * @return 着色后的文字
	 */
	public static CharSequence highlightText(String summary, int[] color, int[] start, int[] end, int times) {
		SpannableStringBuilder result = new SpannableStringBuilder(summary);
		// Applies times spans, so color, start and end must each hold at least times entries. Span
		// i covers start[i] up to but not including end[i].
		for (int i = 0; i < times; i++) {
			result.setSpan(new ForegroundColorSpan(color[i]), start[i], end[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return result;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Needs the network-state permission. A null result means there is no active network, and
		// the method returns false.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (network != null) {
			if (network.isAvailable())
				return true;
		}
		return false;
	}

	/**
	 * 判断是否有效的手机号
	 */
	public static boolean isValidPhoneNumber(String mobiles) {
		if (TextUtils.isEmpty(mobiles)) {
			return false;
		} else {
			Pattern p = Pattern
					.compile("^((13[4-9])|147|(15[0-27-9])|(18[27-8]))\\d{8}$");
			Matcher m = p.matcher(mobiles);
			return m.find();
		}
	}
}
