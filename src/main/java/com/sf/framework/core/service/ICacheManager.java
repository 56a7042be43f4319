package com.sf.framework.core.service;

/**
 * Cache管理器
 * 
 */
public interface ICacheManager<T>
{

}
