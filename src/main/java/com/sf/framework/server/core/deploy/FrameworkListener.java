/*
 * Ties ApplicationContext to the container lifecycle: init receives the ServletContext when the
 * web app starts, and destroy is called when it stops.
 */
package com.sf.framework.server.core.deploy;

import com.sf.framework.server.core.context.ApplicationContext;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 *
 * @description: 监听Serlvet容器启动，将框架上下文信息读入到内存中
 * 
 */
public class FrameworkListener implements ServletContextListener {
	
	@Override
	public void contextInitialized(ServletContextEvent e) {
		ServletContext sc = e.getServletContext();
		ApplicationContext.init(sc);
	}

	@Override
	public void contextDestroyed(ServletContextEvent e) {
		ApplicationContext.destroy();
	}
}
