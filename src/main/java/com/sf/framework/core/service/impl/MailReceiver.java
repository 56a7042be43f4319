/*
 * Defines receiving a list of Mail objects and adding or removing ReceiveListener callbacks.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMailReceiver;

import java.util.List;

public interface MailReceiver {
   /**
    * Interface fields are static and final, so every caller shares this single instance.
    */
   public IMailReceiver INSTANCE = new Pop3MailReceiver("", "", "");

   /**
    * 接收电子邮件
    * 
    * @return
    */
   public List<Mail> receive();

   /**
    * 增加接收监听器
    * 
    * @param receiveListener
    */
   public void addReceiveListener(ReceiveListener receiveListener);

   /**
    * 去除接收监听器
    * 
    * @param receiveListener
    */
   public void removeReceiveListener(ReceiveListener receiveListener);
}
