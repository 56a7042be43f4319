/*
 * Generates each random string from a new random UUID in its 36-character hyphenated text form.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IRandomizer;

import java.util.UUID;

/**
 * <b>描述:</b>基于UUID的随机串生成器<br>
 */
public class UuidRandomizer implements IRandomizer {
	@Override
	public String generate() {
		return UUID.randomUUID().toString();
	}
}
