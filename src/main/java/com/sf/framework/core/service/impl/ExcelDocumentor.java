package com.sf.framework.core.service.impl;

import com.sf.framework.core.TreeNode;
import com.sf.framework.core.service.IDocumentor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Reads and writes .xls workbooks through HSSF. Only the first sheet is read, row 0 is the header
 * and data starts at row 1. Errors are logged, not thrown, and a failed import returns null.
 */
public class ExcelDocumentor implements IDocumentor{
	private static Log log = LogFactory.getLog(ExcelDocumentor.class);


	@Override
	public void exportTable(final List<?> entities, final File target){
		// A null or empty list still creates target, but leaves it empty.
		try (FileOutputStream fos = new FileOutputStream(target)) {
			BufferedOutputStream out = new BufferedOutputStream(fos);
			this.exportTable(entities, out);
			// Closing out flushes it and also closes fos, so the later close by try-with-resources
			// has no further effect.
			out.close();
		} catch (final Exception e) {
			log.error(e.getMessage(),e);
		}
	}

	@Override
	public void exportTable(final List<?> entities, final Map<String,String> columns, final File target){
		try (FileOutputStream fos = new FileOutputStream(target)) {
			BufferedOutputStream out = new BufferedOutputStream(fos);
			this.exportTable(entities, columns, out);
			out.close();
		} catch (final Exception e) {
			log.error(e.getMessage(),e);
		}
	}

	/**
	 *
	 * @param entities
	 * @param out 通过BufferedOutputStream输出
	 */
	@Override
	public void exportTable(final List<?> entities,final OutputStream out){

		// Null or empty input writes nothing, not even a header row.
		if (entities!=null && entities.size()>0){
			final HSSFWorkbook workbook = new HSSFWorkbook(); //创建一个Excel文件
			final HSSFSheet sheet = workbook.createSheet(); //创建一个Excel的工作表
			// Columns come from the first entity only. A later row missing a key gets a blank
			// cell, and keys it adds are ignored.
			final List<String> keys = DocumentHelper.getKeysFromObject(entities.get(0));
			//输出表头,输出head部分
			writeTableHead(sheet,keys);
			//写入表数据
			for(int i=0; i<entities.size(); i++){
				Map<String,Object> value=null;
				// Rows may mix maps and beans; both end up as a key-to-value map.
				if (entities.get(i) instanceof Map){
					value = (Map)entities.get(i);
				}else{
					value = DocumentHelper.getGetMethodInfo(entities.get(i));
				}

				// Data row i goes to sheet row i+1 because row 0 holds the header.
				writeObjectToRow(sheet,keys,value,i+1);
			}

			try {
				workbook.write(out);
				out.flush();
			} catch (final IOException e) {
				log.error("保存文档失败: ",e);
			}
		}
	}


	@Override
	public void exportTable(final List<?> entities,final Map<String,String> columns,final OutputStream out){

		if (entities!=null && entities.size()>0){
			final HSSFWorkbook workbook = new HSSFWorkbook(); //创建一个Excel文件
			final HSSFSheet sheet = workbook.createSheet(); //创建一个Excel的工作表
			// Data cells follow this key list while the header follows columns.keySet(), so the
			// two orders must agree or titles and values drift apart.
			final List<String> keys = DocumentHelper.getKeysFromObject(columns);
			//输出表头,输出head部分
			writeTableHead(sheet,columns);
			//写入表数据
			for(int i=0; i<entities.size(); i++){
				Map<String,Object> values = null;
				if (entities.get(i) instanceof Map){
					values = (Map)entities.get(i);
				}else{
					values = DocumentHelper.getGetMethodInfo(entities.get(i));
				}

				writeObjectToRow(sheet,keys,values,i+1);
			}

			try {
				workbook.write(out);
				out.flush();
			} catch (final IOException e) {
				log.error("保存文档失败: ",e);
			}
		}
	}


