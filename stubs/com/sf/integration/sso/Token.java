/*
 * Stand-in for the SSO client library's Token (com.sf.integration.sso), which no package
 * registry serves. Written from its callers in sf-framework: it carries an application id and a user id.
 */
package com.sf.integration.sso;

public class Token {

	private final String applicationId;

	private final String userId;

	public Token(String applicationId, String userId) {
		this.applicationId = applicationId;
		this.userId = userId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getUserId() {
		return userId;
	}
}
