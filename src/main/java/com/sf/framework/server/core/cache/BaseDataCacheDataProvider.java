/*
 * Cache data provider whose createCache builds a BaseDataCache that carries this provider's
 * cacheName and a ttl given in minutes.
 */
package com.sf.framework.server.core.cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: 系统数据(不变化数据)的缓存的抽象类, 有过期处理机制</p> 
 */
public abstract class BaseDataCacheDataProvider extends BaseCacheDataProvider {
	
	protected final Log logger = LogFactory.getLog(BaseDataCacheDataProvider.class);
	
	// 一个对象能在缓存中存活的最长时间, 单位是分钟
	long ttl;
	
	@Override
	protected ICache createCache() {
		BaseDataCache cache = new BaseDataCache();
		cache.setCacheName(cacheName);
		// The cache works in milliseconds, so a ttl of 5 minutes becomes 5 * 60 * 1000 = 300000.
		cache.setTtl(ttl * 60 * 1000);
		return cache;
	}

	public long getTtl() {
		return ttl;
	}

	public void setTtl(long ttl) {
		this.ttl = ttl;
	}

}
