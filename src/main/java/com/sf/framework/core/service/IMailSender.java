/*
 * Sends mail built from recipients, a subject and content, as plain text or HTML, to one address
 * or an array of addresses. Each form can be sent with or without a File array of attachments.
 * sendMail takes an already assembled IMail instead.
 */
package com.sf.framework.core.service;

import java.io.File;

/**
 * 电子邮件发送器接口
 * 
 */
public interface IMailSender
{
	public void sendText(String to, String subject, String content);

	public void sendText(String to, String subject, String content, File[] attachments);

	public void sendText(String[] to, String subject, String content);

	public void sendText(String[] to, String subject, String content, File[] attachments);

	public void sendHtml(String to, String subject, String content);

	public void sendHtml(String to, String subject, String content, File[] attachments);

	public void sendHtml(String[] to, String subject, String content);

	public void sendHtml(String[] to, String subject, String content, File[] attachments);

	public void sendMail(IMail mail);
}
