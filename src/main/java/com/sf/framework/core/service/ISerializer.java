/*
 * Turns a Serializable object into bytes and back again. Each serialize overload has a deserialize
 * counterpart that reads from the same medium: a byte array, a file or a stream. Every method may
 * throw IOException.
 */
package com.sf.framework.core.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 对象序列化器接口
 * 
 */
public interface ISerializer
{
	public byte[] serialize(Serializable object) throws IOException;

	public Serializable deserialize(byte[] bytes) throws IOException;

	public void serialize(Serializable object, File file) throws IOException;

	public Serializable deserialize(File file) throws IOException;

	public void serialize(Serializable object, OutputStream outputStream) throws IOException;

	public Serializable deserialize(InputStream inputStream) throws IOException;
}
