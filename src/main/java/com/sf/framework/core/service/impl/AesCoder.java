/*
 * Encrypts and decrypts bytes with AES by passing a 128-bit key, generated once per instance, to
 * the inherited encrypt and decrypt helpers.
 */
package com.sf.framework.core.service.impl;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AesCoder extends EncrpytionCoder {
	private static final String ALGORITHM = "AES";
	/**
	 * Instance field initializers run after the superclass constructor, so the key is created once
	 * per instance, after either constructor's super call, and the same key serves both encode and
	 * decode.
	 */
	private final SecretKey secretKey = createKey();

	public AesCoder(){

	}

	public AesCoder(String key) {
		super(key);
	}

	private SecretKey createKey() {
		try {
			KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
			// The key size is fixed at 128 bits, and the random source passed here decides which
			// key is generated.
			generator.init(128, createRandom());
			return generator.generateKey();
		} catch (NoSuchAlgorithmException e) {
			// Wraps the checked exception in an unchecked one, so a missing AES provider shows up
			// when an instance is constructed.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public char[] encode(byte[] src) {
		return encrypt(ALGORITHM, secretKey, src);
	}

	@Override
	public byte[] decode(char[] src) {
		return decrypt(ALGORITHM, secretKey, src);
	}

}
