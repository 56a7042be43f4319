/*
 * DBStructureException is a DaoException whose every constructor passes the fixed code 99906002 to
 * the superclass, with an optional message or causing throwable.
 */
package com.sf.framework.core.exception.db;

import com.sf.framework.core.exception.DaoException;

public class DBStructureException extends DaoException
{
	private static final long serialVersionUID = 1L;

	public DBStructureException()
	{
		super(99906002);
	}

	public DBStructureException(String originalMessage)
	{
		super(originalMessage, 99906002);
	}

	public DBStructureException(Throwable originalException)
	{
		super(originalException, 99906002);
	}
}
