/*
 * Stores the signed-in user id in the HTTP session as a Long and reads it back as a String. When
 * resolving a user id from an SSO token, it first looks up the token's application id in
 * /WEB-INF/sso.properties. That file is loaded lazily on the first call and then kept.
 */
package com.sf.framework.server.core.integration;

import com.sf.framework.server.core.context.ApplicationContext;
import com.sf.integration.sso.Token;
import com.sf.integration.sso.TokenUserIdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class C2UserIdManager implements TokenUserIdManager {

	private static Logger log = LoggerFactory.getLogger(C2UserIdManager.class);

	private Properties properties;

	@Override
	public String getUserId(HttpSession session) {
		Long v = (Long) session.getAttribute("__com.sf.framework.server.core.USER_ID_KEY__");
		// A missing attribute gives null; a stored 42L gives "42".
		return v == null ? null : String.valueOf(v);
	}

	private Properties loadProperties(String url) throws IOException {

		Properties properties = new Properties();
		ApplicationContext applicationContext = ApplicationContext.getContext();
		ServletContext servletContext = applicationContext.getServletContext();

		// If the resource is absent, the stream is null and Properties.load throws
		// NullPointerException, which resolveUserId catches.
		try (InputStream in = servletContext.getResourceAsStream(url)) {
			properties.load(in);
		}

		return properties;
	}

	@Override
	public String resolveUserId(Token token) {

		if (properties == null) {

			synchronized (this) {

				if (properties == null) {

					try {
						properties = loadProperties("/WEB-INF/sso.properties");
					} catch (Exception e) {
						// Any load failure leaves an empty Properties, so the file is not read
						// again.
						properties = new Properties();
						log.error(e.getMessage());
					}

				}

			}

		}
		String userId;

		// A mapping for the application id overrides the user id carried by the token.
		if (properties != null && properties.getProperty(token.getApplicationId()) != null) {
			userId = properties.getProperty(token.getApplicationId());
		} else {
			userId = token.getUserId();
		}

		return userId;

	}

	@Override
	public void setUserId(HttpSession session, String userId) {

		Long v;

		try {
			v = Long.valueOf(userId);
		} catch (NumberFormatException e) {
			// A non-numeric id such as "abc" is stored as -1, so getUserId then returns "-1".
			v = -1L;
		}

		session.setAttribute("__com.sf.framework.server.core.USER_ID_KEY__", v);
	}

}
