/*
 * Encodes bytes into a char array, or a string into a string.
 */
package com.sf.framework.core.service;

/**
 * 编码器接口
 * 
 */
public interface IEncoder
{
	public char[] encode(byte[] bytes);

	public String encode(String content);
}
