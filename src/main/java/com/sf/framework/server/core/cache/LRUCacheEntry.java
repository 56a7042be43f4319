/*
 * Cache entry that tracks its last access time. Expiry is measured from that time, and entries
 * sort with the oldest access first through compareTo.
 */
package com.sf.framework.server.core.cache;

/**
 * Less Recent Used的Cache节点,在原有的CacheEntry上增加了lastAccessTime属性
 * 
 */
public class LRUCacheEntry extends CacheEntry implements Comparable<LRUCacheEntry> {
	
	long lastAccessTime = System.currentTimeMillis();

	// 获取缓存的上一次使用时间
	public long getLastAccessTime() {
		return lastAccessTime;
	}

	// 设置缓存的最后一次使用时间
	public void setLastAccessTime(long time) {
		this.lastAccessTime = time;
	}
	
	// 判断缓存是否过期, 如果对象在缓存的时间超过ttl, 表示过期
	public boolean isExpired(long ttl) {
    	if (ttl < 0) {
    		return false;
    	}
        // This measures idle time, not age: with a ttl of 60000, an entry left untouched for 61
        // seconds is expired, and setting lastAccessTime starts the count again.
        return System.currentTimeMillis() - lastAccessTime > ttl;
    }

	// LRUCacheEntry之间的比较, 用于排序
	@Override
	public int compareTo(LRUCacheEntry o) {
		// Ascending order puts the least recently accessed entry first; equal times compare as 0.
		if (lastAccessTime > o.getLastAccessTime()) {
			return 1;
		} else if (lastAccessTime < o.getLastAccessTime()) {
			return -1;
		} else {
			return 0;	
		}
	}

}
