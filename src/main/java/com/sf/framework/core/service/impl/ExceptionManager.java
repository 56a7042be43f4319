package com.sf.framework.core.service.impl;

import com.sf.framework.core.exception.BaseException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class ExceptionManager {

	public static void handleServletException(final ServletRequest request,final ServletResponse response,final BaseException exception){
	}
}
