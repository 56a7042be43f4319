package com.sf.framework.core.service.impl;

import java.util.Collection;

/**
 * Description:权限检测接口
 */

public interface Permission {
	/**
	 * 检测权限
	 * 
	 * @param target
	 */
	public void checkSecurity(Object target) throws SecurityException;

	/**
	 * 检测是否可以访问
	 * 
	 * @param target
	 * @return
	 */
	public boolean canAccess(Object target);

	/**
	 * 根据权限过滤集合
	 * 
	 * @param targets
	 */
	public Collection<?> getAccessible(Collection<?> targets);
}
