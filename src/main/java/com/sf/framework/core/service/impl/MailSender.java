package com.sf.framework.core.service.impl;

import java.io.File;

/**
 * The send methods come in matching sets: one recipient or an array, with or without File
 * attachments, and plain text or HTML. sendMail takes a fully built Mail for anything these
 * overloads do not cover.
 */
public interface MailSender {
   /**
    * 发送普通文本
    * 
    * @param to
    * @param subject
    * @param content
    */
   public void sendText(String to, String subject, String content);

   /**
    * 发送普通文本（带附件）
    * 
    * @param to
    * @param subject
    * @param content
    * @param files
    */
   public void sendText(String to, String subject, String content, File[] files);

   /**
    * 发送普通文本
    * 
    * @param to
    * @param subject
    * @param content
    */
   public void sendText(String[] to, String subject, String content);

   /**
    * 发送普通文本（带附件）
    * 
    * @param to
    * @param subject
    * @param content
    * @param files
    */
   public void sendText(String[] to, String subject, String content, File[] files);

   /**
    * 发送HTML格式的电子邮件
    * 
    * @param to
    * @param subject
    * @param content
    */
   public void sendHtml(String to, String subject, String content);

   /**
    * 发送HTML电子邮件格式（带附件）
    * 
    * @param to
    * @param subject
    * @param content
    * @param files
    */
   public void sendHtml(String to, String subject, String content, File[] files);

   /**
    * 发送HTML格式的电子邮件
    * 
    * @param to
    * @param subject
    * @param content
    */
   public void sendHtml(String[] to, String subject, String content);

   /**
    * 发送HTML电子邮件格式（带附件）
    * 
    * @param to
    * @param subject
    * @param content
    * @param files
    */
   public void sendHtml(String[] to, String subject, String content, File[] files);

   /**
    * 发送电子邮件
    * 
    * @param mail
    */
   public void sendMail(Mail mail);
}
