package com.sf.framework.core.service.impl;

public class UrlCoder extends AbstractCoder {

	@Override
	public byte[] decode(char[] src) {
		return null;
	}

	@Override
	public char[] encode(byte[] src) {
		return null;
	}

}
