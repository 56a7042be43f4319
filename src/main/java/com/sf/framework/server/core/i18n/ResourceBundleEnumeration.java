/*
 * Enumerates a bundle's own keys, then the parent keys that are not in the own set.
 * hasMoreElements fetches one key ahead into next, and nextElement hands that key out and clears
 * it.
 */
package com.sf.framework.server.core.i18n;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * 先枚举自身的键, 再枚举父ResourceBundle中不重复的键
 */
public class ResourceBundleEnumeration implements Enumeration<String> {
	private final Set<String> set;
	private final Iterator<String> iterator;
	private final Enumeration<String> parentKeys;
	private String next;

	public ResourceBundleEnumeration(Set<String> set, Enumeration<String> parentKeys) {
		this.set = set;
		this.iterator = set.iterator();
		this.parentKeys = parentKeys;
	}

	public boolean hasMoreElements() {
		// Repeated calls without nextElement keep the same fetched key.
		if (next == null) {
			if (iterator.hasNext()) {
				next = iterator.next();
			} else if (parentKeys != null) {
				while (next == null && parentKeys.hasMoreElements()) {
					next = parentKeys.nextElement();
					// Parent keys already in the own set are skipped; for example, own {a} with
					// parent keys a, b yields a, then b.
					if (set.contains(next)) {
						next = null;
					}
				}
			}
		}
		return next != null;
	}

	public String nextElement() {
		if (!hasMoreElements()) {
			throw new NoSuchElementException();
		}
		String result = next;
		next = null;
		return result;
	}
}
