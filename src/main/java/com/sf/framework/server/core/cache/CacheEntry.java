/*
 * Mutable holder for one cached value; data is package-visible and may be null.
 */
package com.sf.framework.server.core.cache;

/**
 * 缓存节点, 保存被缓存的数据
 */
public class CacheEntry {

	Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
