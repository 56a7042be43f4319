/*
 * Encrypts with the public key and decrypts with the private key of an RSA key pair that is
 * created for each instance. Because that pair is private and never stored elsewhere, only the
 * same instance can decode what it has encoded.
 */
package com.sf.framework.core.service.impl;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class RasCoder extends EncrpytionCoder {
	private static final String ALGORITHM = "RSA";
	/**
	 * The field initializer runs after the superclass constructor returns, so every constructor
	 * gets a new 1024-bit pair.
	 */
	private final KeyPair keyPair = createKeyPair();

	public RasCoder() {
		super();
	}

	public RasCoder(String key) {
		super(key);
	}

	private KeyPair createKeyPair() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
			generator.initialize(1024, createRandom());
			return generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public char[] encode(byte[] src) {
		return encrypt(ALGORITHM, keyPair.getPublic(), src);
	}

	@Override
	public byte[] decode(char[] src) {
		return decrypt(ALGORITHM, keyPair.getPrivate(), src);
	}

}
