package com.sf.framework.core.service.impl;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

/**
 * <b>描述:</b>模板引擎接口<br>
 */
public interface TemplateEngine {
	/**
	 * <b>功能:</b>正式生成内容<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param templateString
	 * @param values
	 * @return
	 */
	public String evaluate(String templateString, Map<String, Object> values);

	/**
	 * <b>功能:</b>正式生成内容<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param templateFile
	 * @param values
	 * @param writer
	 * @throws IOException 读取templateFile或往writer写数据时出错，均会抛出IO异常
	 */
	public void render(String templateFile, Map<String, Object> values, Writer writer) throws IOException;

	/**
	 * <b>功能:</b>正式生成内容<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param reader
	 * @param values
	 * @param writer
	 * @throws IOException 读取reader或往writer写数据时出错，均会抛出IO异常
	 */
	public void render(Reader reader, Map<String, Object> values, Writer writer) throws IOException;
}
