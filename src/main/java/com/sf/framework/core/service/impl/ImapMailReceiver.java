package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;
import com.sf.framework.core.service.IReceiveListener;

import java.util.List;

/**
 * IMAP邮件接收器
 */
public class ImapMailReceiver extends AbstractMailReceiver {

	/**
	 * 增加邮件接收监听器
	 *
	 * @param receiveListener
	 */
	public void addReceiveListener(final IReceiveListener receiveListener) {

	}

	/**
	 * 指令接收邮件
	 *
	 * @return 接收的邮件信息列表
	 */
	@Override
	public List<IMail> receive() {
		return null;
	}

	/**
	 * 删除邮件接收监听器
	 *
	 * @param receiveListener
	 */
	public void removeReceiveListener(final IReceiveListener receiveListener) {

	}

}
