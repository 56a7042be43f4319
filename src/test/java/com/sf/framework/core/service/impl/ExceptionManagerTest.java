/*
 * Checks that handleServletException answers with status 500 and a body made of the exception's
 * code, a colon and its message, so a DBConnectionException with message no database gives
 * 99906001: no database.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertEquals;

import com.sf.framework.core.exception.db.DBConnectionException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ExceptionManagerTest {

	@Test
	public void writesCodeAndMessageWithStatus500() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		ExceptionManager.handleServletException(new MockHttpServletRequest(), response, new DBConnectionException("no database"));
		assertEquals(500, response.getStatus());
		assertEquals("99906001: no database", response.getContentAsString());
	}
}
