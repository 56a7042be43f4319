/*
 * Callback that receives a batch of IMail objects as a list.
 */
package com.sf.framework.core.service;

import java.util.List;

/**
 * 电子邮件接收侦听器接口
 * 
 */
public interface IReceiveListener
{
	public void onReceive(List<IMail> mails);
}
