package com.sf.framework.server.core.cache;

/**
 * <p>Description: 缓存的数据的提供者接口</p> 
 */
public interface ICacheDataProvider {

	// 可通过url, 数据库等方式根据key获取数据
	Object getData(Object key);
}
