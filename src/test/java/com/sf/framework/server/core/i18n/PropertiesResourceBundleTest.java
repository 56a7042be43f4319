/*
 * Tests how PropertiesResourceBundle looks up values and lists keys. A child bundle answers from
 * its own properties first and falls back to its parent for keys it lacks. Its keys come before
 * parent-only keys.
 */
package com.sf.framework.server.core.i18n;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class PropertiesResourceBundleTest {

	/**
	 * Arguments alternate key then value, so an odd count throws ArrayIndexOutOfBoundsException at
	 * pairs[i + 1].
	 */
	private static Properties properties(String... pairs) {
		Properties properties = new Properties();
		for (int i = 0; i < pairs.length; i += 2) {
			properties.setProperty(pairs[i], pairs[i + 1]);
		}
		return properties;
	}

	@Test
	public void ownKeysFirstThenParentFallback() {
		PropertiesResourceBundle parent = new PropertiesResourceBundle(properties("title", "Parent", "bye", "Bye"));
		PropertiesResourceBundle bundle = new PropertiesResourceBundle(properties("title", "Child", "hello", "Hello"));
		bundle.setParent(parent);

		assertEquals("Child", bundle.getString("title"));
		assertEquals("Bye", bundle.getString("bye"));
		List<String> keys = Collections.list(bundle.getKeys());
		// "title" exists in both bundles but is listed once, so the count is 3, not 4.
		assertEquals(3, keys.size());
		assertEquals(new HashSet<String>(Arrays.asList("title", "hello", "bye")), new HashSet<String>(keys));
		// Only the parent-only key's last position is checked; the two child keys are compared as
		// a set, so their order is not fixed.
		assertEquals("bye", keys.get(2));
	}

	@Test
	public void withoutParentOnlyOwnKeys() {
		assertEquals(Arrays.asList("k"), Collections.list(new PropertiesResourceBundle(properties("k", "v")).getKeys()));
		// A bundle built with null properties yields an empty enumeration instead of failing.
		assertEquals(0, Collections.list(new PropertiesResourceBundle(null).getKeys()).size());
	}
}
