/*
 * Exercises ExcelDocumentor's xls export and import in pairs: beans written to a file and read
 * back as Person objects, maps written under column titles and read back as beans or maps, a
 * single value, and a tree. The last test feeds in input that is not a workbook, plus a sheet
 * built directly with POI. That pins down how empty cells, numbers in text columns and null values
 * are read.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sf.framework.core.TreeNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelDocumentorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ExcelDocumentor documentor = new ExcelDocumentor();

	/**
	 * Public, with a public no-argument constructor and setters, so the importer can create and
	 * fill it. toString prints all four fields, so comparing list strings compares every field in
	 * order.
	 */
	public static class Person {
		private String name;
		private int age;
		private double score;
		private boolean active;

		public Person() {
		}

		Person(String name, int age, double score, boolean active) {
			this.name = name;
			this.age = age;
			this.score = score;
			this.active = active;
		}

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getAge() { return age; }
		public void setAge(int age) { this.age = age; }
		public double getScore() { return score; }
		public void setScore(double score) { this.score = score; }
		public boolean isActive() { return active; }
		public void setActive(boolean active) { this.active = active; }

		@Override
		public String toString() {
			return name + "/" + age + "/" + score + "/" + active;
		}
	}

	/**
	 * Covers a CJK name, fractional scores and both boolean values, so each property type must
	 * survive the round trip.
	 */
	private static final List<Person> PEOPLE = Arrays.asList(new Person("张三", 30, 1.5, true), new Person("Li", 41, 2.0, false), new Person("Wu", 5, 0.25, true));

	private static Map<String, Object> map(String name, int age) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("age", age);
		return map;
	}

	@Test
	public void beansRoundTripThroughFile() throws Exception {
		File file = folder.newFile("people.xls");
		documentor.exportTable(PEOPLE, file);
		assertEquals(PEOPLE.toString(), documentor.importTable(file, Person.class).toString());
	}

	@Test
	public void mapsWithTitledColumnsRoundTrip() throws Exception {
		// The key is the map key and the value is the column title; the LinkedHashMap keeps the
		// columns in this order.
		Map<String, String> columns = new LinkedHashMap<String, String>();
		columns.put("name", "姓名");
		columns.put("age", "年龄");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		documentor.exportTable(Arrays.asList(map("Zhang", 30), map("Li", 41), map("Wu", 5)), columns, out);
		byte[] xls = out.toByteArray();

		// Import takes the reverse mapping, from column title to bean property.
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("姓名", "name");
		fields.put("年龄", "age");
		// Score and active are not columns, so they keep their defaults 0.0 and false.
		assertEquals("[Zhang/30/0.0/false, Li/41/0.0/false, Wu/5/0.0/false]", documentor.importTable(new ByteArrayInputStream(xls), fields, Person.class).toString());
		// With 1 and 1, only the second of the three data rows, Li, comes back.
		assertEquals("[Li/41/0.0/false]", documentor.importTable(new ByteArrayInputStream(xls), fields, Person.class, 1, 1).toString());

		// Without a mapping the keys are the header titles, and numeric cells come back as Double,
		// so age 5 reads as 5.0.
		List<Map<String, ?>> records = documentor.importTable(new ByteArrayInputStream(xls));
		assertEquals(3, records.size());
		assertEquals("Zhang", records.get(0).get("姓名"));
		assertEquals(5.0, records.get(2).get("年龄"));
		// Given the export mapping (key to title), the titles are turned back into the keys name
		// and age.
		records = documentor.importTable(new ByteArrayInputStream(xls), columns);
		assertEquals(3, records.size());
		assertEquals("Li", records.get(1).get("name"));
		assertEquals(41.0, records.get(1).get("age"));
	}

	@Test
	public void elementAndTreeRoundTrip() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		documentor.exportElement("值 value", out);
		assertEquals("值 value", documentor.importElement(new ByteArrayInputStream(out.toByteArray())));

		// The tree has root with children a (holding a1 and a2) and b. describe turns it into
		// root[a[a1[], a2[]], b[]], so equal strings mean the same data and the same shape.
		TreeNode<String> root = new TreeNode<String>("root");
		TreeNode<String> a = new TreeNode<String>("a");
		a.getChildren().add(new TreeNode<String>("a1"));
		a.getChildren().add(new TreeNode<String>("a2"));
		root.getChildren().add(a);
		root.getChildren().add(new TreeNode<String>("b"));
		File file = folder.newFile("tree.xls");
		documentor.exportTree(root, file);
		assertEquals(describe(root), describe(documentor.importTree(file)));
	}

	@Test
	public void unreadableInputEmptyCellsDecimalsAndNullValues() throws Exception {
		// Bytes that are not a workbook make every import variant return null rather than throw.
		byte[] junk = "not a workbook".getBytes("UTF-8");
		assertNull(documentor.importTable(new ByteArrayInputStream(junk)));
		assertNull(documentor.importTable(new ByteArrayInputStream(junk), Person.class));
		assertNull(documentor.importTable(new ByteArrayInputStream(junk), new HashMap<String, String>(), Person.class));
		assertNull(documentor.importElement(new ByteArrayInputStream(junk)));
		assertNull(documentor.importTree(new ByteArrayInputStream(junk)));

		// The headers are Name and Age; row 1 has only a name, and row 2 has the number 19.99
		// under Name and 8 under Age.
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		HSSFRow head = sheet.createRow(0);
		head.createCell(0).setCellValue("Name");
		head.createCell(1).setCellValue("Age");
		sheet.createRow(1).createCell(0).setCellValue("Zhao");
		HSSFRow priced = sheet.createRow(2);
		priced.createCell(0).setCellValue(19.99);
		priced.createCell(1).setCellValue(8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		byte[] xls = out.toByteArray();
		// The capitalised headers still fill name and age. The missing age cell leaves 0, and the
		// numeric cell 19.99 is read into the String name as 19.99.
		assertEquals("[Zhao/0/0.0/false, 19.99/8/0.0/false]", documentor.importTable(new ByteArrayInputStream(xls), Person.class).toString());
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("Name", "name");
		fields.put("Age", "age");
		assertEquals("[Zhao/0/0.0/false, 19.99/8/0.0/false]", documentor.importTable(new ByteArrayInputStream(xls), fields, Person.class).toString());

		out.reset();
		documentor.exportTable(Arrays.asList(map(null, 3)), out);
		// A null map value is read back as an empty string.
		assertEquals("", documentor.importTable(new ByteArrayInputStream(out.toByteArray())).get(0).get("name"));
	}

	private static String describe(TreeNode<?> node) {
		List<String> children = new ArrayList<String>();
		for (TreeNode<?> child : node.getChildren()) {
			children.add(describe(child));
		}
		return node.getData() + children.toString();
	}
}
