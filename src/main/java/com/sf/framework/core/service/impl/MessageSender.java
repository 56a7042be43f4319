package com.sf.framework.core.service.impl;

import java.io.Serializable;
import java.util.Map;

import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Description: 消息发送工具接口
 */
public interface MessageSender {
   /**
    * 发送文本消息
    * 
    * @param destJndi
    *           消息队列的JNDI
    * @param text
    *           消息的具体内容
    * @param properties
    *           消息的属性
    * @throws NamingException
    * @throws JMSException
    */
   public void sendTextMessage(String destJndi, String text, Map<String, Object> properties) throws NamingException, JMSException;

   /**
    * 发送字节消息
    * 
    * @param destJndi
    *           消息队列的JNDI
    * @param bytes
    *           消息的具体内容
    * @param properties
    *           消息的属性
    * @throws NamingException
    * @throws JMSException
    */
   public void sendBytesMessage(String destJndi, byte[] bytes, Map<String, Object> properties) throws NamingException, JMSException;

   /**
    * 发送HASH消息
    * 
    * @param destJndi
    *           消息队列的JNDI
    * @param map
    *           键值对
    * @param properties
    *           消息的属性
    * @throws NamingException
    * @throws JMSException
    */
   public void sendMapMessage(String destJndi, Map<String, Object> map, Map<String, Object> properties) throws NamingException, JMSException;

   /**
    * 发送流消息
    * 
    * @param destJndi
    *           消息队列的JNDI
    * @param stream
    *           流对象
    * @param properties
    *           消息的属性
    * @throws NamingException
    * @throws JMSException
    */
   public void sendStreamMessage(String destJndi, Object stream, Map<String, Object> properties) throws NamingException, JMSException;

   /**
    * 发送对象Bean 消息
    * 
    * @param destJndi
    *           消息队列的JNDI
    * @param bean
    *           消息的对象
    * @param properties
    *           消息的属性
    * @throws NamingException
    * @throws JMSException
    */
   public void sendObjectMessage(String destJndi, Serializable bean, Map<String, Object> properties) throws NamingException,
         JMSException;
}
