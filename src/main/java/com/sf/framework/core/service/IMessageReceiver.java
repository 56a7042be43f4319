/*
 * Receives JMS messages from a destination given by name, optionally filtered by a message
 * selector, throwing NamingException or JMSException on failure.
 */
package com.sf.framework.core.service;

import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.naming.NamingException;

/**
 * 消息接收器接口
 * 
 */
public interface IMessageReceiver
{
	public List<Message> receive(String destinationName) throws NamingException, JMSException;

	public List<Message> receive(String destinationName, String messageSelector) throws NamingException, JMSException;
}
