package com.sf.framework.core.service.impl;

/**
 * 加密编码器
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

}
