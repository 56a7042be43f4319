package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IExpressionEngine;

import java.util.Map;

public class OgnlExpressionEngine implements IExpressionEngine {

	/**
	 * 表达式求值尚未实现，始终返回null
	 */
	public Object evaluate(String expression, Map<String, Object> variables) {
		return null;
	}

}
