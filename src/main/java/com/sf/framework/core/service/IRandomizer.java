/*
 * Generates a random value and returns it as a string.
 */
package com.sf.framework.core.service;

/**
 * 随机数生成器接口
 * 
 */
public interface IRandomizer
{
	public String generate();
}
