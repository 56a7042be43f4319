/*
 * Checks that the MD5 and SHA digests of abc come back as lowercase hex, and that the UUID
 * randomizer returns canonical UUID strings that differ between calls.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.UUID;

import org.junit.Test;

public class EncoderTest {

	@Test
	public void digestsGiveKnownLowercaseHex() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", new Md5Encoder().encode("abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new ShaEncoder().encode("abc"));
	}

	@Test
	public void uuidRandomizerGivesDistinctUuids() {
		UuidRandomizer randomizer = new UuidRandomizer();
		String first = randomizer.generate();
		// Parsing and reprinting fails on any non-canonical form.
		assertEquals(first, UUID.fromString(first).toString());
		assertNotEquals(first, randomizer.generate());
	}
}
