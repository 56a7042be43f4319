/*
 * Writes a BaseException to a servlet response as one plain-text line made of its code, a colon
 * and its message.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.exception.BaseException;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

public class ExceptionManager {

	public static void handleServletException(final ServletRequest request,final ServletResponse response,final BaseException exception){
		// Status 500 is set only for HTTP responses; other response types still get the text body.
		if (response instanceof HttpServletResponse) {
			((HttpServletResponse) response).setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		// Must come before getWriter, because a charset set after the writer is obtained no longer
		// changes its encoding.
		response.setContentType("text/plain; charset=UTF-8");
		try {
			PrintWriter writer = response.getWriter();
			writer.print(exception.getCode() + ": " + exception.getMessage());
			writer.flush();
		} catch (IOException e) {
			// IOException is rethrown unchecked, so callers need no checked handling.
			throw new IllegalStateException(e);
		}
	}
}
