package com.sf.framework.core.service.impl;

/**
 * 编码器接口
 */
public interface Coder extends Encoder,Decoder{

}
