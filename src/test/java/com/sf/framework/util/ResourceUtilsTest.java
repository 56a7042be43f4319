/*
 * Checks that ResourceUtils loads Properties both from a classpath resource name and from an
 * absolute file path, and that a missing resource raises IOException.
 */
package com.sf.framework.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class ResourceUtilsTest {

	@Test
	public void loadsFromClasspathThenFromFilePath() throws IOException {
		// Needs resource-utils.properties with greeting=hello on the test classpath.
		assertEquals("hello", ResourceUtils.getResourceAsProperties("resource-utils.properties").getProperty("greeting"));

		File file = File.createTempFile("resource-utils", ".properties");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write("greeting=from file\n");
		// Closing flushes the write, so the file holds its content before it is read.
		writer.close();
		assertEquals("from file", ResourceUtils.getResourceAsProperties(file.getAbsolutePath()).getProperty("greeting"));
	}

	@Test(expected = IOException.class)
	public void missingResourceFails() throws IOException {
		ResourceUtils.getResourceAsInputStream("no/such/resource.properties");
	}
}
