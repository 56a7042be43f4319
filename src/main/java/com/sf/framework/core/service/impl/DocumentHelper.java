/*
 * Reflection helpers for document import and export. They list the keys of a map or bean, read
 * bean getter values under the same keys, convert cell text to a target type, and capitalize a
 * name. getterKey decides which methods count as getters for both getKeysFromObject and
 * getGetMethodInfo, so the two agree on key names.
 */
package com.sf.framework.core.service.impl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文档导入导出的辅助方法
 */
public final class DocumentHelper {

	private DocumentHelper() {
	}

	/**
	 * Map取其键(保持顺序), Bean取其getter名去掉get/is前缀(排序)
	 */
	public static List<String> getKeysFromObject(Object obj) {
		List<String> keys = new ArrayList<String>();
		if (obj instanceof Map) {
			for (Object key : ((Map<?, ?>) obj).keySet()) {
				// String.valueOf turns a null key into the text null.
				keys.add(String.valueOf(key));
			}
			return keys;
		}
		for (Method method : obj.getClass().getMethods()) {
			String key = getterKey(method);
			if (key != null) {
				keys.add(key);
			}
		}
		// getMethods returns methods in no fixed order, so sorting gives a stable order; for
		// example getName and isActive give [Active, Name].
		Collections.sort(keys);
		return keys;
	}

	/**
	 * Bean的getter值, 键同getKeysFromObject
	 */
	public static Map<String, Object> getGetMethodInfo(Object bean) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (Method method : bean.getClass().getMethods()) {
			String key = getterKey(method);
			if (key != null) {
				try {
					values.put(key, method.invoke(bean));
				} catch (Exception e) {
					// Any getter that fails is wrapped as IllegalStateException, which aborts the
					// whole read.
					throw new IllegalStateException(e);
				}
			}
		}
		return values;
	}

	private static String getterKey(Method method) {
		String name = method.getName();
		// Rejects methods with parameters, static methods and getClass, so no Class key ever
		// appears.
		if (method.getParameterTypes().length > 0 || Modifier.isStatic(method.getModifiers()) || "getClass".equals(name)) {
			return null;
		}
		// The length check skips a bare get(); getAge gives Age, keeping the capital letter.
		if (name.startsWith("get") && name.length() > 3) {
			return name.substring(3);
		}
		// The is prefix counts only for boolean or Boolean returns, so an isEmpty that returns int
		// is skipped.
		if (name.startsWith("is") && name.length() > 2
				&& (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
			return name.substring(2);
		}
		return null;
	}

	/**
	 * 将文本转换为指定类型的参数, 数值接受"30"及"30.0"
	 */
	public static Object getParams(Class<?> type, String text) {
		if (type == String.class) {
			return text;
		}
		if (type == boolean.class || type == Boolean.class) {
			// Boolean.valueOf gives true only for the text true, ignoring case; any other text,
			// including null, gives false.
			return Boolean.valueOf(text);
		}
		// Every other type is parsed as a trimmed BigDecimal, so " 30.0" becomes 30 for int.
		// Fractions are truncated (30.7 gives 30). Non-numeric text throws NumberFormatException,
		// and null throws NullPointerException.
		BigDecimal number = new BigDecimal(text.trim());
		if (type == int.class || type == Integer.class) {
			return number.intValue();
		} else if (type == long.class || type == Long.class) {
			return number.longValue();
		} else if (type == short.class || type == Short.class) {
			return number.shortValue();
		} else if (type == byte.class || type == Byte.class) {
			return number.byteValue();
		} else if (type == double.class || type == Double.class) {
			return number.doubleValue();
		} else if (type == float.class || type == Float.class) {
			return number.floatValue();
		} else if (type == BigDecimal.class) {
			return number;
		}
		throw new IllegalArgumentException("Unsupported type: " + type);
	}

	/**
	 * 首字母大写
	 */
	public static String convertStartCharToUpperCase(String str) {
		// Null and empty strings are returned as they are.
		if (str == null || str.length() == 0) {
			return str;
		}
		return Character.toUpperCase(str.charAt(0)) + str.substring(1);
	}
}
