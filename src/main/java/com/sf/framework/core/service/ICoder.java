package com.sf.framework.core.service;

/**
 * 编码器接口
 * 
 */
public interface ICoder extends IEncoder, IDecoder
{

}
