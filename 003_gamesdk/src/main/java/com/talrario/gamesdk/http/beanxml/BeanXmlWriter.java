/*
 * Writes a bean as nested XML tags by reflection. The outer tag is the class's simple name with a
 * lowercase first letter, and each non-null field whose getter is found becomes a child. Strings,
 * numbers, booleans and characters become escaped text, List fields wrap their items, and any
 * other value is written recursively under its own class-name tag. Open and close tags both pass
 * through mapTagName, so their spellings match.
 */
package com.talrario.gamesdk.http.beanxml;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Java Bean对象生成相对应的Xml字符串
 * 
 */
public final class BeanXmlWriter {

	/**
	 * "String" comes out as "string". The two request names are matched without case and given
	 * back this exact spelling, because decapitalize lowercases their first letter.
	 */
	private static String mapTagName(String tagName) {
		if ("String".equals(tagName)) {
			return BeanNameUtil.decapitalize(tagName);
		} else if (tagName.equalsIgnoreCase("GetConsumeHistoryList")) {
			return "GetConsumeHistoryList";
		} else if (tagName.equalsIgnoreCase("GetConsumeHistoryListReq")) {
			return "GetConsumeHistoryListReq";
		}
		return tagName;
	}

	/**
	 * Replaces &, < and > with entities so that text cannot open tags; for example a<b&c is
	 * written as a&lt;b&amp;c.
	 */
	private static String escapeXml(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '&') {
				sb.append("&amp;");
			} else if (c == '<') {
				sb.append("&lt;");
			} else if (c == '>') {
				sb.append("&gt;");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 对象写成xml节点
	 */
	@SuppressWarnings("unchecked")
	public static void write(final Object object, Writer writer)
			throws BeanXmlException {
		if (object == null)
			return;
		try {
			Class<?> clazz = object.getClass();
			writeOpenTag(BeanNameUtil.decapitalize(clazz.getSimpleName()), writer);
			for (Field field : clazz.getDeclaredFields()) {
				Class<?> propClass = field.getType();
				String name = field.getName();
				Method getMethod = null;
				// The getter is matched as get plus the field name, ignoring case, among methods
				// declared on this class only.
				for (Method method : clazz.getDeclaredMethods()) {
					if (method.getName().equalsIgnoreCase(
							BeanNameUtil.getPrefix + name)) {
						getMethod = method;
						break;
					}
				}
				if (getMethod == null)
					continue;
				Object result = getMethod.invoke(object);
				// A null value produces no tag at all, so a reader leaves that field at its
				// default.
				if (result == null)
					continue;
				if (propClass.equals(String.class)
						|| result instanceof Number || result instanceof Boolean
						|| result instanceof Character) {
					writeOpenTag(field.getName(), writer);
					writer.write(escapeXml(result.toString()));
					writeCloseTag(field.getName(), writer);
				} else if (propClass.equals(List.class)) {
					List<Object> list = (List<Object>) result;
					// An empty list writes nothing, not even an empty wrapper tag.
					if (list == null || list.size() <= 0)
						continue;
					writeOpenTag(field.getName(), writer);
					Type type = field.getGenericType();
					if (type == null)
						continue;
					if (type instanceof ParameterizedType) { // 如果是泛型参数的类型
						ParameterizedType pt = (ParameterizedType) type;
						Class<?> genericClazz = (Class<?>) pt
								.getActualTypeArguments()[0]; // 得到泛型里的class类型对象
						for (Object obj : list) { // 遍历list，逐个写出
							if (genericClazz.equals(String.class)) {
								// String items are tagged with their class name, which mapTagName
								// turns into string.
								writeOpenTag(obj.getClass().getSimpleName(), writer);
								writer.write(escapeXml(obj.toString()));
								writeCloseTag(obj.getClass().getSimpleName(), writer);
							} else {
								write(obj, writer);
							}
						}
					}
					writeCloseTag(field.getName(), writer);
				} else {
					// A nested bean is tagged with its class name, not the field name, so
					// BeanXmlReader can fill it back only when the two match ignoring case.
					write(result, writer);
				}
			}
			writeCloseTag(BeanNameUtil.decapitalize(clazz.getSimpleName()),
					writer);
			// Every call closes the writer, recursive calls included. toXml passes a StringWriter,
			// whose close has no effect, so writing can continue afterwards.
			writer.close();
		} catch (Exception e) {
			// A reflection or I/O error fails the whole write, so no partial XML is taken as done.
			throw new BeanXmlException(e);
		}
	}

	private static void writeOpenTag(String tagName, Writer writer)
			throws IOException {
		tagName = mapTagName(tagName);
		writer.write("<");
		writer.write(tagName);
		writer.write(">");
	}

	private static void writeCloseTag(String tagName, Writer writer)
			throws IOException {
		tagName = mapTagName(tagName);
		writer.write("</");
		writer.write(tagName);
		writer.write(">");
	}
}
