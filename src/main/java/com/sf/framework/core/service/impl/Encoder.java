/*
 * Contract for encoding bytes into chars and strings into strings.
 */
package com.sf.framework.core.service.impl;

/**
 * 编码器接口
 */
public interface Encoder {
	char[] encode(byte[ ] src);

    String encode(String src);
}
