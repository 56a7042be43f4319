/*
 * Contract for evaluating an expression string against a map of named variables.
 */
package com.sf.framework.core.service.impl;

import java.util.Map;

public interface ExpressionEngine {

	public Object evaluate(String expression, Map<String,Object> variables);

}
