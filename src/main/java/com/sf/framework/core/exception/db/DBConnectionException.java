/*
 * DBConnectionException is a DaoException whose every constructor passes the fixed code 99906001
 * to the superclass, with an optional message or causing throwable.
 */
package com.sf.framework.core.exception.db;

import com.sf.framework.core.exception.DaoException;

public class DBConnectionException extends DaoException
{
	private static final long serialVersionUID = 1L;

	public DBConnectionException()
	{
		super(99906001);
	}

	public DBConnectionException(String originalMessage)
	{
		super(originalMessage, 99906001);
	}

	public DBConnectionException(Throwable originalException)
	{
		super(originalException, 99906001);
	}
}
