package com.sf.framework.core.service.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * <b>描述:</b>对象串行化层<br>
 */
public interface Serializer {
	// -------------------------------------------------- 和内存交互
	/**
	 * <b>功能:</b>将对象串行化为字节&lt;byte[]数组<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param src 待串行化的对象
	 * @return 字节数组
	 */
	byte[] serialize(Serializable src) throws IOException;

	/**
	 * <b>功能:</b>从字节&lt;byte[]数组>反串行化出对象<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param data 字节数组
	 * @return 被反串行化的对象
	 */
	Serializable deserialize(byte[] data) throws IOException;

	// -------------------------------------------------- 和File交互
	/**
	 * <b>功能:</b>将对象串行化到文件<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param src 待串行化的对象
	 * @param dest 目标文件
	 */
	void serialize(Serializable src, File dest) throws IOException;

	/**
	 * <b>功能:</b>从文件反串行化出对象<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param src 被串行化的文件
	 * @return 被反串行化的对象
	 */
	Serializable deserialize(File src) throws IOException;

	// -------------------------------------------------- 字节流交互
	/**
	 * <b>功能:</b>将对象串行化到输出流<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param src 待串行化的对象
	 * @param dest 目标输出流
	 */
	void serialize(Serializable src, OutputStream dest) throws IOException;

	/**
	 * <b>功能:</b>从输入流反串行化出对象<br>
	 * <b>用法:</b><br>
	 * <b>示例:</b><br>
	 * @param src 被串行化的字节流
	 * @return 被反串行化的对象
	 */
	Serializable deserialize(InputStream src) throws IOException;
}
