/*
 * Finds a declared setter or getter on a class by property name, using reflection.
 */
package com.talrario.gamesdk.tv.pay.utils;

import java.lang.reflect.Method;

public class TypeUtil
{
	public static Method getWriteMethod(Class<?> typeClz, String name)
	{
		Method[] methods = typeClz.getDeclaredMethods();
		for (Method method : methods)
		{
			// Case is ignored, so "userid" matches setUserId. Only methods declared on typeClz
			// itself count, not inherited ones, and the first match in getDeclaredMethods order
			// wins.
			if (method.getName().equalsIgnoreCase("set" + name))
			{
				return method;
			}
		}
		return null;
	}

	public Method getReadMethod(Class<?> typeClz, String name)
	{
		Method[] methods = typeClz.getDeclaredMethods();
		for (Method method : methods)
		{
			if (method.getName().equalsIgnoreCase("get" + name))
			{
				return method;
			}
		}
		return null;
	}
}
