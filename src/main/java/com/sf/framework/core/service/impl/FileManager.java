/*
 * Contract for checking, getting, creating and deleting files and directories by path string,
 * where every operation may fail with IOException.
 */
package com.sf.framework.core.service.impl;

import java.io.File;
import java.io.IOException;

public interface FileManager {
	boolean isFileExist(String path)throws IOException;
	File getFile(String path)throws IOException;
	File createFile(String path)throws IOException;
	void deleteFile(String path)throws IOException;

	boolean isDirectoryExist(String path)throws IOException;
	File getDirectory(String path)throws IOException;
	File createDirectory(String path)throws IOException;
	void deleteDirectory(String path)throws IOException;
}
