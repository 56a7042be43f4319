/*
 * Round-trips one awkward string through three text coders, each with an exact expected encoding.
 * It also round-trips the string through two keyed coders: another instance with the same key
 * string must decode the result, and one with a different key must throw IllegalArgumentException.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sf.framework.core.service.ICoder;

import org.junit.Test;

public class CoderTest {
	private static final String TEXT = "<a href=\"x?y=1&z=2\">'中文' \\ \t</a>";

	private static String roundTrip(ICoder coder) {
		String code = coder.encode(TEXT);
		assertEquals(TEXT, coder.decode(code));
		return code;
	}

	@Test
	public void textCodersEscapeAndReverse() {
		// Only the angle brackets, double quotes and ampersand are escaped; the apostrophe, CJK
		// text, backslash and tab pass through unchanged.
		assertEquals("&lt;a href=&quot;x?y=1&amp;z=2&quot;&gt;'中文' \\ \t&lt;/a&gt;", roundTrip(new HtmlCoder()));
		// Form encoding uses the UTF-8 bytes of each character, so 中 becomes %E4%B8%AD, and a
		// space becomes +.
		assertEquals("%3Ca+href%3D%22x%3Fy%3D1%26z%3D2%22%3E%27%E4%B8%AD%E6%96%87%27+%5C+%09%3C%2Fa%3E", roundTrip(new UrlCoder()));
		assertEquals("<a href=\\\"x?y=1&z=2\\\">'\\u4E2D\\u6587' \\\\ \\t</a>", roundTrip(new StringCoder()));
	}

	@Test
	public void sameKeyReadsOtherInstanceWrongKeyFails() {
		ICoder[][] pairs = { { new AesCoder("secret"), new AesCoder("secret"), new AesCoder("other") },
				{ new RasCoder("secret"), new RasCoder("secret"), new RasCoder("other") } };
		for (ICoder[] coders : pairs) {
			String code = coders[0].encode(TEXT);
			assertNotEquals(TEXT, code);
			// Keyed output must stay within the Base64 alphabet.
			assertTrue(code.matches("[A-Za-z0-9+/=]+"));
			assertEquals(TEXT, coders[1].decode(code));
			try {
				coders[2].decode(code);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void randomKeyCodersRoundTrip() {
		roundTrip(new AesCoder());
		roundTrip(new RasCoder());
	}
}
