/*
 * Empty interface declaring no methods, so implementers need provide nothing.
 */
package com.sf.framework.core.service.impl;

public interface Configurator {
}
