/*
 * Generates a key pair and returns it as a KayPair.
 */
package com.sf.framework.core.service;

import com.sf.framework.core.service.impl.KayPair;

/**
 * 密钥对生成器接口
 * 
 */
public interface IKeyPairGenerator
{
	public KayPair generate();
}
