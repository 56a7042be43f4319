package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IExpressionEngine;

import java.util.Map;

public class JspExpressionEngine implements IExpressionEngine {

	@Override
	public Object evaluate(final String expression, final Map<String, Object> variables) {
		return null;
	}

}
