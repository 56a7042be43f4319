/*
 * Escapes and unescapes Java string syntax around text decoded from the bytes with the platform
 * default charset; decode reverses encode.
 */
package com.sf.framework.core.service.impl;

import org.apache.commons.lang3.StringEscapeUtils;

public class StringCoder extends AbstractCoder {
	@Override
	public byte[] decode(char[] src) {
		return StringEscapeUtils.unescapeJava(new String(src)).getBytes();
	}

	@Override
	public char[] encode(byte[] src) {
		return StringEscapeUtils.escapeJava(new String(src)).toCharArray();
	}

}
