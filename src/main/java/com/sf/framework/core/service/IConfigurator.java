package com.sf.framework.core.service;

/**
 * 配置信息接口
 * 
 */
public interface IConfigurator
{

}
