/*
 * Utility holder for number helpers that cannot be instantiated.
 */
package com.sf.framework.util;

public final class NumberUtils {

	/**
	 * 不允许创建。
	 */
	private NumberUtils() {
	}
}
