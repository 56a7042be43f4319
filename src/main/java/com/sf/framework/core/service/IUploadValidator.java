/*
 * Returns whether an uploaded file is accepted; the check may throw IOException.
 */
package com.sf.framework.core.service;

import java.io.File;
import java.io.IOException;

/**
 * 上传文件验证器接口
 * 
 */
public interface IUploadValidator
{
	public boolean isAccept(File uploadedFile) throws IOException;
}
