/*
 * Unchecked exception base that carries an integer error code along with the usual message or
 * cause.
 */
package com.sf.framework.core.exception;

/**
 * 带错误码的异常基类
 * 
 */
public class BaseException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/**
	 * 错误码
	 */
	private final int code;

	/**
	 * Sets only the code; the message and cause stay null.
	 */
	public BaseException(int code)
	{
		this.code = code;
	}

	public BaseException(String message, int code)
	{
		super(message);
		this.code = code;
	}

	public BaseException(Throwable cause, int code)
	{
		super(cause);
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
