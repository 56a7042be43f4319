/*
 * Contract for moving data between documents and Java objects in three shapes: tables as lists of
 * entities or maps, single elements, and trees of TreeNode. Each operation comes in a File form
 * and a stream form. Table methods can also take a columns map, and table import either fills
 * instances of a given class or returns plain maps.
 */
package com.sf.framework.core.service;

import com.sf.framework.core.TreeNode;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * 文档导入导出器接口
 * 
 */
public interface IDocumentor
{
	public void exportTable(List<?> entities, File target);

	/**
	 * How the keys and values of the columns map are read is up to the implementation; overloads
	 * without it leave column choice to the implementation as well.
	 */
	public void exportTable(List<?> entities, Map<String, String> columns, File target);

	public void exportTable(List<?> entities, OutputStream out);

	public void exportTable(List<?> entities, Map<String, String> columns, OutputStream out);

	public void exportElement(Object element, File target);

	public void exportElement(Object element, OutputStream out);

	public void exportTree(TreeNode<?> element, File target);

	public void exportTree(TreeNode<?> element, OutputStream out);

	public List<?> importTable(File source, Class<?> cls);

	public List<?> importTable(File source, Map<String, String> columns, Class<?> cls);

	public List<Map<String, ?>> importTable(File source);

	public List<Map<String, ?>> importTable(File source, Map<String, String> columns);

	public List<?> importTable(InputStream in, Class<?> cls);

	public List<?> importTable(InputStream in, Map<String, String> columns, Class<?> cls);

	/**
	 * Only overload that takes a start index and a limit; how these bound the rows read is set by
	 * the implementation.
	 */
	public List<?> importTable(InputStream in, Map<String, String> columns, Class<?> cls, int startIndex, int limit);

	public List<Map<String, ?>> importTable(InputStream in);

	public List<Map<String, ?>> importTable(InputStream in, Map<String, String> columns);

	public Object importElement(File target);

	public Object importElement(InputStream in);

	public TreeNode<?> importTree(File target);

	public TreeNode<?> importTree(InputStream in);
}
