/*
 * Logs messages at the debug, info, warn and error levels, with some overloads also taking a
 * throwable. It also reports which levels are enabled, fatal included.
 */
package com.sf.framework.core.service;

/**
 * 日志记录器接口
 * 
 */
public interface ILogger
{
	public void debug(String msg);

	public void debug(String msg, Throwable t);

	public void info(String msg);

	public void warn(String msg);

	public void warn(String msg, Throwable t);

	public void error(String msg);

	public void error(String msg, Throwable t);

	public boolean isDebugEnabled();

	public boolean isInfoEnabled();

	public boolean isWarnEnabled();

	public boolean isErrorEnabled();

	public boolean isFatalEnabled();
}
