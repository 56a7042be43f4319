/*
 * Routes every text and HTML send overload into one abstract send method that subclasses
 * implement. A single recipient is wrapped in a one-element array. The HTML flag is set by the
 * method family, and overloads without attachments pass null files.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMailSender;

import java.io.File;

/**
 * 抽象邮件发送器, 各发送方法统一交给send处理
 */
public abstract class AbstractMailSender implements IMailSender {

	public void sendText(String to, String subject, String content) {
		// A null recipient still becomes a one-element array that holds null.
		send(new String[] { to }, false, subject, content, null);
	}

	public void sendText(String to, String subject, String content, File[] attachments) {
		send(new String[] { to }, false, subject, content, attachments);
	}

	public void sendText(String[] to, String subject, String content) {
		send(to, false, subject, content, null);
	}

	public void sendText(String[] to, String subject, String content, File[] attachments) {
		send(to, false, subject, content, attachments);
	}

	public void sendHtml(String to, String subject, String content) {
		send(new String[] { to }, true, subject, content, null);
	}

	public void sendHtml(String to, String subject, String content, File[] attachments) {
		send(new String[] { to }, true, subject, content, attachments);
	}

	public void sendHtml(String[] to, String subject, String content) {
		send(to, true, subject, content, null);
	}

	public void sendHtml(String[] to, String subject, String content, File[] attachments) {
		send(to, true, subject, content, attachments);
	}

	/**
	 * Implementations get isHtml true only from the sendHtml overloads, and they receive null
	 * files whenever the caller gave no attachments.
	 */
	protected abstract void send(String[] to, boolean isHtml, String subject, String body, File[] files);

}
