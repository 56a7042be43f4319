package com.sf.framework.core.service.impl;

/**
 * 密钥对
 */
public class KayPair {
}
