package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;

import java.io.File;

public class LmtpMailSender extends AbstractMailSender {


	@Override
	protected void send(final String[] to, final boolean isHtml,
			final String subject, final String body, final File[] files) {

	}

	@Override
	public void sendMail(final IMail mail) {

	}

}
