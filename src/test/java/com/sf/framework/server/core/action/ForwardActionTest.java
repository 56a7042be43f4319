/*
 * Runs the Struts action mapped at /forward.action and checks that it is a ForwardAction that
 * returns success and forwards to /forwarded.html.
 */
package com.sf.framework.server.core.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opensymphony.xwork2.ActionProxy;

import org.apache.struts2.StrutsJUnit4TestCase;
import org.junit.Test;

public class ForwardActionTest extends StrutsJUnit4TestCase<ForwardAction> {

	@Test
	public void configuredActionForwardsToItsPage() throws Exception {
		ActionProxy proxy = getActionProxy("/forward.action");
		assertTrue(proxy.getAction() instanceof ForwardAction);
		assertEquals("success", proxy.execute());
		assertEquals("/forwarded.html", response.getForwardedUrl());
	}
}
