/*
 * Returns received mail as IMail objects and adds or removes IReceiveListener callbacks.
 */
package com.sf.framework.core.service;

import java.util.List;

/**
 * 电子邮件接收器接口
 * 
 */
public interface IMailReceiver
{
	public List<IMail> receive();

	public void addReceiveListener(IReceiveListener listener);

	public void removeReceiveListener(IReceiveListener listener);
}
