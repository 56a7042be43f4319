/*
 * Provides the String form of encode by turning the string into bytes with the platform default
 * charset, running the abstract byte-array encode, and wrapping the returned chars in a new
 * String.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IEncoder;

public abstract class AbstractEncoder implements IEncoder {

	@Override
	public String encode(String src) {
		return new String(encode(src.getBytes()));
	}

}
