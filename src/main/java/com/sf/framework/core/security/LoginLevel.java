/*
 * Enumerates the three login levels that a SecurityContext reports.
 */
package com.sf.framework.core.security;

/**
 * 登录级别
 * 
 */
public enum LoginLevel
{
	AnonymousLogin, LcoalLogin, ServerLogin
}
