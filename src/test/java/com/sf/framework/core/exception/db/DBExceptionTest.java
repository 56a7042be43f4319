/*
 * Checks that each of the four database exception types reports the expected code, message and
 * cause, whether it is built with no argument, with a message or with a cause.
 */
package com.sf.framework.core.exception.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sf.framework.core.exception.DaoException;

import org.junit.Test;

public class DBExceptionTest {

	@Test
	public void eachDbExceptionCarriesItsCodeMessageAndCause() {
		IllegalStateException cause = new IllegalStateException("down");
		DaoException[][] all = {
				{ new DBConnectionException(), new DBConnectionException("m"), new DBConnectionException(cause) },
				{ new DBStructureException(), new DBStructureException("m"), new DBStructureException(cause) },
				{ new DBOperationException(), new DBOperationException("m"), new DBOperationException(cause) },
				{ new DBUnkownException(), new DBUnkownException("m"), new DBUnkownException(cause) } };
		for (int i = 0; i < all.length; i++) {
			for (DaoException e : all[i]) {
				// Codes follow row order: row 0 (connection) expects 99906001 and row 3
				// (DBUnkownException) expects 99906004, whichever constructor was used.
				assertEquals(99906001 + i, e.getCode());
			}
			assertEquals("m", all[i][1].getMessage());
			assertSame(cause, all[i][2].getCause());
		}
	}
}
