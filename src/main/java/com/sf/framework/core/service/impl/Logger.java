/*
 * Declares the logging contract: debug, warn and error each take a message with an optional
 * Throwable, info takes only a message, and five level checks include fatal.
 */
package com.sf.framework.core.service.impl;

/**
 * Description:日志组件增强接口
 */
public interface Logger {
   public void debug(String msg);

   public void debug(String msg, Throwable throwable);

   public void info(String msg);

   public void warn(String msg);

   public void warn(String msg, Throwable throwable);

   public void error(String msg);

   public void error(String msg, Throwable throwable);

   public boolean isDebugEnabled();

   public boolean isInfoEnabled();

   public boolean isWarnEnabled();

   public boolean isErrorEnabled();

   public boolean isFatalEnabled();
}
