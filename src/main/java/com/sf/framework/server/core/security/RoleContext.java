/*
 * Returns the role data cached under a fixed key in the role cache region. It fails with
 * NullPointerException if that region was never registered.
 */
package com.sf.framework.server.core.security;

import com.sf.framework.server.core.cache.CacheManager;

/**
 * <p>Description: 角色上下文, 角色数据来自角色缓存</p>
 */
public class RoleContext {

	private static final String ROLE_CACHE_REGION = "_role_cache_region";

	public static Object get() {
		return CacheManager.getInstance().getCache(ROLE_CACHE_REGION).getData("");
	}
}
