/*
 * Builds two permission checks on a single canAccess test: one throws when a resource is refused,
 * the other filters a collection down to the resources that pass.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.exception.WithoutPermissionException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public abstract class AbstractPermission implements Permission {

	@Override
	public void	checkSecurity(Object resource) throws SecurityException {
		if (!canAccess(resource)){
			throw new WithoutPermissionException(resource);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<?> getAccessible(Collection<?> resources) {
		// The result is a HashSet, so equal resources collapse into one and input order is lost;
		// an empty input gives an empty set.
		Collection accessibles = new HashSet();

		for (Iterator iterator = resources.iterator();iterator.hasNext();) {
			Object resource = iterator.next();

			if (canAccess(resource)){
				accessibles.add(resource);
			}
		}

		return accessibles;
	}

}
