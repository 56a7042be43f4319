/*
 * Common base for Struts2 actions; it extends ActionSupport without adding behavior.
 */
package com.sf.framework.server.base.action;

import com.opensymphony.xwork2.ActionSupport;

/**
 * <p>Description: Action的基类</p>
 */
public class BaseAction extends ActionSupport {

	private static final long serialVersionUID = 1L;
}
