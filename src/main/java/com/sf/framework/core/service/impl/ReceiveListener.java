package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;
import com.sf.framework.core.service.IReceiveListener;

import java.util.List;

/**
 * <b>描述:</b>邮件接收监听器<br>
 */
public interface ReceiveListener extends IReceiveListener {
	/**
	 * <b>功能:</b>邮件接收完毕后回调<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param mails
	 */
	void onReceive(List<IMail> mails);
}
