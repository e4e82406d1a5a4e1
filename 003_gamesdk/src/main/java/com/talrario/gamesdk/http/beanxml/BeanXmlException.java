/*
 * A checked wrapper that BeanXmlWriter.write throws around any error it hits.
 */
package com.talrario.gamesdk.http.beanxml;

/**
 * beanxml处理异常
 */
public class BeanXmlException extends Exception {

	public BeanXmlException(Throwable cause) {
		super(cause);
	}
}
