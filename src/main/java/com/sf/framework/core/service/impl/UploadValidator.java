package com.sf.framework.core.service.impl;

import java.io.File;
import java.io.IOException;

/**
 * Accept check for a single uploaded file; returning true lets the upload through.
 */
public interface UploadValidator {

	/**
	 * <b>功能:</b>判断上传是否被接受<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param uploadFile
	 * @return True表示接受上传
	 * @throws IOException
	 */
	boolean isAccept(File uploadFile) throws IOException;
}
