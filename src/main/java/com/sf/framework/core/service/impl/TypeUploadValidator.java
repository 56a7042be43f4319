/*
 * Accepts an upload when the text after the last dot in its file name, lower-cased, is in the
 * configured set; "Photo.JPG" gives "jpg" and "a.tar.gz" gives "gz". A name without a dot is
 * always rejected.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IUploadValidator;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class TypeUploadValidator implements IUploadValidator {
	/**
	 * 允许的文件扩展名(小写, 不含点)
	 */
	private final Set<String> types = new HashSet<String>();

	/**
	 * Replaces the whole set instead of adding to it, and lower-cases each entry to match the
	 * lower-cased lookup in isAccept.
	 */
	public void setTypes(String[] types) {
		this.types.clear();
		for (String type : types) {
			this.types.add(type.toLowerCase());
		}
	}

	@Override
	public boolean isAccept(File uploadFile) throws IOException {
		String name = uploadFile.getName();
		int dot = name.lastIndexOf('.');
		return dot >= 0 && types.contains(name.substring(dot + 1).toLowerCase());
	}
}
