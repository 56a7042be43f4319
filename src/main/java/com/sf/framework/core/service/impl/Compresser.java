/*
 * Contract for packing files into one archive file and unpacking it, either as a list of files or
 * as one source file to one target file.
 */
package com.sf.framework.core.service.impl;

import java.io.File;
import java.util.List;

/**
 * 压缩器接口
 */
public interface Compresser {

	void compress(List<File> files,File target);

	List<File> decompress(File source);

	void compress(File source,File target);

	void decompress(File source,File target);

}
