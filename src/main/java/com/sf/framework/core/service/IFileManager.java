/*
 * Checks, fetches, creates and deletes files and directories addressed by path strings, with a
 * separate method for each kind and action. Every method declares IOException, the existence
 * checks included.
 */
package com.sf.framework.core.service;

import java.io.File;
import java.io.IOException;

/**
 * 文件管理器接口
 * 
 */
public interface IFileManager
{
	public boolean isFileExist(String path) throws IOException;

	public File getFile(String path) throws IOException;

	public File createFile(String path) throws IOException;

	public void deleteFile(String path) throws IOException;

	public boolean isDirectoryExist(String path) throws IOException;

	public File getDirectory(String path) throws IOException;

	public File createDirectory(String path) throws IOException;

	public void deleteDirectory(String path) throws IOException;
}
