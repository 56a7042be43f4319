/*
 * Declares a message lookup contract that repeats the five lookups of IMessageSource and adds two
 * that take a locale as a string, one with a default message and one without.
 */
package com.sf.framework.server.core.i18n;

public interface IGlobalMessageSource extends IMessageSource {
	public String getMessage(String code);

	public String getMessage(String code, Object[] params);

	public String getMessage(String code, String defaultMessage);

	public String getMessage(String code, Object[] params, String defaultMessage);

	public String getMessage(String code, String locale, String defaultMessage);

	public String getMessageWithoutDefValue(String code, String locale);

	public String getMessage(String code, Boolean isShowCode);
}
