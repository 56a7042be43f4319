/*
 * Accepts an upload when the file length is at most maxSize. With maxSize set to 1024, a 1024-byte
 * file passes and a 1025-byte file is rejected.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IUploadValidator;

import java.io.File;
import java.io.IOException;

public class SizeUploadValidator implements IUploadValidator {
	/**
	 * 允许的最大字节数
	 */
	private long maxSize;

	public void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	public boolean isAccept(File uploadFile) throws IOException {
		return uploadFile.length() <= maxSize;
	}
}
