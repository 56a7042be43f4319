/*
 * Read-through cache over a pluggable store. getData looks the key up and treats a missing or
 * expired entry as absent; on a miss it asks the data provider for the value, wraps it in a new
 * entry and puts it in the store. containsKey uses the same expiry check, so an expired entry
 * counts as absent even while it still sits in the store. A provider must be set before the first
 * miss.
 */
package com.sf.framework.server.core.cache;

/**
 * <p>Description: 系统数据的缓存, 数据过期(ttl毫秒, 负数表示不过期)后向数据提供者重新获取</p> 
 */
public class BaseDataCache implements ICache {

	private String cacheName;

	private ICacheStore cacheStore = new MapCacheStore();

	private ICacheDataProvider cacheDataProvider;

	// 数据的存活时间, 单位是毫秒
	private long ttl = -1;

	public String getCacheName() {
		return cacheName;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	public ICacheStore getCacheStore() {
		return cacheStore;
	}

	public void setCacheStore(ICacheStore cacheStore) {
		this.cacheStore = cacheStore;
	}

	public ICacheDataProvider getCacheDataProvider() {
		return cacheDataProvider;
	}

	public void setCacheProvider(ICacheDataProvider cacheDataProvider) {
		this.cacheDataProvider = cacheDataProvider;
	}

	public void setTtl(long ttl) {
		this.ttl = ttl;
	}

	// 取未过期的缓存节点, 没有则返回null
	private BaseDataCacheEntry getEntry(Object key) {
		BaseDataCacheEntry entry = (BaseDataCacheEntry) cacheStore.getCacheData(key);
		return entry == null || entry.isExpired(ttl) ? null : entry;
	}

	public boolean containsKey(Object key) {
		return getEntry(key) != null;
	}

	public Object getData(Object key) {
		BaseDataCacheEntry entry = getEntry(key);
		if (entry == null) {
			entry = new BaseDataCacheEntry();
			entry.setData(cacheDataProvider.getData(key));
			cacheStore.putCacheData(key, entry);
		}
		return entry.getData();
	}

	public void removeData(Object key) {
		cacheStore.removeCacheData(key);
	}

	// 清空数据存储器, 配置的存储器继续使用
	public void refresh() {
		// refresh and shutdown make the same call, so the store object stays in place and is
		// reused after a refresh.
		cacheStore.shutdown();
	}

	public void shutdown() {
		cacheStore.shutdown();
	}
}
