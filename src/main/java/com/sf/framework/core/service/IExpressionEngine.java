/*
 * Evaluates an expression string against a named-value model, returning any object.
 */
package com.sf.framework.core.service;

import java.util.Map;

/**
 * 表达式引擎接口
 * 
 */
public interface IExpressionEngine
{
	public Object evaluate(String expression, Map<String, Object> model);
}
