package com.sf.framework.core.service.impl;

/**
 * Description:描述某个类的原属性
 */
public interface MetaData {

}
