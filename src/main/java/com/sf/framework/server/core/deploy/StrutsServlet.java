/*
 * Abstract servlet base whose init runs a one-time framework warm-up: it asks ModuleContext,
 * RoleContext and the department cache from CacheManager for data, and discards the results. A
 * static flag, checked under the StrutsServlet class lock, lets only the first initializing
 * instance run the warm-up.
 */
package com.sf.framework.server.core.deploy;

import com.sf.framework.server.core.cache.CacheManager;
import com.sf.framework.server.core.security.ModuleContext;
import com.sf.framework.server.core.security.RoleContext;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * @description: Servlet首次初始化时执行框架的初始化(模块缓存、角色缓存、部门缓存), 整个应用只执行一次
 */
public abstract class StrutsServlet extends HttpServlet {
	private static final long serialVersionUID = -6035703396662036358L;

	private static boolean isInitFramework = false;
	
	private final Log logger= LogFactory.getLog(StrutsServlet.class);
	
	@Override
	public void init() throws ServletException {
		super.init();
		// The lock and the flag belong to StrutsServlet itself, so servlets of different
		// subclasses share a single run. If initFramework throws, the flag stays false and the
		// next init tries again.
		synchronized (StrutsServlet.class) {
			if (!isInitFramework) {
				initFramework();
				isInitFramework = true;
			}
		}
	}

	private void initFramework() {
		// 这里放置一些框架初始化时需要执行的事务如初始化缓存等
		if(logger.isDebugEnabled()){
			logger.debug("[##################] begin to init Framework ...");
		}
		if(logger.isDebugEnabled()){
			logger.debug("[##################] init Module Cache ...");
		}
		// The calls run in module, role, department order, and their return values are dropped.
		ModuleContext.getModuleCacheMap();
		if(logger.isDebugEnabled()){
			logger.debug("[##################] init Role Cache ...");
		}
		RoleContext.get();
		if(logger.isDebugEnabled()){
			logger.debug("[##################] init Department Cache ...");
		}
		CacheManager.getInstance().getCache("_department_cache_region").getData("");
	}
}
