/*
 * Turns XML text into a bean and a bean back into XML text. fromXml parses the string into a DOM
 * tree and hands its root element to BeanXmlReader, which fills a fresh instance of the requested
 * class through its setters. toXml lets BeanXmlWriter walk an object's getters into a StringWriter
 * and returns the collected text.
 */
package com.talrario.gamesdk.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.talrario.gamesdk.http.beanxml.BeanXmlReader;
import com.talrario.gamesdk.http.beanxml.BeanXmlWriter;

/**
 * beanxml序列化和反序列化
 */
public final class BeanXmlCodec {
	public static<T> T fromXml(final String xml, Class<T> cls) throws Exception {
		BeanXmlReader reader = new BeanXmlReader();
		// The string is encoded with the platform default charset before it reaches the parser.
		InputStream input = new ByteArrayInputStream(xml.getBytes());
		// The target class needs an accessible no-arg constructor, and the root element's own tag
		// name is never checked against it.
		T t = cls.newInstance();
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();  
		try {
			// 禁止解析外部实体
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 解析器不支持这些特性时沿用默认配置
		}
		DocumentBuilder db = dbFactory.newDocumentBuilder();  
		Document doc = db.parse(input);  
		Element root = doc.getDocumentElement();  
		reader.parseInto(root, t);
		return t;
	}
	
	public static String toXml(final Object object) throws Exception {
        StringWriter stringWriter = new StringWriter();  
        BeanXmlWriter.write(object, stringWriter);  
        return stringWriter.toString();  
    }
}
