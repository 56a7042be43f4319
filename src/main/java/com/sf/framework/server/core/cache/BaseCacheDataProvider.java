/*
 * Provider base that holds a cache name. CacheManager calls createCache and registers the result
 * under that name, so the name must be set before registration.
 */
package com.sf.framework.server.core.cache;

/**
 * <p>Description: 缓存数据提供者的抽象类, 负责创建自己的缓存</p> 
 */
public abstract class BaseCacheDataProvider implements ICacheDataProvider {

	// 缓存名
	protected String cacheName;

	// 创建该数据提供者对应的缓存
	protected abstract ICache createCache();

	public String getCacheName() {
		return cacheName;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}
}
