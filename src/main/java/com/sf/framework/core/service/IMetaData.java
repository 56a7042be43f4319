package com.sf.framework.core.service;

/**
 * 元数据接口
 * 
 */
public interface IMetaData
{

}
