/*
 * Empty abstract base for compressers that implements ICompresser and adds no behavior of its own.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.ICompresser;

public abstract class AbstractCompresser implements ICompresser {

}
