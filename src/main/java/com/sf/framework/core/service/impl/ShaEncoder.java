/*
 * Digest encoder fixed to the JCA algorithm name "SHA", which means SHA-1.
 */
package com.sf.framework.core.service.impl;

public class ShaEncoder extends MessageDigestAdapter {
	/**
	 * 构造函数
	 * 
	 */
	public ShaEncoder() {
		super("SHA");
	}
}
