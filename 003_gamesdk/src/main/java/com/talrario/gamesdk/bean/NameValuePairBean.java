/*
 * Maps a subclass's declared instance fields to and from a JSON object by field name using
 * reflection. fromString reads a JSON string into the fields and toString writes the non-null
 * fields back out, recursing into fields and list elements whose type directly extends this class.
 * Only the runtime class's own declared fields are visited, never inherited ones, and any field
 * named TAG is skipped.
 */
package com.talrario.gamesdk.bean;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePairBean {

	protected static final String TAG = NameValuePairBean.class.getSimpleName();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void fromString(String str) {
		if (TextUtils.isEmpty(str)) {
			return;
		}

		try {
			JSONObject json = new JSONObject(str);

			for (Field field : getClass().getDeclaredFields()) {

				String fieldName = field.getName();
				if (fieldName.equals("TAG")) {
					continue;
				}
				String valueStr = json.optString(fieldName);

				// Missing keys give an empty string from optString, and a JSON null gives "null";
				// both leave the field untouched rather than clearing it.
				if (TextUtils.isEmpty(valueStr) || "null".equals(valueStr)) {
					continue;
				}

				field.setAccessible(true);

				// Only fields declared exactly as java.util.List match here; an ArrayList or other
				// concrete list type falls through to the plain-value branches.
				if (field.getType().getName().equals(List.class.getName())) {
					ParameterizedType pt = (ParameterizedType) field
							.getGenericType();
					Class itemClass = (Class) pt.getActualTypeArguments()[0];

					List list = new ArrayList();
					JSONArray jsonArray = new JSONArray(valueStr);
					int length = jsonArray.length();

					// Only element types whose direct superclass is this class are rebuilt as
					// beans, each through its public no-argument constructor and its own
					// fromString on the element's JSON text.
					if (itemClass.getSuperclass().getName()
							.equals(NameValuePairBean.class.getName())) {
						for (int i = 0; i < length; i++) {
							Object item = itemClass.newInstance();
							itemClass.getSuperclass().getDeclaredMethod("fromString", String.class).invoke(item, jsonArray.optString(i));
							list.add(item);
						}
					} else {
						// Integer elements that fail to parse become 0, e.g. [1,"x"] gives [1, 0].
						if(itemClass.getName().equals(Integer.class.getName())) {
							for (int i = 0; i < length; i++) {
								try {
									list.add(Integer.parseInt(String.valueOf(jsonArray.opt(i))));
								} catch (Exception e) {
									list.add(0);
								}
								
							}
						} else {
							for (int i = 0; i < length; i++) {
								list.add(jsonArray.opt(i));
							}
						}
						
					}
					field.set(this, list);
				} else {
					// The same direct-superclass check as for lists: a type two levels below this
					// class is not recognised and receives the raw string instead.
					if (field.getType().getSuperclass() == NameValuePairBean.class) {
						Object fieldObject = field.getType().newInstance();
						field.getType().getSuperclass().getDeclaredMethod("fromString", String.class)
								.invoke(fieldObject, valueStr);
						field.set(this, fieldObject);
					} else if(field.getType().getName().equals(int.class.getName())) {
						try {
							field.set(this, Integer.parseInt(valueStr));
						} catch (Exception e) {
							field.set(this, 0);
						}
						
					}else {
						// Every remaining field receives the JSON text, so such fields must be
						// String; any other type makes set throw IllegalArgumentException, which
						// ends the parse.
						field.set(this, valueStr);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public String getExtValue(String key) {
		// Returns null whatever the key.
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public String toString() {
		JSONObject json = new JSONObject();

		for (Field field : getClass().getDeclaredFields()) {

			String fieldName = field.getName();
			if (fieldName.equals("TAG")) {
				continue;
			}
			try {
				field.setAccessible(true);
				Object fieldValue = field.get(this);
				if (null == fieldValue) {
					continue;
				}

				if (field.getType().getName().equals(List.class.getName())) {
					JSONArray list = new JSONArray();

					for (Object it : (List) fieldValue) {

						Object jsonObject = it;
						try {
							// An element whose text parses as a JSON object is nested as an
							// object; anything else, e.g. a plain id string, is written as the
							// value itself.
							jsonObject = new JSONObject(it.toString());
						} catch (JSONException e) {
						}
						list.put(jsonObject);

					}

					json.put(fieldName, list);
				} else {
					// Nested beans are written as JSON objects by parsing their own toString
					// output, which keeps the structure nested instead of quoted.
					if (fieldValue instanceof NameValuePairBean) {

						json.put(fieldName,
								new JSONObject(fieldValue.toString()));
					} else {
						json.put(fieldName, fieldValue);
					}
				}

			} catch (IllegalArgumentException e) {

				e.printStackTrace();
			} catch (IllegalAccessException e) {

				e.printStackTrace();
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return json.toString();

	}

}
