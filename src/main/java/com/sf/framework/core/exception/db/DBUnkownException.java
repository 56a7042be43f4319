/*
 * DBUnkownException is a DaoException whose every constructor passes the fixed code 99906004 to
 * the superclass, with an optional message or cause.
 */
package com.sf.framework.core.exception.db;

import com.sf.framework.core.exception.DaoException;

public class DBUnkownException extends DaoException
{
	private static final long serialVersionUID = 1L;

	public DBUnkownException()
	{
		super(99906004);
	}

	public DBUnkownException(String originalMessage)
	{
		super(originalMessage, 99906004);
	}

	public DBUnkownException(Throwable originalException)
	{
		super(originalException, 99906004);
	}
}
