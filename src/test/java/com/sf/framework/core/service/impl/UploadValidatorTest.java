/*
 * Checks the upload validators. The size limit is inclusive, so a 10-byte file passes with maximum
 * 10 and fails with 9. The type check compares the extension without regard to case.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UploadValidatorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void sizeValidatorComparesWithMaximum() throws IOException {
		File file = folder.newFile("data.bin");
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[10]);
		out.close();
		SizeUploadValidator validator = new SizeUploadValidator();
		validator.setMaxSize(10);
		assertTrue(validator.isAccept(file));
		validator.setMaxSize(9);
		assertFalse(validator.isAccept(file));
	}

	@Test
	public void typeValidatorAcceptsListedExtensionsIgnoringCase() throws IOException {
		TypeUploadValidator validator = new TypeUploadValidator();
		validator.setTypes(new String[] { "JPG", "png" });
		// These files are never created, so the type decision rests on the name alone.
		assertTrue(validator.isAccept(new File("photo.jpg")));
		assertTrue(validator.isAccept(new File("logo.PNG")));
		assertFalse(validator.isAccept(new File("run.exe")));
		// A bare name jpg has no extension and is refused.
		assertFalse(validator.isAccept(new File("jpg")));
	}
}
