/*
 * Looks up one of the application's caches by its name.
 */
package com.sf.framework.server.core.cache;

/**
 * <p>Description: 用于管理整个应用的所有缓存的缓存管理器</p> 
 */
public interface ICacheManager {
	
	public ICache getCache(String cacheName);
}
