/*
 * Zips one file or a file list, and unzips into a directory or a returned file list.
 */
package com.sf.framework.core.service;

import java.io.File;
import java.util.List;

/**
 * 压缩器接口
 * 
 */
public interface ICompresser
{
	public void compress(List<File> files, File zipFile);

	public List<File> decompress(File zipFile);

	public void compress(File sourceFile, File zipFile);

	public void decompress(File zipFile, File descDir);
}
