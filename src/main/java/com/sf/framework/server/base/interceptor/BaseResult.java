/*
 * Abstract base for Struts 2 results that adds a logger named after the concrete subclass;
 * subclasses still supply doExecute.
 */
package com.sf.framework.server.base.interceptor;

import com.opensymphony.xwork2.Result;

import org.apache.struts2.dispatcher.StrutsResultSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseResult extends StrutsResultSupport implements Result {

	protected Logger log = LoggerFactory.getLogger(this.getClass());
}
