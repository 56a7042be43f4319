/*
 * Action with no logic of its own: execute always returns success, so the request goes to whatever
 * result that name is mapped to.
 */
package com.sf.framework.server.core.action;

import com.sf.framework.server.base.action.BaseAction;

/**
 * <p>Description: 跳转到页面</p>
 */
public class ForwardAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	@Override
	public String execute() throws Exception {
		return "success";
	}
}
