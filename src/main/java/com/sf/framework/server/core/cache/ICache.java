package com.sf.framework.server.core.cache;

/**
 * <p>Description: 缓存</p> 
 */
public interface ICache {

	// 获取缓存名
	String getCacheName();

	// 设置缓存名
	void setCacheName(String cacheName);

	// 获取缓存的数据存储器
	ICacheStore getCacheStore();

	// 设置缓存的数据存储器
	void setCacheStore(ICacheStore cacheStore);

	// 获取缓存的数据提供者
	ICacheDataProvider getCacheDataProvider();

	// 设置缓存的数据提供者
	void setCacheProvider(ICacheDataProvider cacheDataProvider);

	// 判断该key的数据是否存在
	boolean containsKey(Object key);

	// 根据key值获取数据
	Object getData(Object key);

	// 删除key对应的数据
	void removeData(Object key);

	// 刷新缓存, 就是清空缓存数据, 还原初始状态, 下次获取, 重新获取数据并放入缓存
	void refresh();

	// 关闭缓存
	void shutdown();
}
