package com.sf.framework.server.base.integration;

/**
 * <p>Description: 服务网关</p>
 */
public interface IServiceGateway {

}
