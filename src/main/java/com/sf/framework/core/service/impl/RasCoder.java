package com.sf.framework.core.service.impl;

public class RasCoder extends EncrpytionCoder {
	public RasCoder() {
		super();
	}

	public RasCoder(String key) {
		super(key);
	}

	@Override
	public char[] encode(byte[] src) {
		return null;
	}

	@Override
	public byte[] decode(char[] src) {
		return null;
	}

}
