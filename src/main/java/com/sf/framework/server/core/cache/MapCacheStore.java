/*
 * In-memory cache store backed by a ConcurrentHashMap; shutdown only empties it.
 */
package com.sf.framework.server.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Description: 基于Map的内存数据存储容器</p> 
 */
public class MapCacheStore implements ICacheStore {

	private final Map<Object, Object> store = new ConcurrentHashMap<Object, Object>();

	public Object getCacheData(Object key) {
		return store.get(key);
	}

	public void removeCacheData(Object key) {
		store.remove(key);
	}

	public void putCacheData(Object key, Object data) {
		// ConcurrentHashMap rejects null keys and null values with NullPointerException.
		store.put(key, data);
	}

	public boolean isDataInCache(Object key) {
		// Because null values cannot be stored, a present key always has non-null data.
		return store.containsKey(key);
	}

	public void shutdown() {
		store.clear();
	}
}
