/*
 * Fills a template with a named-value model, returning a string or writing to a Writer, from
 * template text or a Reader.
 */
package com.sf.framework.core.service;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

/**
 * 模板引擎接口
 * 
 */
public interface ITemplateEngine
{
	public String evaluate(String template, Map<String, Object> model);

	public void render(Reader reader, Map<String, Object> model, Writer writer) throws IOException;

	public void render(String template, Map<String, Object> model, Writer writer) throws IOException;
}
