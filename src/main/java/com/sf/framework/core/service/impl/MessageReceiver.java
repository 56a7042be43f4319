package com.sf.framework.core.service.impl;

import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.naming.NamingException;

/**
 * Description: 消息的接收工具
 */
public interface MessageReceiver {
   /**
    * 从某个消息队里接收消息
    * 
    * @param destJndi
    *           消息的队列JNDI
    * @return 消息对象的集合
    */
   public List<Message> receive(String destJndi) throws NamingException, JMSException;

   /**
    * 从消息队列接收符合一定条件的消息
    * 
    * @param destJndi
    *           消息队列的JNDI
    * @param condition
    *           消息的过滤选择子
    * @return 消息对象的集合
    */
   public List<Message> receive(String destJndi, String condition) throws NamingException, JMSException;
}
