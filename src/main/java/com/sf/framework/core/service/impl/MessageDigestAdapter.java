/*
 * Encoder that hashes its input with the algorithm named at construction. A new MessageDigest is
 * made on each call, so calls share no digest state.
 */
package com.sf.framework.core.service.impl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 消息摘要编码器, 输出小写十六进制串
 */
public class MessageDigestAdapter extends AbstractEncoder {
	private static final char[] HEX = "0123456789abcdef".toCharArray();
	private final String algorithm;

	public MessageDigestAdapter(String algorithm) {
		this.algorithm = algorithm;
	}

	@Override
	public char[] encode(byte[] src) {
		byte[] digest;
		try {
			// An unknown algorithm name fails only at encode time, as IllegalStateException.
			digest = MessageDigest.getInstance(algorithm).digest(src);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		char[] chars = new char[digest.length * 2];
		for (int i = 0; i < digest.length; i++) {
			// High nibble first, then low nibble; masking with 0xf drops the sign bits, so byte -1
			// becomes ff.
			chars[i * 2] = HEX[(digest[i] >> 4) & 0xf];
			chars[i * 2 + 1] = HEX[digest[i] & 0xf];
		}
		return chars;
	}

}
