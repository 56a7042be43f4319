/*
 * DBOperationException is a DaoException whose every constructor passes the fixed code 99906003 to
 * the superclass, with an optional message or causing throwable.
 */
package com.sf.framework.core.exception.db;

import com.sf.framework.core.exception.DaoException;

public class DBOperationException extends DaoException
{
	private static final long serialVersionUID = 1L;

	public DBOperationException()
	{
		super(99906003);
	}

	public DBOperationException(String originalMessage)
	{
		super(originalMessage, 99906003);
	}

	public DBOperationException(Throwable originalException)
	{
		super(originalException, 99906003);
	}
}
