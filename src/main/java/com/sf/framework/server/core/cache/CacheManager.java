/*
 * Process-wide singleton that maps cache names to the caches created by registered providers.
 */
package com.sf.framework.server.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Description: 应用唯一的缓存管理器, 按缓存名管理各数据提供者创建的缓存</p> 
 */
public class CacheManager implements ICacheManager {

	private static final CacheManager INSTANCE = new CacheManager();

	private final Map<String, ICache> caches = new ConcurrentHashMap<String, ICache>();

	private CacheManager() {
	}

	public static CacheManager getInstance() {
		return INSTANCE;
	}

	public ICache getCache(String cacheName) {
		// Returns null for a name that was never registered.
		return caches.get(cacheName);
	}

	// 注册数据提供者: 创建其缓存并以缓存名登记
	public void addCacheDataProvider(BaseCacheDataProvider provider) {
		// Each registration creates a new cache and links it back to its provider. Registering the
		// same name again replaces the earlier cache, and a null cache name makes the
		// ConcurrentHashMap throw.
		ICache cache = provider.createCache();
		cache.setCacheProvider(provider);
		caches.put(provider.getCacheName(), cache);
	}
}
