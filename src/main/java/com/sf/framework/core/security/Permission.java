package com.sf.framework.core.security;

import java.util.Collection;

/**
 * 权限接口
 * 
 */
public interface Permission
{
	/**
	 * 检查访问权限
	 * 
	 * @param resource 资源对象
	 * @exception SecurityException 
	 */
	public void checkSecurity(Object resource) throws SecurityException;

	/**
	 * 是否可以访问
	 * 
	 * @param resource 资源对象
	 * @return 若有访问权限则true，否则false
	 */
	public boolean canAccess(Object resource);

	/**
	 * 过滤出有权访问的资源对象
	 * 
	 * @param resources 资源对象集
	 * @return 有访问权限的资源对象集
	 */
	public Collection<?> getAccessible(Collection<?> resources);
}
