/*
 * Runs the same checks on two UnaccessiblePermission classes, one from the security package and
 * one from the service implementation package, each built with the forbidden list [secret]. For
 * both, canAccess, getAccessible and checkSecurity must agree on which resources are refused.
 */
package com.sf.framework.core.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sf.framework.core.exception.WithoutPermissionException;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class PermissionTest {

	@Test
	public void bothPermissionsFilterAndRefuseForbiddenResources() {
		Permission core = new UnaccessiblePermission(Arrays.asList("secret"));
		com.sf.framework.core.service.impl.Permission impl = new com.sf.framework.core.service.impl.UnaccessiblePermission(Arrays.asList("secret"));

		assertFalse(core.canAccess("secret"));
		assertTrue(core.canAccess("public"));
		assertFalse(impl.canAccess("secret"));
		assertTrue(impl.canAccess("public"));

		HashSet<String> expected = new HashSet<String>(Arrays.asList("a", "b"));
		// Equality with a HashSet needs getAccessible to return a Set, so only membership is
		// checked: secret is dropped, a and b stay, and their order is not tested.
		assertEquals(expected, core.getAccessible(Arrays.asList("a", "secret", "b")));
		assertEquals(expected, impl.getAccessible(Arrays.asList("a", "secret", "b")));

		core.checkSecurity("public");
		impl.checkSecurity("public");
		try {
			core.checkSecurity("secret");
			fail();
		} catch (WithoutPermissionException e) {
			assertTrue(e.getMessage().contains("secret"));
		}
		try {
			impl.checkSecurity("secret");
			fail();
		} catch (WithoutPermissionException e) {
			assertTrue(e.getMessage().contains("secret"));
		}
	}
}
