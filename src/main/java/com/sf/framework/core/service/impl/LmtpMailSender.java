/*
 * Builds a MIME message from an IMail and delivers it over a raw socket using the LMTP dialogue.
 * The send override packs its arguments into a Mail and calls sendMail, which sets headers, body
 * and attachments, gathers the envelope recipients and hands off to deliver. deliver drives the
 * command sequence through command and reply, and reply reads each possibly multi-line server
 * answer and fails on 4xx or 5xx codes. Any messaging or I/O failure reaches the caller as
 * IllegalStateException.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;
import com.sun.mail.smtp.SMTPOutputStream;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 通过LMTP(RFC 2033)投递邮件的发送器
 */
public class LmtpMailSender extends AbstractMailSender {
	private static final String CHARSET = "UTF-8";
	/**
	 * Bcc is kept out of the transmitted headers because those recipients are reached only through
	 * RCPT TO; Content-Length is left out as well.
	 */
	private static final String[] IGNORED_HEADERS = { "Bcc", "Content-Length" };

	private final String host;
	private final int port;
	/**
	 * Default sender, used when the mail itself carries no from address.
	 */
	private final String from;

	public LmtpMailSender(final String host, final int port, final String from) {
		this.host = host;
		this.port = port;
		this.from = from;
	}

	@Override
	protected void send(final String[] to, final boolean isHtml,
			final String subject, final String body, final File[] files) {
		// Wraps the arguments in a Mail so both entry points share sendMail; CC and BCC are not
		// set on this path.
		final Mail mail = new Mail();
		mail.setTo(to);
		mail.setHtml(isHtml);
		mail.setSubject(subject);
		mail.setContent(body);
		mail.setAttachments(files);
		sendMail(mail);
	}

	@Override
	public void sendMail(final IMail mail) {
		try {
			final MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
			// A null from on the mail falls back to the constructor's address, and the chosen
			// value is used both in the From header and in MAIL FROM.
			final String sender = mail.getFrom() == null ? from : mail.getFrom();
			message.setFrom(new InternetAddress(sender));
			// Gathers TO, CC and BCC addresses in that order for RCPT TO, so BCC addresses still
			// reach the server; an address listed twice yields two RCPT TO commands and two
			// expected DATA replies.
			final List<String> recipients = new ArrayList<String>();
			addRecipients(message, Message.RecipientType.TO, mail.getTo(), recipients);
			addRecipients(message, Message.RecipientType.CC, mail.getCc(), recipients);
			addRecipients(message, Message.RecipientType.BCC, mail.getBcc(), recipients);
			message.setSubject(mail.getSubject(), CHARSET);
			final String subtype = mail.isHtml() ? "html" : "plain";
			// Null or empty attachments give a single-part text body; otherwise the text becomes
			// the first part of a multipart, followed by one part per file.
			if (mail.getAttachments() == null || mail.getAttachments().length == 0) {
				message.setText(mail.getContent(), CHARSET, subtype);
			} else {
				final MimeMultipart multipart = new MimeMultipart();
				final MimeBodyPart text = new MimeBodyPart();
				text.setText(mail.getContent(), CHARSET, subtype);
				multipart.addBodyPart(text);
				for (final File file : mail.getAttachments()) {
					final MimeBodyPart attachment = new MimeBodyPart();
					attachment.attachFile(file);
					multipart.addBodyPart(attachment);
				}
				message.setContent(multipart);
			}
			// Fills in generated headers such as MIME-Version and Message-ID before the message is
			// written out.
			message.saveChanges();
			deliver(sender, recipients, message);
		} catch (final MessagingException e) {
			// Both checked failures become IllegalStateException, so callers handle a single
			// unchecked type.
			throw new IllegalStateException(e);
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void addRecipients(final MimeMessage message, final Message.RecipientType type,
			final String[] addresses, final List<String> recipients) throws MessagingException {
		// A null array adds nothing; a malformed address throws AddressException, a
		// MessagingException, before any network contact.
		if (addresses != null) {
			for (final String address : addresses) {
				message.addRecipient(type, new InternetAddress(address));
				recipients.add(address);
			}
		}
	}

	/**
	 * LMTP会话: LHLO, MAIL FROM, RCPT TO, DATA(每个收件人一个应答), QUIT
	 */
	private void deliver(final String sender, final List<String> recipients, final MimeMessage message)
			throws IOException, MessagingException {
		// One connection per message; the finally block closes it even when a reply is refused.
		final Socket socket = new Socket(host, port);
		try {
			final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
			final OutputStream out = new BufferedOutputStream(socket.getOutputStream());
			// The server greeting must be read before the first command, otherwise each later
			// reply would be matched to the wrong command.
			reply(in);
			command(out, in, "LHLO localhost");
			command(out, in, "MAIL FROM:<" + sender + ">");
			// Each RCPT TO reply is checked on its own, so one refused recipient throws and aborts
			// delivery to all of them.
			for (final String recipient : recipients) {
				command(out, in, "RCPT TO:<" + recipient + ">");
			}
			// DATA is answered with a 354 intermediate reply, which passes the 4xx/5xx check.
			command(out, in, "DATA");
			// SMTPOutputStream统一CRLF换行并做点填充
			final SMTPOutputStream data = new SMTPOutputStream(out);
			message.writeTo(data, IGNORED_HEADERS);
			// Adds a CRLF if the body did not end with one, so the terminating dot sits on a line
			// of its own.
			data.ensureAtBOL();
			// Written to the raw stream rather than through the SMTPOutputStream, so this dot is
			// not dot-stuffed.
			out.write(".\r\n".getBytes("US-ASCII"));
			out.flush();
			// LMTP answers DATA once per accepted recipient, so with three RCPT TO lines three
			// replies are read here, and any refusal among them throws.
			for (int i = 0; i < recipients.size(); i++) {
				reply(in);
			}
			// The QUIT reply is also checked, so a 4xx or 5xx here throws even after every
			// recipient has accepted the message.
			command(out, in, "QUIT");
		} finally {
			socket.close();
		}
	}

	/**
	 * Each command is written, flushed and answered before the next is sent, so commands are never
	 * pipelined.
	 */
	private void command(final OutputStream out, final BufferedReader in, final String line) throws IOException {
		out.write((line + "\r\n").getBytes("US-ASCII"));
		out.flush();
		reply(in);
	}

	// 读取一个(可能多行的)应答, 4xx/5xx时抛出异常
	private void reply(final BufferedReader in) throws IOException {
		String line;
		// A '-' in the fourth position marks a continuation, for example "250-PIPELINING" followed
		// by "250 OK"; the loop stops at the first line without it, and only that last line is
		// checked.
		do {
			line = in.readLine();
			// A null line means the server closed the connection in the middle of a reply.
			if (line == null) {
				throw new IOException("LMTP connection closed by " + host + ":" + port);
			}
		} while (line.length() > 3 && line.charAt(3) == '-');
		// Only the first digit is examined, so 2xx and 3xx replies pass; a line shorter than four
		// characters ends the loop and is checked the same way.
		if (line.startsWith("4") || line.startsWith("5")) {
			throw new IOException("LMTP server refused: " + line);
		}
	}

}
