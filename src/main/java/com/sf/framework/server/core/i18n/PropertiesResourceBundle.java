/*
 * Exposes a Properties object as a ResourceBundle, so its entries can be looked up through the
 * standard bundle API and chained to a parent bundle.
 */
package com.sf.framework.server.core.i18n;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

public class PropertiesResourceBundle extends ResourceBundle {
	private Properties properties;

	public PropertiesResourceBundle(Properties properties) {
		// A null argument becomes an empty Properties, so later lookups never dereference null.
		this.properties = (properties == null) ? new Properties()
				: properties;
	}

	public Object handleGetObject(String key) {

		if (key == null) {
			return null;
		}
		return properties.get(key);
	}

	/**
	 * The casts let the Properties key set, typed as Object keys, be passed as a set of String
	 * keys.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Enumeration<String> getKeys() {
		ResourceBundle parent = this.parent;
		return new ResourceBundleEnumeration((Set<String>) (Set) properties.keySet(),
				(parent != null) ? parent.getKeys() : null);
	}

	/**
	 * Makes the protected ResourceBundle.setParent callable from outside, so bundles can be
	 * linked.
	 */
	public void setParent(ResourceBundle parent) {
		super.setParent(parent);
	}
}
