/*
 * Evaluates expressions over the same variable map with the OGNL engine and the JSP EL engine.
 * OGNL takes bare expressions, keeps integer results as Integer and reports a malformed expression
 * as IllegalArgumentException. EL needs the ${} wrapper and returns integer sums as Long.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ExpressionEngineTest {

	/**
	 * Public, with a getter, so both engines can read user.name.
	 */
	public static class User {
		public String getName() {
			return "Li";
		}
	}

	private static Map<String, Object> variables() {
		Map<String, Object> variables = new HashMap<String, Object>();
		variables.put("a", 2);
		variables.put("b", 3);
		variables.put("user", new User());
		return variables;
	}

	@Test
	public void ognlEvaluatesOverVariables() {
		OgnlExpressionEngine engine = new OgnlExpressionEngine();
		assertEquals(5, engine.evaluate("a + b", variables()));
		// Multiplication binds first, so a * b gives 6 before it is joined to the string.
		assertEquals("Li:6", engine.evaluate("user.name + ':' + a * b", variables()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void ognlRejectsBadExpression() {
		new OgnlExpressionEngine().evaluate("a +", variables());
	}

	@Test
	public void elEvaluatesOverVariables() {
		JspExpressionEngine engine = new JspExpressionEngine();
		assertEquals(5L, engine.evaluate("${a + b}", variables()));
		assertEquals("Li", engine.evaluate("${user.name}", variables()));
	}
}
