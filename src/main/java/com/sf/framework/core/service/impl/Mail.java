/*
 * Mutable bean implementing IMail. Each field has a plain getter and setter, with no validation
 * and no default values. Arrays and dates are stored and returned by reference, so callers that
 * share them see each other's changes.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;

import java.io.File;
import java.util.Date;

/**
 * 电子邮件
 */
public class Mail implements IMail {
	/**
	 * Recipient lists stay null until they are set.
	 */
	private String[] to, cc, bcc;
	private String from, subject, content, encoding, language, contentType, importance;
	private File[] attachments;
	private Date sentDate, receivedDate;
	/**
	 * Both flags default to false; setNew and isNew form the bean property new.
	 */
	private boolean html, isNew;

	public String[] getTo() {
		return to;
	}

	public void setTo(String[] to) {
		this.to = to;
	}

	public String[] getCc() {
		return cc;
	}

	public void setCc(String[] cc) {
		this.cc = cc;
	}

	public String[] getBcc() {
		return bcc;
	}

	public void setBcc(String[] bcc) {
		this.bcc = bcc;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public File[] getAttachments() {
		return attachments;
	}

	/**
	 * Stores the array itself, so later changes by the caller show through getAttachments.
	 */
	public void setAttachments(File[] attachments) {
		this.attachments = attachments;
	}

	public Date getSentDate() {
		return sentDate;
	}

	/**
	 * Date is mutable and kept by reference.
	 */
	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getImportance() {
		return importance;
	}

	public void setImportance(String importance) {
		this.importance = importance;
	}

	public boolean isHtml() {
		return html;
	}

	public void setHtml(boolean html) {
		this.html = html;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
}
