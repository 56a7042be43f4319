package com.sf.framework.core.service.impl;

/**
 * 处理HTML字符
 */
public class HtmlCoder extends AbstractCoder {

	@Override
	public byte[] decode(char[] src) {
		return null;
	}

	@Override
	public char[] encode(byte[] src) {
		return null;
	}

}
