package com.sf.framework.core.service.impl;

/**
 * Description:用户登陆级别
 */
public enum LoginLevel {
   /**
    * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
    */
   AnonymousLogin, // 匿名登录
   LcoalLogin, // 本地登录
   ServerLogin;// 服务器登录
}
