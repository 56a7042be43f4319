package com.sf.framework.core.service.impl;

/**
 * <b>描述:</b>安全上下文接口<br>
 */
public interface SecurityContext {
	/**
	 * <b>功能:</b>获取用户的登录等级<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @return
	 */
	LoginLevel getLoginLevel();

	/**
	 * <b>功能:</b>获取登录者身份标识<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @return
	 */
	Object getIdentity();

	/**
	 * <b>功能:</b>获取用户的权限<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @return
	 */
	Permission getPermission();

	/**
	 * <b>功能:</b>获取用户某个资源的权限<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param resource
	 * @return
	 */
	Permission getPermission(String resource);
}
