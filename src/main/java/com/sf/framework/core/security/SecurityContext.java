package com.sf.framework.core.security;

/**
 * 安全性上下文
 * 
 */
public interface SecurityContext
{
	/**
	 * 获取登录级别
	 * 
	 * @return 登录级别
	 */
	public LoginLevel getLoginLevel();

	/**
	 * 获取登录身份
	 * 
	 * @return 登录人士对象实例或null
	 */
	public Object getIdentity();

	/**
	 * 获取权限实例
	 * 
	 * @return 权限实例
	 */
	public Permission getPermission();

	/**
	 * 获取指定权限实例
	 * 
	 * @param permId 权限实例编号
	 * @return 指定的权限实例
	 */
	public Permission getPermission(String permId);
}
