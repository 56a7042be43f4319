/*
 * Base for cipher-based coders that output ciphertext as Base64 text. Subclasses supply the
 * algorithm name and Key to encrypt and decrypt, and can seed key generation from createRandom.
 * Both directions share doFinal, which creates and initialises a new Cipher on each call.
 */
package com.sf.framework.core.service.impl;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 加密编码器: 密文以Base64文本表示
 */
public abstract class EncrpytionCoder extends AbstractCoder {

	/**
	 * 密钥串, 为null时使用随机密钥
	 */
	protected final String key;

	public EncrpytionCoder() {
		this(null);
	}

	public EncrpytionCoder(String key) {
		this.key = key;
	}

	/**
	 * 生成密钥用的随机源: 同一密钥串总是给出同一序列
	 */
	protected SecureRandom createRandom() {
		// With no key string, each call returns a fresh source that seeds itself, so keys differ
		// between instances and runs.
		if (key == null) {
			return new SecureRandom();
		}
		try {
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			// The key string is taken as UTF-8 bytes, and the seed is set before any output is
			// drawn.
			random.setSeed(key.getBytes("UTF-8"));
			return random;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	protected char[] encrypt(String algorithm, Key cipherKey, byte[] src) {
		return Base64.getEncoder().encodeToString(doFinal(algorithm, Cipher.ENCRYPT_MODE, cipherKey, src)).toCharArray();
	}

	protected byte[] decrypt(String algorithm, Key cipherKey, char[] src) {
		// The input must be valid Base64; otherwise the decoder throws IllegalArgumentException
		// before the cipher runs.
		return doFinal(algorithm, Cipher.DECRYPT_MODE, cipherKey, Base64.getDecoder().decode(new String(src)));
	}

	private static byte[] doFinal(String algorithm, int mode, Key cipherKey, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, cipherKey);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			// A bad algorithm, key or ciphertext all surface as IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

}
