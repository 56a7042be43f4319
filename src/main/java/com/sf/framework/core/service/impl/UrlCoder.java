/*
 * URL-encodes text made from the bytes with the platform default charset, using UTF-8 for percent
 * escapes, so a space becomes "+"; decode reverses this.
 */
package com.sf.framework.core.service.impl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCoder extends AbstractCoder {
	private static final String CHARSET = "UTF-8";

	@Override
	public byte[] decode(char[] src) {
		try {
			return URLDecoder.decode(new String(src), CHARSET).getBytes();
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public char[] encode(byte[] src) {
		try {
			return URLEncoder.encode(new String(src), CHARSET).toCharArray();
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
