package com.sf.framework.core.service.impl;

public class AesCoder extends EncrpytionCoder {

	public AesCoder(){

	}

	public AesCoder(String key) {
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
