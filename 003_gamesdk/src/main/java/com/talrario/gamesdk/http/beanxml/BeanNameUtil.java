/*
 * Holds the accessor prefixes and the first-letter lowercasing that the bean XML reader and writer
 * share.
 */
package com.talrario.gamesdk.http.beanxml;

/**
 * 辅助beanxml操作的工具类
 */
public final class BeanNameUtil {
	
	public static String setPrefix = "set";

	public static String getPrefix = "get";

	/**
	 * 首字母转为小写
	 * @param name
	 * @return
	 */
	public static String decapitalize(final String name) {
		// For example "GetConsumeHistoryList" becomes "getConsumeHistoryList"; an empty name
		// throws, because charAt(0) has no character to read.
		return !Character.isLowerCase(name.charAt(0)) ? (new StringBuilder())
				.append(Character.toLowerCase(name.charAt(0)))
				.append(name.substring(1)).toString() : name;
	}

}
