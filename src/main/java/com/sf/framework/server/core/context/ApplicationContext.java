/*
 * Holds the servlet context in a static volatile singleton that init replaces and destroy clears.
 */
package com.sf.framework.server.core.context;

import javax.servlet.ServletContext;

/**
 * @description: 框架的应用上下文, 由FrameworkListener在容器启动时初始化
 */
public class ApplicationContext {

	private static volatile ApplicationContext context;

	private final ServletContext servletContext;

	private ApplicationContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	public static void init(ServletContext servletContext) {
		// Calling init again replaces the context, and volatile makes the new one visible to other
		// threads.
		context = new ApplicationContext(servletContext);
	}

	public static void destroy() {
		context = null;
	}

	public static ApplicationContext getContext() {
		// Returns null before init and after destroy.
		return context;
	}

	public ServletContext getServletContext() {
		return servletContext;
	}
}
