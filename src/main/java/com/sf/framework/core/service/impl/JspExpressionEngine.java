/*
 * Evaluates an EL expression after exposing each map entry as a named bean in a new ELProcessor,
 * then reads the value through the processor's context.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IExpressionEngine;

import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ELProcessor;

public class JspExpressionEngine implements IExpressionEngine {

	@Override
	public Object evaluate(final String expression, final Map<String, Object> variables) {
		// A new processor on each call keeps the variables of one evaluation out of the next.
		final ELProcessor processor = new ELProcessor();
		for (Map.Entry<String, Object> variable : variables.entrySet()) {
			processor.defineBean(variable.getKey(), variable.getValue());
		}
		final ELContext context = processor.getELManager().getELContext();
		// The text is parsed as a value expression, so it needs ${...} delimiters; for example
		// "a.b" without them comes back as the literal string "a.b".
		return ELManager.getExpressionFactory().createValueExpression(context, expression, Object.class).getValue(context);
	}

}
