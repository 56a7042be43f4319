/*
 * Unchecked exception for a configuration error, carrying only a message.
 */
package com.sf.framework.core.exception;

/**
 * 配置错误异常
 * 
 */
public class ConfigException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public ConfigException(String message)
	{
		super(message);
	}
}
