/*
 * Escapes and unescapes HTML4 entities through commons-lang3, converting between bytes and chars
 * with the platform default charset.
 */
package com.sf.framework.core.service.impl;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 处理HTML字符
 */
public class HtmlCoder extends AbstractCoder {

	@Override
	public byte[] decode(char[] src) {
		return StringEscapeUtils.unescapeHtml4(new String(src)).getBytes();
	}

	@Override
	public char[] encode(byte[] src) {
		return StringEscapeUtils.escapeHtml4(new String(src)).toCharArray();
	}

}
