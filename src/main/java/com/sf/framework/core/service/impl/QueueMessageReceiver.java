/*
 * Drains JMS queue messages through JNDI. The constructor builds a JNDI context from the given
 * factory class and provider URL, looks up a QueueConnectionFactory and opens one QueueConnection
 * kept for the object's lifetime. Each receive call opens its own session, looks up the
 * destination in the stored context, and starts the connection. It then collects messages until
 * none arrives within one millisecond, and closes the session.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMessageReceiver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Description: 基于JMS的消息接收工具
 * 
 */
public class QueueMessageReceiver implements IMessageReceiver {
   /**
    * 初始化的上下文工厂名称
    */
   private String INITIAL_CONTEXT_FACTORY;

   /**
    * 提供者的URL
    */
   private String PROVIDER_URL;

   /**
    * JNDI查找的上下文
    */
   private Context context;

   /**
    * JMS的队列连接工厂
    */
   private QueueConnectionFactory factory;

   /**
    * JMS连接
    */
   private QueueConnection connection;

   /**
    * 工具初始化的方法
    */
   public QueueMessageReceiver(String initContextFactory, String providerURL, String factoryJndi) {
      try {
         // Both fields must be set before initContext, which reads them to build the JNDI
         // environment.
         this.INITIAL_CONTEXT_FACTORY = initContextFactory;
         this.PROVIDER_URL = providerURL;
         factory = (QueueConnectionFactory) initContext().lookup(factoryJndi);
         connection = factory.createQueueConnection();
      } catch (Exception e) {
         // Naming or JMS failures surface as an unchecked RuntimeException, so no object is
         // returned when setup fails.
         throw new RuntimeException(e);
      }

   }

   /**
    * 从某一个队列中接收消息
    * 
    * @param destJndi
    *           队列目标名
    * @return 消息的集合
    * @throws NamingException
    * @throws JMSException
    */
   public List<Message> receive(String destJndi) throws NamingException, JMSException {
      // The session is non-transacted and auto-acknowledge, so each message is acknowledged as it
      // is received.
      QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      try {
         Queue queue = (Queue) context.lookup(destJndi);
         QueueReceiver receiver = session.createReceiver(queue);
         // Without start() no messages are delivered to the receiver; calling it on an already
         // started connection has no effect.
         connection.start();
         List<Message> messages = new ArrayList<Message>();
         // Each wait lasts at most 1 ms, so the loop stops at the first gap and messages arriving
         // later are left for a later call.
         Message message = receiver.receive(1L);
         while (message != null) {
            messages.add(message);
            message = receiver.receive(1L);
         }
         receiver.close();
         return messages;
      } finally {
         // Closing the session also closes its receiver, covering a lookup or receive that threw
         // before receiver.close().
         session.close();
      }
   }

   /**
    * 从某一个队列中接收消息
    * 
    * @param destJndi
    *           队列目标名
    * @param condition
    *           过滤条件
    * @return 消息的集合
    * @throws NamingException
    * @throws JMSException
    */
   public List<Message> receive(String destJndi, String condition) throws NamingException, JMSException {

      QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      try {
         Queue queue = (Queue) context.lookup(destJndi);
         // condition is a JMS message selector; only matching messages are consumed and the others
         // stay on the queue.
         QueueReceiver receiver = session.createReceiver(queue, condition);
         connection.start();
         List<Message> messages = new ArrayList<Message>();
         Message message = receiver.receive(1L);
         while (message != null) {
            messages.add(message);
            message = receiver.receive(1L);
         }
         receiver.close();
         return messages;
      } finally {
         session.close();
      }
   }

   /**
    * 初始化上下文
    * 
    * @return Context 上下文
    * @throws NamingException
    */
   private Context initContext() throws NamingException {
      Hashtable<String, String> props = new Hashtable<String, String>();
      props.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
      props.put(Context.PROVIDER_URL, PROVIDER_URL);
      // Kept in the field because both receive methods use it for destination lookups.
      context = new InitialContext(props);
      return context;
   }

   public String getINITIAL_CONTEXT_FACTORY() {
      return INITIAL_CONTEXT_FACTORY;
   }

   /**
    * Only the stored string changes; the context is built once in the constructor, so later
    * changes do not affect lookups.
    */
   public void setINITIAL_CONTEXT_FACTORY(String initial_context_factory) {
      INITIAL_CONTEXT_FACTORY = initial_context_factory;
   }

   public String getPROVIDER_URL() {
      return PROVIDER_URL;
   }

   public void setPROVIDER_URL(String provider_url) {
      PROVIDER_URL = provider_url;
   }
}
