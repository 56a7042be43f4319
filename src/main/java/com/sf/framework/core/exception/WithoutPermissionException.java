/*
 * Security exception for denied access; the message ends with the resource's string form, so a
 * null resource gives the text null.
 */
package com.sf.framework.core.exception;

/**
 * 无访问权限异常
 * 
 */
public class WithoutPermissionException extends SecurityException
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param resource 无权访问的资源对象
	 */
	public WithoutPermissionException(Object resource)
	{
		super("Without permission to access: " + resource);
	}
}
