/*
 * Sends one message of each JMS body type (text, bytes, map, stream, object) to an embedded
 * ActiveMQ broker found through JNDI, using the framework's queue sender and topic publisher. It
 * then reads them back and checks every body and five typed properties. Queue messages come back
 * through QueueMessageReceiver, with and without a selector; the topic test uses a plain JMS
 * subscriber. Each test uses its own destination name, so messages left by one test on the shared
 * in-JVM broker cannot reach another.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sf.framework.core.service.IMessageSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

/**
 * Runs against an embedded, non-persistent ActiveMQ 5 broker reached through JNDI (vm://localhost).
 */
public class JmsTest {
	private static final String FACTORY = "org.apache.activemq.jndi.ActiveMQInitialContextFactory";
	/**
	 * The vm transport runs the broker inside this JVM, and persistence is off, so nothing is
	 * written to disk.
	 */
	private static final String URL = "vm://localhost?broker.persistent=false";

	/**
	 * Sets one property of each JMS type, all derived from the index so checkAll can recompute
	 * them: index 3 gives kind k3, even false, weight 4.5 and stamp 103.
	 */
	private static Map<String, Object> properties(int index) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("index", index);
		properties.put("kind", "k" + index);
		properties.put("even", index % 2 == 0);
		properties.put("weight", index * 1.5);
		properties.put("stamp", 100L + index);
		return properties;
	}

	/**
	 * Send order fixes the index of each kind, and checkAll expects the messages back in this
	 * order.
	 */
	private static void sendAll(IMessageSender sender, String destination) throws Exception {
		sender.sendTextMessage(destination, "hello", properties(0));
		sender.sendBytesMessage(destination, new byte[] { 1, 2, 3 }, properties(1));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("count", 7);
		map.put("label", "seven");
		sender.sendMapMessage(destination, map, properties(2));
		sender.sendStreamMessage(destination, 42L, properties(3));
		sender.sendObjectMessage(destination, "object", properties(4));
	}

	private static void checkAll(List<Message> messages) throws Exception {
		assertEquals(5, messages.size());
		for (int i = 0; i < 5; i++) {
			Message message = messages.get(i);
			assertEquals(i, message.getIntProperty("index"));
			assertEquals("k" + i, message.getStringProperty("kind"));
			assertEquals(i % 2 == 0, message.getBooleanProperty("even"));
			// A delta of 0 works because every multiple of 1.5 up to 6.0 is an exact double.
			assertEquals(i * 1.5, message.getDoubleProperty("weight"), 0);
			assertEquals(100L + i, message.getLongProperty("stamp"));
		}
		assertEquals("hello", ((TextMessage) messages.get(0)).getText());
		byte[] bytes = new byte[3];
		assertEquals(3, ((BytesMessage) messages.get(1)).readBytes(bytes));
		assertArrayEquals(new byte[] { 1, 2, 3 }, bytes);
		MapMessage map = (MapMessage) messages.get(2);
		assertEquals(7, map.getInt("count"));
		assertEquals("seven", map.getString("label"));
		assertEquals(42L, ((StreamMessage) messages.get(3)).readLong());
		assertEquals("object", ((ObjectMessage) messages.get(4)).getObject());
	}

	// the receiver waits 1 ms per message: call it again until the broker has dispatched them all
	private static List<Message> receive(String queue, String selector, int count) throws Exception {
		QueueMessageReceiver receiver = new QueueMessageReceiver(FACTORY, URL, "QueueConnectionFactory");
		List<Message> messages = new ArrayList<Message>();
		// The loop stops at the wanted count or after 10 s and returns whatever arrived; a short
		// list then fails the size check.
		long end = System.currentTimeMillis() + 10000;
		while (messages.size() < count && System.currentTimeMillis() < end) {
			messages.addAll(selector == null ? receiver.receive(queue) : receiver.receive(queue, selector));
		}
		return messages;
	}

	@Test
	public void queueKeepsContentAndProperties() throws Exception {
		sendAll(new QueueMessageSender(FACTORY, URL, "QueueConnectionFactory"), "dynamicQueues/all");
		checkAll(receive("dynamicQueues/all", null, 5));
	}

	@Test
	public void selectorReceivesOnlyMatching() throws Exception {
		sendAll(new QueueMessageSender(FACTORY, URL, "QueueConnectionFactory"), "dynamicQueues/selected");
		// Only indices 0, 2 and 4 (text, map, object) have even set to true.
		List<Message> messages = receive("dynamicQueues/selected", "even = TRUE", 3);
		assertEquals(3, messages.size());
		for (Message message : messages) {
			assertTrue(message.getBooleanProperty("even"));
		}
		// The two odd messages stay on the queue after the selector read, so a plain read gets
		// exactly them.
		assertEquals(2, receive("dynamicQueues/selected", null, 2).size());
	}

	@Test
	public void topicSubscriberGetsEveryKind() throws Exception {
		Hashtable<String, String> environment = new Hashtable<String, String>();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, FACTORY);
		environment.put(Context.PROVIDER_URL, URL);
		// The subscriber and the started connection must exist before publishing, because a
		// non-durable topic subscriber only gets messages published while it is subscribed.
		InitialContext context = new InitialContext(environment);
		TopicConnection connection = ((TopicConnectionFactory) context.lookup("TopicConnectionFactory")).createTopicConnection();
		TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		TopicSubscriber subscriber = session.createSubscriber((Topic) context.lookup("dynamicTopics/news"));
		connection.start();

		sendAll(new TopicMessagePublisher(FACTORY, URL, "TopicConnectionFactory"), "dynamicTopics/news");
		List<Message> messages = new ArrayList<Message>();
		for (int i = 0; i < 5; i++) {
			// Each receive waits up to 5 s and returns null on timeout, which then fails inside
			// checkAll.
			messages.add(subscriber.receive(5000));
		}
		checkAll(messages);
		connection.close();
	}
}
