/*
 * Reads the module data stored under a fixed key in the module cache region, cast to Map. It
 * throws NullPointerException if that cache was never registered.
 */
package com.sf.framework.server.core.security;

import com.sf.framework.server.core.cache.CacheManager;

import java.util.Map;

/**
 * <p>Description: 模块上下文, 模块数据来自模块缓存</p>
 */
public class ModuleContext {

	private static final String MODULE_CACHE_REGION = "_module_cache_region";

	public static Map<?, ?> getModuleCacheMap() {
		return (Map<?, ?>) CacheManager.getInstance().getCache(MODULE_CACHE_REGION).getData("");
	}
}
