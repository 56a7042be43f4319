/*
 * Denies access to exactly the resources in the given collection and allows everything else,
 * testing membership with the collection's contains.
 */
package com.sf.framework.core.security;

import java.util.Collection;
import java.util.Collections;

/**
 * 不可访问的权限
 * 
 */
public class UnaccessiblePermission extends AbstractPermission
{
	private static final long serialVersionUID = 1L;
	/**
	 * 不可访问的资源对象集
	 */
	private final Collection<?> resources;

	/**
	 * 构造函数
	 * 
	 * @param resources 不可访问的资源对象集
	 */
	public UnaccessiblePermission(Collection<?> resources)
	{
		// A null collection becomes an empty set, so every resource is then allowed.
		if (resources == null)
		{
			this.resources = Collections.emptySet();
		}
		else
		{
			this.resources = resources;
		}
	}

	@Override
	public boolean canAccess(Object resource)
	{
		return !resources.contains(resource);
	}

}
