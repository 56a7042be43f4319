/*
 * Base class for service gateways: it implements the gateway marker interface and gives every
 * subclass a logger.
 */
package com.sf.framework.server.base.integration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Description: 服务网关层的基类</p>
 */
public class BaseServiceGateway implements IServiceGateway {

	protected Logger log = LoggerFactory.getLogger(getClass());
}
