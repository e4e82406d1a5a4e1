/*
 * Fills a bean from a DOM element by matching each child element's tag to a field of the bean's
 * class, ignoring case, and then calling the setter that SetterLookup finds. String fields get the
 * element's text. List fields get one new item per child element. Any other field type is built
 * with its no-arg constructor and filled by recursion, so nested tags map to nested beans.
 */
package com.talrario.gamesdk.http.beanxml;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 把Xml节点转化成java对象
 * 
 */
public final class BeanXmlReader {
	
	/**
	 * xml节点list写入java对象List
	 * @param element 包含列表项的Xml节点
	 * @param items 要填充的列表
	 * @param clazz 列表项的类型
	 * @throws Exception
	 */
	private void parseList(Element element, List items,Class clazz) throws Exception{
		// Every child element becomes one new item of clazz, in document order, whatever its tag
		// name; text and whitespace nodes between items are skipped.
		NodeList nodeList = element.getChildNodes();
		int len = nodeList.getLength();
		for(int i=0; i<len; i++){
			Node item = nodeList.item(i);
			if(item instanceof Element){
				Element child=(Element) item;
				Object obj = clazz.newInstance();
				parseInto(child, obj);
				items.add(obj);
			}
		}
	}
	
	/**
	 * xml节点Node写入Java对象中
	 * @param element 要写入Java对象中的Xml节点
	 * @param obj 写入的目标实例
	 * @throws Exception 
	 */
	public final void parseInto(Element element, Object obj) throws Exception{
		// 获取目标对象的类型
		Class clazz = obj.getClass();
		NodeList nodeList = element.getChildNodes();
		int len = nodeList.getLength();
		for(int i=0; i<len; i++){
			Node item = nodeList.item(i);
			if(item instanceof Element){
				Element child= (Element) item;
				String fieldName = child.getNodeName();
				Field field = null;
				Class fieldType = null;
				// Only fields declared on the object's own class are searched, not inherited ones,
				// and the first case-insensitive match wins; for example the tag userid matches
				// the field userId.
				Field[] fields = clazz.getDeclaredFields();
				for (Field candidate : fields) {
					if(candidate.getName().equalsIgnoreCase(fieldName)){
						field = candidate;
						fieldType = field.getType();
						break;
					}
				}
				// Tags with no matching field are ignored rather than failing the parse.
				if(field==null){
					continue;
				}
				if(String.class.equals(fieldType)){
					// The setter is looked up by the tag name, which works in any letter case
					// because SetterLookup ignores case.
					Method invokeMethod = SetterLookup.findSetter(clazz, fieldName);
					if(invokeMethod!=null) invokeMethod.invoke(obj, child.getTextContent());
				}else if(List.class.equals(fieldType)){
					// 获取字段的泛型类型
					Type type = field.getGenericType();
					if (type == null) {
						continue;
					}
					// 判断字段是否带泛型
					if (type instanceof ParameterizedType) {
						// 转化
						ParameterizedType pt = (ParameterizedType)type;
						Class genericClazz = (Class)pt.getActualTypeArguments()[0];
						List items = new ArrayList();
						this.parseList(child, items, genericClazz);
						// 查找对应的setter方法，并调用来设置对象属性
						Method invokeMethod = SetterLookup.findSetter(clazz, fieldName);
						if(invokeMethod!=null) invokeMethod.invoke(obj, items);
					}
				}else{
					// A nested bean is only built when a setter exists to store it.
					Method invokeMethod = SetterLookup.findSetter(clazz, fieldName);
					if(invokeMethod==null){
						continue;
					}
					Object value = fieldType.newInstance();
					this.parseInto(child, value);
					invokeMethod.invoke(obj, value);
				}
			}
		}
	}
	

}
