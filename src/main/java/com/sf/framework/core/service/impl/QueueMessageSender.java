/*
 * Sends JMS messages to queues found by JNDI name. The constructor builds a JNDI context from a
 * context factory class name and a provider URL, looks up a QueueConnectionFactory there and opens
 * one connection; the context and the connection are kept in fields and shared by every send
 * method. Each send method opens its own non-transacted, auto-acknowledge session on that
 * connection, looks up the target queue in the kept context, builds a message of its JMS type,
 * copies header properties through initMessageProperties, sends it, and closes the session in a
 * finally block.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMessageSender;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang3.ArrayUtils;

public class QueueMessageSender implements IMessageSender {
	/**
	 * Read only by initContext, which runs only from the constructor, so changing it afterwards
	 * leaves the existing context and connection as they are.
	 */
	private String INITIAL_CONTEXT_FACTORY;
	private String PROVIDER_URL;
	/**
	 * Assigned by initContext and reused by every send method to look up destination queues.
	 */
	private Context context;
	private QueueConnectionFactory factory;
	/**
	 * One connection per instance, shared by all sends; each call opens and closes its own session
	 * on it instead of keeping one.
	 */
	private QueueConnection connection;

	/**
	 * The two name fields must be assigned before initContext reads them. Any naming or JMS
	 * failure, and a ClassCastException if the JNDI object is not a QueueConnectionFactory, is
	 * rethrown as a RuntimeException, so a constructed instance always has its context, factory
	 * and connection set.
	 */
	public QueueMessageSender(String initContextFactory, String providerURL, String factoryJndi) {
		try {
			INITIAL_CONTEXT_FACTORY = initContextFactory;
			PROVIDER_URL = providerURL;
			factory = (QueueConnectionFactory) initContext().lookup(factoryJndi);
			connection = factory.createQueueConnection();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds a new InitialContext from the current field values, passed in a Hashtable as the
	 * InitialContext constructor requires, and also stores it in the context field for later
	 * lookups.
	 */
	private Context initContext() throws NamingException {
		Hashtable<String, String> props = new Hashtable<String, String>();
		props.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
		props.put(Context.PROVIDER_URL, PROVIDER_URL);
		context = new InitialContext(props);
		return context;
	}

	public void sendTextMessage(String destJndi, String text, Map<String, Object> properties) throws NamingException, JMSException {
		// The false flag makes the session non-transacted, so the message goes out on send without
		// a commit.
		QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		try {
			// The JNDI object must be a Queue, or a ClassCastException is thrown; the finally
			// block still closes the session.
			Queue queue = (Queue) context.lookup(destJndi);
			QueueSender sender = session.createSender(queue);
			TextMessage msg = session.createTextMessage(text);
			initMessageProperties(msg, properties);
			sender.send(msg);
			// Reached only if send succeeds; if it throws, closing the session in finally also
			// closes this sender under JMS rules.
			sender.close();
		} finally {
			session.close();
		}
	}

	public void sendBytesMessage(String destJndi, byte[] messageContent, Map<String, Object> properties) throws NamingException, JMSException {
		QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		try {
			Queue queue = (Queue) context.lookup(destJndi);
			QueueSender sender = session.createSender(queue);
			BytesMessage msg = session.createBytesMessage();
			// The whole array is written as the body in a single call.
			msg.writeBytes(messageContent);
			initMessageProperties(msg, properties);
			sender.send(msg);
			sender.close();
		} finally {
			session.close();
		}
	}

	/**
	 * messageContent must be non-null and hold no null values, because keySet and getClass are
	 * called on them. Each entry goes to the typed setter that matches its exact runtime class: an
	 * Integer 5 goes to setInt, a String goes to setString, and any other type, such as a Date,
	 * reaches setObject, which JMS limits to boxed primitives, String and byte[].
	 */
	public void sendMapMessage(String destJndi, Map<String, Object> messageContent,
			Map<String, Object> properties) throws NamingException, JMSException {
		QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		try {
			Queue queue = (Queue) context.lookup(destJndi);
			QueueSender sender = session.createSender(queue);
			MapMessage msg = session.createMapMessage();
			Set<String> keys = messageContent.keySet();
			if (keys != null && keys.size() > 0) {// 根据值的类型选择对应的写入方法
				for (Iterator<String> it = keys.iterator(); it.hasNext();) {
					String key = it.next();
					Object value = messageContent.get(key);
					if (value.getClass() == boolean.class || value.getClass() == Boolean.class) {
						msg.setBoolean(key, (Boolean) value);
					} else if (value.getClass() == byte.class || value.getClass() == Byte.class) {
						msg.setByte(key, (Byte) value);
					} else if (value.getClass() == long.class || value.getClass() == Long.class) {
						msg.setLong(key, (Long) value);
					} else if (value.getClass() == double.class || value.getClass() == Double.class) {
						msg.setDouble(key, (Double) value);
					} else if (value.getClass().isArray()
							&& (value.getClass() == Byte[].class || value.getClass() == byte[].class)) {
						// setBytes takes only a primitive array, so a Byte[] is unboxed with
						// ArrayUtils.toPrimitive, while a byte[] is passed through unchanged.
						msg.setBytes(key, value instanceof Byte[] ? ArrayUtils.toPrimitive((Byte[]) value) : (byte[]) value);
					} else if (value.getClass() == char.class || value.getClass() == Character.class) {
						msg.setChar(key, (Character) value);
					} else if (value.getClass() == float.class || value.getClass() == Float.class) {
						msg.setFloat(key, (Float) value);
					} else if (value.getClass() == int.class || value.getClass() == Integer.class) {
						msg.setInt(key, (Integer) value);
					} else if (value.getClass() == short.class || value.getClass() == Short.class) {
						msg.setShort(key, (Short) value);
					} else if (value.getClass() == String.class) {
						msg.setString(key, (String) value);
					} else {
						msg.setObject(key, value);
					}
				}
			}
			// Properties are added after the body is filled and before send, so they travel with
			// the message.
			initMessageProperties(msg, properties);
			sender.send(msg);
			sender.close();
		} finally {
			session.close();
		}
	}

	public void sendObjectMessage(String destJndi, Serializable messageContent,
			Map<String, Object> properties) throws NamingException, JMSException {
		QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		try {
			Queue queue = (Queue) context.lookup(destJndi);
			QueueSender sender = session.createSender(queue);
			ObjectMessage msg = session.createObjectMessage();
			msg.setObject(messageContent);
			initMessageProperties(msg, properties);
			sender.send(msg);
			sender.close();
		} finally {
			session.close();
		}
	}

	/**
	 * The stream body holds exactly one value, written by the typed method that matches its exact
	 * runtime class, so value must be non-null; for example, a Long 42L is written with writeLong
	 * and "ok" with writeString.
	 */
	public void sendStreamMessage(String destJndi, Object value, Map<String, Object> properties) throws NamingException, JMSException {
		QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		try {
			Queue queue = (Queue) context.lookup(destJndi);
			QueueSender sender = session.createSender(queue);
			StreamMessage msg = session.createStreamMessage();
			if (value.getClass() == boolean.class || value.getClass() == Boolean.class) {
				msg.writeBoolean((Boolean) value);
			} else if (value.getClass() == byte.class || value.getClass() == Byte.class) {
				msg.writeByte((Byte) value);
			} else if (value.getClass() == long.class || value.getClass() == Long.class) {
				msg.writeLong((Long) value);
			} else if (value.getClass() == double.class || value.getClass() == Double.class) {
				msg.writeDouble((Double) value);
			} else if (value.getClass().isArray()
					&& (value.getClass() == Byte[].class || value.getClass() == byte[].class)) {
				// writeBytes needs primitive bytes, so a Byte[] is unboxed first.
				msg.writeBytes(value instanceof Byte[] ? ArrayUtils.toPrimitive((Byte[]) value) : (byte[]) value);
			} else if (value.getClass() == char.class || value.getClass() == Character.class) {
				msg.writeChar((Character) value);
			} else if (value.getClass() == float.class || value.getClass() == Float.class) {
				msg.writeFloat((Float) value);
			} else if (value.getClass() == int.class || value.getClass() == Integer.class) {
				msg.writeInt((Integer) value);
			} else if (value.getClass() == short.class || value.getClass() == Short.class) {
				msg.writeShort((Short) value);
			} else if (value.getClass() == String.class) {
				msg.writeString((String) value);
			} else {
				msg.writeObject(value);
			}
			initMessageProperties(msg, properties);
			sender.send(msg);
			sender.close();
		} finally {
			session.close();
		}
	}

	/**
	 * A null map adds no properties, but each value in a non-null map must be non-null. Values are
	 * dispatched by exact runtime class to the typed property setter. There is no byte[] or
	 * Character branch, so those types reach setObjectProperty, which JMS limits to boxed
	 * primitives and String.
	 */
	private void initMessageProperties(Message msg, Map<String, Object> properties) throws JMSException {
		if (properties == null) {
			return;
		}
		Set<String> keys = properties.keySet();
		if (keys != null && keys.size() > 0) {
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				String key = it.next();
				Object value = properties.get(key);
				if (value.getClass() == boolean.class || value.getClass() == Boolean.class) {
					msg.setBooleanProperty(key, (Boolean) value);
				} else if (value.getClass() == byte.class || value.getClass() == Byte.class) {
					msg.setByteProperty(key, (Byte) value);
				} else if (value.getClass() == long.class || value.getClass() == Long.class) {
					msg.setLongProperty(key, (Long) value);
				} else if (value.getClass() == double.class || value.getClass() == Double.class) {
					msg.setDoubleProperty(key, (Double) value);
				} else if (value.getClass() == float.class || value.getClass() == Float.class) {
					msg.setFloatProperty(key, (Float) value);
				} else if (value.getClass() == int.class || value.getClass() == Integer.class) {
					msg.setIntProperty(key, (Integer) value);
				} else if (value.getClass() == short.class || value.getClass() == Short.class) {
					msg.setShortProperty(key, (Short) value);
				} else if (value.getClass() == String.class) {
					msg.setStringProperty(key, value.toString());
				} else {
					msg.setObjectProperty(key, value);
				}
			}
		}
	}

	public String getINITIAL_CONTEXT_FACTORY() {
		return INITIAL_CONTEXT_FACTORY;
	}

	/**
	 * Has no effect on a context that already exists, since initContext runs only in the
	 * constructor.
	 */
	public void setINITIAL_CONTEXT_FACTORY(String initial_context_factory) {
		INITIAL_CONTEXT_FACTORY = initial_context_factory;
	}

	public String getPROVIDER_URL() {
		return PROVIDER_URL;
	}

	/**
	 * Like the factory setter, this affects only a later initContext call.
	 */
	public void setPROVIDER_URL(String provider_url) {
		PROVIDER_URL = provider_url;
	}
}
