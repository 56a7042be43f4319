/*
 * Contract for components that return a random string from generate.
 */
package com.sf.framework.core.service.impl;

public interface Randomizer {
	/**
	 * <b>功能</b>:生成随机串<br>
	 * @return
	 */
	String generate();
}
