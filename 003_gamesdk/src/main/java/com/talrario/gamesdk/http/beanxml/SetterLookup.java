/*
 * Returns the first method declared on the class itself that is named set plus the given name,
 * ignoring case, or null when there is none.
 */
package com.talrario.gamesdk.http.beanxml;

import java.lang.reflect.Method;

public final class SetterLookup {

	public static Method findSetter(Class<?> clazz, String fieldName) {
		Method result = null;
		for (Method method : clazz.getDeclaredMethods()) {
			if (method.getName().equalsIgnoreCase(
					BeanNameUtil.setPrefix + fieldName)) {
				result = method;
				break;
			}
		}
		return result;
	}

}
