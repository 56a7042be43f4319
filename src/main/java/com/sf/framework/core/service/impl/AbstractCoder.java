/*
 * Adds string decoding: the string's chars go to the char-array decode, and the result is wrapped
 * in a new String.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.ICoder;

public abstract class AbstractCoder extends AbstractEncoder implements ICoder {

	@Override
	public String decode(String src) {
		return new String(decode(src.toCharArray()));
	}

}
