/*
 * Decodes char arrays into bytes, or strings into strings.
 */
package com.sf.framework.core.service;

/**
 * 解码器接口
 * 
 */
public interface IDecoder
{
	public byte[] decode(char[] chars);

	public String decode(String code);
}
