/*
 * Sends a JMS message to a destination given by name, using one of the five body types: text,
 * bytes, map, stream or object. Each call also takes a map of message properties, and failures
 * surface as NamingException or JMSException.
 */
package com.sf.framework.core.service;

import java.io.Serializable;
import java.util.Map;

import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * 消息发送器接口
 * 
 */
public interface IMessageSender
{
	public void sendTextMessage(String destinationName, String text, Map<String, Object> properties) throws NamingException, JMSException;

	public void sendBytesMessage(String destinationName, byte[] bytes, Map<String, Object> properties) throws NamingException, JMSException;

	public void sendMapMessage(String destinationName, Map<String, Object> map, Map<String, Object> properties) throws NamingException, JMSException;

	/**
	 * Takes a plain Object, whereas the object-message variant requires a Serializable.
	 */
	public void sendStreamMessage(String destinationName, Object object, Map<String, Object> properties) throws NamingException, JMSException;

	public void sendObjectMessage(String destinationName, Serializable object, Map<String, Object> properties) throws NamingException, JMSException;
}
