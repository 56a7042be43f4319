/*
 * Evaluates an OGNL expression with the variable map as its root object, and rethrows OGNL
 * failures as IllegalArgumentException whose message is the expression.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IExpressionEngine;

import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

public class OgnlExpressionEngine implements IExpressionEngine {

	/**
	 * 以变量表为根对象求OGNL表达式的值
	 */
	public Object evaluate(String expression, Map<String, Object> variables) {
		try {
			return Ognl.getValue(expression, variables);
		} catch (OgnlException e) {
			throw new IllegalArgumentException(expression, e);
		}
	}

}
