/*
 * Reuses the POP3 receiver's constructors and receive logic and changes only the protocol name
 * passed to it, which is imap.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;

import java.util.List;

/**
 * IMAP邮件接收器
 */
public class ImapMailReceiver extends Pop3MailReceiver {
	private static final String PROTOCOL = "imap";

	public ImapMailReceiver(String host, String username, String password) {
		super(host, username, password);
	}

	public ImapMailReceiver(String host, String username, String password, String inboxName) {
		super(host, username, password, inboxName);
	}

	/**
	 * 指令接收邮件
	 *
	 * @return 接收的邮件信息列表
	 */
	@Override
	public List<IMail> receive() {
		// Passing the protocol string is the only difference from the parent; connection handling
		// comes from the inherited receive(String).
		return receive(PROTOCOL);
	}

}
