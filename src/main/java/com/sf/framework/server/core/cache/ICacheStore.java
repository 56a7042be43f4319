package com.sf.framework.server.core.cache;

/**
 * <p>Description: 数据存储容器</p> 
 */
public interface ICacheStore {
	
	// 根据键值key获取缓存中的数据
	Object getCacheData(Object key);
	
	// 删除某个缓存数据
	void removeCacheData(Object key);

	// 将数据放入到缓存
	void putCacheData(Object key, Object data);
	
	// 判断指定的数据是否已经缓存
	boolean isDataInCache(Object key);
	
	// 关闭缓存
	void shutdown();
}
