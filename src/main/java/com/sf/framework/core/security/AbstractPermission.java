/*
 * Derives checkSecurity and getAccessible from the one abstract canAccess test, so subclasses
 * supply only that test. When canAccess denies a resource, checkSecurity throws
 * WithoutPermissionException.
 */
package com.sf.framework.core.security;

import com.sf.framework.core.exception.WithoutPermissionException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 权限接口抽象实现
 * 
 */
public abstract class AbstractPermission implements Permission
{
	@Override
	public void checkSecurity(Object resource) throws SecurityException
	{
		if (!canAccess(resource))
		{
			throw new WithoutPermissionException(resource);
		}
	}

	@Override
	public Collection<?> getAccessible(Collection<?> resources)
	{
		// Collecting into a HashSet drops duplicates and the input order.
		Collection<Object> accessibles = new HashSet<Object>();
		Iterator<?> iterator = resources.iterator();
		while (iterator.hasNext())
		{
			Object resource = iterator.next();
			if(canAccess(resource))
			{
				accessibles.add(resource);
			}
		}
		return accessibles;
	}
}
