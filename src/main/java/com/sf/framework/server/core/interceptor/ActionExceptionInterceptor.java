package com.sf.framework.server.core.interceptor;

/**
 * 统一异常拦截器
 */
public class ActionExceptionInterceptor
{
}
