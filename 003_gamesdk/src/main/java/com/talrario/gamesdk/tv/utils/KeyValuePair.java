/*
 * Holds a key and any value and prints them as key=value. The package-visible constructor takes an
 * extra byte that it does not use.
 */
package com.talrario.gamesdk.tv.utils;

public final class KeyValuePair
{
	String key;

	Object value;

	private KeyValuePair(String key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	KeyValuePair(String key, Object value, byte ignored)
	{
		this(key, value);
	}

	@Override
	public final String toString()
	{
		StringBuilder stringbuilder = (new StringBuilder(String.valueOf(key))).append("=");
		return stringbuilder.append(value).toString();
	}
}
