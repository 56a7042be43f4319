/*
 * Contract for turning encoded chars or strings back into their decoded form.
 */
package com.sf.framework.core.service.impl;

/**
 * 解码器接口
 */
public interface Decoder {

	byte[] decode(char[ ] src);

	String decode(String src);

}
