/*
 * Abstract base for Struts 2 interceptors that adds a logger named after the concrete subclass;
 * subclasses still implement intercept.
 */
package com.sf.framework.server.base.interceptor;

import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseInterceptor extends AbstractInterceptor {

	protected Logger log = LoggerFactory.getLogger(this.getClass());
}
