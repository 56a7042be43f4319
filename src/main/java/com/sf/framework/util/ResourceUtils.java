/*
 * Opens a named resource as a stream or as loaded Properties. It tries the classpath first and
 * falls back to the filesystem.
 */
package com.sf.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ResourceUtils {

	public static InputStream getResourceAsInputStream(String resource) throws IOException {
		try {
			InputStream inStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);

			if (inStream == null) {
				throw new IOException("ClassPath Not Found: " + resource);
			}
			return inStream;
		} catch (Exception e) {
			return new FileInputStream(new File(resource));
		}
	}

	public static Properties getResourceAsProperties(String resource) throws IOException {
		Properties properties = new Properties();

		// The stream is closed after loading, even when loading fails.
		try (InputStream in = getResourceAsInputStream(resource)) {
			properties.load(in);
		}

		return properties;
	}

}
