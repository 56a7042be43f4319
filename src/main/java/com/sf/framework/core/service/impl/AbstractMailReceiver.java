/*
 * Keeps a list of receive listeners and lets subclasses pass each batch of received mails to the
 * listeners registered at that moment.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;
import com.sf.framework.core.service.IMailReceiver;
import com.sf.framework.core.service.IReceiveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象邮件接收器，主要用于监听器处理
 */
public abstract class AbstractMailReceiver implements IMailReceiver {

	/**
	 * Keeps registration order and allows duplicates, so a listener added twice is notified twice,
	 * and one remove call drops only its first occurrence.
	 */
	private final List<IReceiveListener> listeners = new ArrayList<IReceiveListener>();

	/**
	 * 增加邮件接收监听器
	 *
	 * @param receiveListener
	 */
	public void addReceiveListener(final IReceiveListener receiveListener) {
		this.listeners.add(receiveListener);
	}

	/**
	 * 删除邮件接收监听器
	 *
	 * @param receiveListener
	 */
	public void removeReceiveListener(final IReceiveListener receiveListener) {
		this.listeners.remove(receiveListener);
	}

	/**
	 * Listeners are called in registration order on the caller's thread; an exception from one
	 * stops the later ones from being notified, and listeners added during a callback are not
	 * called in this round.
	 */
	protected void doReceive(final List<IMail> mails) {
		// 遍历副本, 监听器可在回调中删除自己
		final List<IReceiveListener> listeners = new ArrayList<IReceiveListener>(this.listeners);
		final int n = listeners.size();

		for (int i = 0; i < n; i++) {
			final IReceiveListener listener = listeners.get(i);

			listener.onReceive(mails);
		}

	}

}
