/*
 * Supplies MD5 digests by handing the algorithm name "MD5" to MessageDigestAdapter.
 */
package com.sf.framework.core.service.impl;

/**
 * <p>
 * 功能描述:默认Md5摘要的实现
 * </p>
 */

public class Md5Encoder extends MessageDigestAdapter {
   public Md5Encoder() {
      super("MD5");
   }
}