	/**
	 * Header cells show the column values, not the keys, in keySet order. A null value throws
	 * NullPointerException.
	 */
	private void writeTableHead(final HSSFSheet sheet,final Map<String,String> columns){
		final Object[] keys = columns.keySet().toArray();
		final HSSFRow row = sheet.createRow(0);

		for(int i=0; i<keys.length; i++){
			final String columnName = columns.get(keys[i]).toString();
			final HSSFCell cell = row.createCell(i);
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);
			cell.setCellValue(new HSSFRichTextString(columnName));
		}
	}

	private void writeTableHead(final HSSFSheet sheet,final List<String> keys){
		final HSSFRow row = sheet.createRow(0);

		for(int i=0; i<keys.size(); i++){
			final String columnName = keys.get(i);
			final HSSFCell cell = row.createCell(i);
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);
			cell.setCellValue(new HSSFRichTextString(columnName));
		}
	}

	private void writeObjectToRow(final HSSFSheet sheet,final List<String> keys,final Map<String,Object> obj,final int rowId){
		final HSSFRow row = sheet.createRow(rowId);
		for(int i=0; i<keys.size(); i++){
			final HSSFCell cell = row.createCell(i);
			setCellValue(cell,obj.get(keys.get(i)));
		}
	}

	/**
	 * Only exact Boolean, Integer, Short, Double, Float and Long objects become boolean or numeric
	 * cells. BigDecimal, Byte, Date and anything else are written as toString() text. Null leaves
	 * the cell blank.
	 */
	private void setCellValue(final HSSFCell cell,final Object obj){
		if (obj==null){
			return;
		}
		if (obj.getClass()==Boolean.class || obj.getClass()==boolean.class){
			cell.setCellType(HSSFCell.CELL_TYPE_BOOLEAN);
			cell.setCellValue((Boolean)obj);
		}else if (obj.getClass()==Integer.class || obj.getClass()==int.class ||
				obj.getClass()==Short.class || obj.getClass()==short.class ||
				obj.getClass()==Double.class || obj.getClass()==double.class ||
				obj.getClass()==Float.class  || obj.getClass()==float.class ||
				obj.getClass()==Long.class   || obj.getClass()==long.class){
			cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
			// Every number is stored as a double, so a long above 2^53 is rounded, e.g.
			// 9007199254740993 is stored as 9007199254740992.
			cell.setCellValue(((Number)obj).doubleValue());
		}else{
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);
			cell.setCellValue(new HSSFRichTextString(obj.toString()));
		}
	}

	/**
	 * Numbers come back as Double, and formula cells return their formula text rather than their
	 * computed result.
	 */
	private Object getCellValue(final HSSFCell cell){
		if (cell==null){
			return null;
		}
		if (cell.getCellType()==HSSFCell.CELL_TYPE_BOOLEAN){
			return cell.getBooleanCellValue();
		}else if(cell.getCellType()==HSSFCell.CELL_TYPE_NUMERIC){
			return cell.getNumericCellValue();
		}else if (cell.getCellType()==HSSFCell.CELL_TYPE_FORMULA){
			return cell.getCellFormula();
		}else{
			return cell.getRichStringCellValue().getString();
		}
	}

	@Override
	public void exportElement(final Object element,final File target){
		try (FileOutputStream fos = new FileOutputStream(target)) {
			BufferedOutputStream out = new BufferedOutputStream(fos);
			this.exportElement(element, out);
			out.close();
		} catch (final Exception e) {
			log.error("exportElement failed: ",e);
		}
	}

	@Override
	public void exportElement(final Object element,final OutputStream out){
		final HSSFWorkbook workbook = new HSSFWorkbook(); //创建一个Excel文件
		final HSSFSheet sheet = workbook.createSheet(); //创建一个Excel的工作表

		// The element goes into cell A1, the only cell importElement reads back.
		final HSSFRow row = sheet.createRow(0);
		final HSSFCell cell = row.createCell(0);

		setCellValue(cell,element);

		try {
			workbook.write(out);
			out.flush();
		} catch (final IOException e) {
			log.error("保存文档失败: ",e);
		}
	}

	//import table
	@Override
	public List<?> importTable(final File source,final Class<?> cls){
		List<?> list = null;
		try (final FileInputStream fis = new FileInputStream(source)) {
			final BufferedInputStream in = new BufferedInputStream(fis);
			list = this.importTable(in,cls);
			in.close();
		} catch (final IOException e) {
			log.error("读取文件失败",e);
		}
		return list;
	}

	@Override
	public List<?> importTable(final File source,final Map<String,String>  columns, final Class<?> cls){
		List<?> list = null;
		try (final FileInputStream fis = new FileInputStream(source)) {
			final BufferedInputStream in = new BufferedInputStream(fis);
			list = this.importTable(in,columns,cls);
			in.close();
		} catch (final IOException e) {
			log.error("读取文件失败",e);
		}
		return list;
	}

	@Override
	public List<Map<String,?>> importTable(final File source){
		List<Map<String,?>> list = null;
		try (final FileInputStream fis = new FileInputStream(source)) {
			final BufferedInputStream in = new BufferedInputStream(fis);
			list = this.importTable(in);
			in.close();
		} catch (final IOException e) {
			log.error("读取文件失败",e);
		}
		return list;
	}

	@Override
	public List<Map<String,?>> importTable(final File source,final Map<String,String> columns){
		List<Map<String,?>> list = null;
		try (final FileInputStream fis = new FileInputStream(source)) {
			final BufferedInputStream in = new BufferedInputStream(fis);
			list = this.importTable(in,columns);
			in.close();
		} catch (final IOException e) {
			log.error("读取文件失败",e);
		}
		return list;
	}

	@Override
	public List<?> importTable(final InputStream in, final Class<?> cls){
		final List<Object> list = new ArrayList<Object>();
		HSSFWorkbook workbook = null;
		List<String> keys = null;

		try {
			workbook = new HSSFWorkbook(in);
			// Header texts are matched against keys taken from a fresh cls instance, so cls needs
			// an accessible no-arg constructor.
			keys = DocumentHelper.getKeysFromObject(cls.newInstance());
		} catch (final Exception e) {
			log.error("读取文件失败",e);
			return null;
		}

		final HSSFSheet sheet = workbook.getSheetAt(0);
		if (sheet.getPhysicalNumberOfRows()>0){
			final Map<String,Integer> location = getKeyLocation(sheet.getRow(0),keys);
			for(int i=1; i<sheet.getPhysicalNumberOfRows(); i++){
				final HSSFRow row = sheet.getRow(i);
				list.add(rowToObject(row,location,cls));
			}
		}
		return list;
	}

	/**
	 * Each cell's toString() is passed to set plus the key. Any failure is logged, and the object
	 * built so far is returned, or null if instantiation failed.
	 */
	private Object rowToObject(final HSSFRow row,final Map<String,Integer> location,final Class<?> cls){
		Object obj = null;
		try {
			final Object[] keys = location.keySet().toArray();

			obj = cls.newInstance();
			for(int i=0; i<keys.length; i++){
				//遍历对象的方法用set赋值
				final HSSFCell cell = row.getCell(location.get(keys[i]));
				if (cell!=null){
					// The setter name is "set" plus the key unchanged: key Name calls setName,
					// while key name looks for setname.
					invokeMethod(obj,"set"+keys[i],cell.toString());
				}
			}
		} catch (final Exception e) {
			log.error(e.getMessage(),e);
		}
		return obj;
	}

	@Override
	public List<?> importTable(final InputStream in, final Map<String,String>  columns, final Class<?> cls){
		final List<Object> list = new ArrayList<Object>();
		HSSFWorkbook workbook = null;
		try {
			workbook = new HSSFWorkbook(in);
		} catch (final IOException e) {
			log.error("读取文件失败",e);
			return null;
		}

		final HSSFSheet sheet = workbook.getSheetAt(0);
		Map<String,Integer> location = null;
		if (sheet.getPhysicalNumberOfRows()>0){
			location = getKeyLocation(sheet.getRow(0),columns);
		}

		// With an empty sheet this loop never runs, so the null location is never read.
		for(int i=1; i<sheet.getPhysicalNumberOfRows(); i++){
			final HSSFRow row = sheet.getRow(i);
			list.add(rowToObject(row,cls,location));
		}
		return list;
	}

	private Object rowToObject(final HSSFRow row,final Class<?> cls,final Map<String,Integer> location){
		Object obj = null;
		try {
			obj = cls.newInstance();
		} catch (final Exception e) {
			log.error("row to Object failed",e);
		}
		final Object[] keys = location.keySet().toArray();
		for(int i=0; i<keys.length; i++){
			final int colId = location.get(keys[i]);
			// Values pass through SelecType, so setters get dates as yyyy-MM-dd and numbers
			// without trailing zeros.
			final String value = SelecType(row.getCell(colId));
			//遍历对象的方法用set赋值
			invokeMethod(obj,"set"+keys[i],value);
		}
		return obj;
	}

	/**
	 * Every public method with this name is called, each with params converted to its first
	 * parameter type. A failure in one is logged and the rest still run.
	 */
	@SuppressWarnings("unchecked")
	private void invokeMethod(final Object obj,final String methodName,final String params){
		final Class cls = obj.getClass();
		final Method[] methods = cls.getMethods();
		for(int i=0; i<methods.length; i++){
			if (methods[i].getName().equals(methodName) && Modifier.isPublic(methods[i].getModifiers())){
				final Class[] paramcls = methods[i].getParameterTypes();
				try {
					methods[i].invoke(obj,DocumentHelper.getParams(paramcls[0],params));
				} catch (final Exception e) {
					log.error("调用"+methodName+"方法时出错:",e);
				}
			}
		}
	}

	/**
	 * Maps header text found in columns keys to the field name, which is the column value with its
	 * first letter upper-cased. For example, {"Full name" -> "name"} with that header in column 2
	 * gives Name -> 2. A numeric header is compared as a Double string, so 2020 reads as "2020.0".
	 */
	private Map<String,Integer> getKeyLocation(final HSSFRow row,final Map<String,String> columns){
		final Map<String,Integer> location = new HashMap<String,Integer>();
		final Object[] keys = columns.keySet().toArray();
		// Headers not listed in columns are skipped. If two titles map to the same field, the
		// rightmost column wins.
		for(int i=0; i<row.getPhysicalNumberOfCells(); i++){
			for(int j=0; j<keys.length; j++){
				final HSSFCell cell = row.getCell(i);
				Object value = null;
				if (cell.getCellType()==HSSFCell.CELL_TYPE_NUMERIC){
					value = cell.getNumericCellValue();
				}else{
					value = cell.getRichStringCellValue().getString();
				}

				if (value!=null && keys[j].equals(value.toString())){
					final String field = DocumentHelper.convertStartCharToUpperCase(columns.get(keys[j]));
					location.put(field,i);
					break;
				}
			}
		}
		return location;
	}

	/**
	 * Here the keys are field names and are matched directly, so header cells must hold text.
	 */
	private Map<String,Integer> getKeyLocation(final HSSFRow row,final List<String> keys){
		final Map<String,Integer> location = new HashMap<String,Integer>();
		for(int i=0; i<row.getPhysicalNumberOfCells(); i++){
			for(int j=0; j<keys.size(); j++){
				if (keys.get(j).equals(row.getCell(i).getRichStringCellValue().getString())){
					location.put(keys.get(j),i);
					break;
				}
			}
		}
		return location;
	}

	@Override
	public List<Map<String,?>> importTable(final InputStream in){
		final List<Map<String, ?>> list = new ArrayList<Map<String, ?>>();
		HSSFWorkbook workbook = null;
		try {
			workbook = new HSSFWorkbook(in);
		} catch (final IOException e) {
			log.error("读取文件失败",e);
			return null;
		}
		final HSSFSheet sheet = workbook.getSheetAt(0);
		// The header row decides the map keys. Each later row maps the i-th header to its i-th
		// cell, and a missing cell maps to null.
		final HSSFRow head = sheet.getRow(0);
		final String[] keys = new String[head.getPhysicalNumberOfCells()];
		for (int i=0; i<head.getPhysicalNumberOfCells();i++){
			keys[i] = head.getCell(i).getRichStringCellValue().getString();
		}

		for(int i=1; i<sheet.getPhysicalNumberOfRows(); i++){
			final HSSFRow row = sheet.getRow(i);
			list.add(readToMap(row,keys));
		}
		return list;
	}

	private Map<String,?> readToMap(final HSSFRow row,final String[] keys){
		final Map<String,Object> value = new HashMap<String,Object>();

		for (int i=0;i<keys.length;i++){
			value.put(keys[i],getCellValue(row.getCell(i)));
		}

		return value;
	}


	@Override
	public List<Map<String,?>> importTable(final InputStream in,final Map<String,String> columns){
		final List<Map<String, ?>> list = new ArrayList<Map<String, ?>>();
		HSSFWorkbook workbook = null;
		try {
			workbook = new HSSFWorkbook(in);
		} catch (final IOException e) {
			log.error("读取文件失败",e);
			return null;
		}
		final HSSFSheet sheet = workbook.getSheetAt(0);
		for(int i=1; i<sheet.getPhysicalNumberOfRows(); i++){
			final HSSFRow row = sheet.getRow(i);
			// Keys are assigned to cells by position, not by header text, and the header row is
			// skipped unread.
			list.add(rowToMap(row, DocumentHelper.getKeysFromObject(columns)));
		}
		return list;
	}

	private Map<String,?> rowToMap(final HSSFRow row,final List<String> keys){
		final Map<String,Object> value = new HashMap<String,Object>();

		for (int i=0;i<keys.size();i++){
			value.put(keys.get(i),getCellValue(row.getCell(i)));
		}

		return value;
	}

	@Override
	public Object importElement(final File target){
		Object text = null;
		try (final FileInputStream fis = new FileInputStream(target)) {
			final BufferedInputStream in = new BufferedInputStream(fis);
			text = this.importElement(in);
			in.close();
		} catch (final IOException e) {
			log.error("读取文件失败",e);
		}
		return text;
	}

	@Override
	public Object importElement(final InputStream in){
		HSSFWorkbook workbook = null;
		try {
			workbook = new HSSFWorkbook(in);
		} catch (final IOException e) {
			log.error("读取文件失败",e);
			return null;
		}
		final HSSFSheet sheet = workbook.getSheetAt(0);
		// Only cell A1 of the first sheet is read.
		final HSSFRow row = sheet.getRow(0);
		final HSSFCell cell = row.getCell(0);
		return getCellValue(cell);
	}

	/**
	 * Converts any cell to setter text. A null cell gives "", a date gives yyyy-MM-dd, and numbers
	 * lose trailing zeros and exponent: 3.0 gives "3" and 1.5E7 gives "15000000".
	 */
	public String SelecType(final HSSFCell cell){
		if(null == cell)
			return "";
		// Created per call because a SimpleDateFormat instance must not be shared across threads.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		switch(cell.getCellType()){
			case HSSFCell.CELL_TYPE_STRING: //字符串
				return String.valueOf(cell.getRichStringCellValue());
			case HSSFCell.CELL_TYPE_NUMERIC: // 数字
				if(HSSFDateUtil.isCellDateFormatted(cell)){ // 判断日期类型
					return  sdf.format(cell.getDateCellValue());
				}else{
					return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
				}
			case HSSFCell.CELL_TYPE_BOOLEAN: //boolean型值
				return String.valueOf(cell.getBooleanCellValue());
			case HSSFCell.CELL_TYPE_FORMULA: //公式
				return String.valueOf(cell.getCellFormula());
			case HSSFCell.CELL_TYPE_BLANK: //空值
				// Blank and error cells fall through to the rich string value below.
				break;
			case HSSFCell.CELL_TYPE_ERROR: // 故障
				break;
			}
		return String.valueOf(cell.getRichStringCellValue());
	}

	@Override
	public void exportTree(final TreeNode<?> element, final File target) {
		try (FileOutputStream fos = new FileOutputStream(target)) {
			BufferedOutputStream out = new BufferedOutputStream(fos);
			this.exportTree(element, out);
			out.close();
		} catch (final Exception e) {
			log.error("exportTree failed: ",e);
		}
	}

	@Override
	public void exportTree(final TreeNode<?> element, final OutputStream out) {
		final HSSFWorkbook workbook = new HSSFWorkbook(); //创建一个Excel文件
		final HSSFSheet sheet = workbook.createSheet(); //创建一个Excel的工作表

		writeTreeNode(sheet, element, 0);

		try {
			workbook.write(out);
			out.flush();
		} catch (final IOException e) {
			log.error("保存文档失败: ",e);
		}
	}

	//深度优先, 每个节点一行, 节点数据写在其深度对应的列
	private void writeTreeNode(final HSSFSheet sheet, final TreeNode<?> node, final int depth) {
		// Appending at the physical row count works because this method creates rows strictly in
		// order. For example, the root goes in A1, its first child in B2, that child's child in C3
		// and the root's second child in B4.
		final HSSFRow row = sheet.createRow(sheet.getPhysicalNumberOfRows());
		// The cell is created even for null data, so the row still records the node's depth.
		setCellValue(row.createCell(depth), node.getData());
		for (final TreeNode<?> child : node.getChildren()) {
			writeTreeNode(sheet, child, depth + 1);
		}
	}

	@Override
	public TreeNode<?> importTree(final File target) {
		TreeNode<?> tree = null;
		try (final FileInputStream fis = new FileInputStream(target)) {
			final BufferedInputStream in = new BufferedInputStream(fis);
			tree = this.importTree(in);
			in.close();
		} catch (final IOException e) {
			log.error("读取文件失败",e);
		}
		return tree;
	}

	@Override
	public TreeNode<?> importTree(final InputStream in) {
		HSSFWorkbook workbook = null;
		try {
			workbook = new HSSFWorkbook(in);
		} catch (final IOException e) {
			log.error("读取文件失败",e);
			return null;
		}
		final HSSFSheet sheet = workbook.getSheetAt(0);
		//path.get(d)为当前行之上最近的深度为d的节点
		final List<TreeNode<Object>> path = new ArrayList<TreeNode<Object>>();
		for (int i=0; i<sheet.getPhysicalNumberOfRows(); i++){
			final HSSFRow row = sheet.getRow(i);
			// Depth is the first used column. A value in column C has depth 2 and becomes a child
			// of path.get(1).
			final int depth = row.getFirstCellNum();
			final TreeNode<Object> node = new TreeNode<Object>(getCellValue(row.getCell(depth)));
			if (depth > 0) {
				// Precondition: the first row is at depth 0, and depth grows by at most one per
				// row; otherwise path.get throws IndexOutOfBoundsException.
				path.get(depth - 1).getChildren().add(node);
			}
			// Drops the previous node at this depth and everything deeper, so this node becomes
			// the newest one at its depth.
			path.subList(depth, path.size()).clear();
			path.add(node);
		}
		// An empty sheet gives null. With several depth-0 rows, the last one is returned.
		return path.isEmpty() ? null : path.get(0);
	}

	@Override
	public List<?> importTable(final InputStream in, final Map<String,String>  columns, final Class<?> cls, final int startIndex,final int limit){
		final List<Object> list = new ArrayList<Object>();
		HSSFWorkbook workbook = null;
		try {
			workbook = new HSSFWorkbook(in);
		} catch (final IOException e) {
			log.error("读取文件失败",e);
			return null;
		}

		final HSSFSheet sheet = workbook.getSheetAt(0);
		Map<String,Integer> location = null;
		if (sheet.getPhysicalNumberOfRows()>0){
			location = getKeyLocation(sheet.getRow(0),columns);
		}

		// startIndex counts data rows from 0, so reading starts at sheet row startIndex+1. For
		// example, startIndex 10 with limit 5 reads rows 11 to 15.
		for(int i=startIndex+1; i<sheet.getPhysicalNumberOfRows() && i<=(startIndex+limit); i++){
			final HSSFRow row = sheet.getRow(i);
			list.add(rowToObject(row,cls,location));
		}
		return list;
	}

}
