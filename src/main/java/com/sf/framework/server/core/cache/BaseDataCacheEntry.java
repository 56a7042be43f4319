/*
 * Cache entry that records its creation time and counts as expired once more than ttl milliseconds
 * have passed since then; a negative ttl never expires.
 */
package com.sf.framework.server.core.cache;

public class BaseDataCacheEntry extends CacheEntry{
	
	long createTime = System.currentTimeMillis();
	  
    public boolean isExpired(long ttl) {
    	if (ttl < 0) {
    		return false;
    	}
        return System.currentTimeMillis() - createTime > ttl;
    }

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	
	
}
