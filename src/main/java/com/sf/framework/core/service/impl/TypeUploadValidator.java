package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IUploadValidator;

import java.io.File;
import java.io.IOException;

public class TypeUploadValidator implements IUploadValidator {
	@Override
	public boolean isAccept(File uploadFile) throws IOException {
		return false;
	}
}
