package com.sf.framework.core.service.impl;

import java.util.Map;

public interface ExpressionEngine {

	public Object evaluate(String epxression, Map<String,Object> variables);

}
