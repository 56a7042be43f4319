/*
 * Deny-list permission: a resource can be accessed unless it is in the given collection, and a
 * null collection allows everything.
 */
package com.sf.framework.core.service.impl;

import java.util.Collection;
import java.util.Collections;

/**
 * <b>描述:</b>无法访问某些资源的权限<br>
 */
public class UnaccessiblePermission extends AbstractPermission {
	private static final long serialVersionUID = 1L;
	private final Collection<?> resources;

	public UnaccessiblePermission(Collection<?> resources) {
		if (resources == null) {
			this.resources = Collections.emptySet();
		} else {
			// Kept as given rather than copied, so later changes to the caller's collection change
			// what canAccess returns.
			this.resources = resources;
		}
	}

	@Override
	public boolean canAccess(Object resource) {
		return !resources.contains(resource);
	}

}
