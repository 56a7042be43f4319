/*
 * Stand-in for the SSO client library's TokenUserIdManager (com.sf.integration.sso), which no
 * package registry serves. Only the members that sf-framework's C2UserIdManager implements.
 */
package com.sf.integration.sso;

import javax.servlet.http.HttpSession;

public interface TokenUserIdManager {

	String getUserId(HttpSession session);

	String resolveUserId(Token token);

	void setUserId(HttpSession session, String userId);
}
