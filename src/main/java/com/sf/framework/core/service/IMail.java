/*
 * Read-only view of an email message: three recipient arrays, sender, subject, body, attachments,
 * sent and received dates, encoding, language, content type, importance, and HTML and new flags.
 * Mail implements it with setters.
 */
package com.sf.framework.core.service;

import java.io.File;
import java.util.Date;

/**
 * 电子邮件接口
 * 
 */
public interface IMail
{
	public String[] getTo();

	public String[] getCc();

	public String[] getBcc();

	public String getFrom();

	public String getSubject();

	public String getContent();

	public File[] getAttachments();

	public Date getSentDate();

	public Date getReceivedDate();

	public String getEncoding();

	public String getLanguage();

	public String getContentType();

	public String getImportance();

	public boolean isHtml();

	public boolean isNew();
}
