/*
 * Data access exception that adds nothing to BaseException; each constructor passes its message or
 * cause and error code through unchanged.
 */
package com.sf.framework.core.exception;

/**
 * 数据访问异常
 * 
 */
public class DaoException extends BaseException
{
	private static final long serialVersionUID = 1L;

	public DaoException(int code)
	{
		super(code);
	}

	public DaoException(String message, int code)
	{
		super(message, code);
	}

	public DaoException(Throwable cause, int code)
	{
		super(cause, code);
	}
}
