/*
 * End-to-end mail tests against a real mail server started once for the class. LmtpMailSender
 * delivers over LMTP, and Pop3MailReceiver and ImapMailReceiver read the users' boxes with the
 * password secret. Before the first test, the server's config template is copied into a fresh temp
 * directory with its path filled in, the server is started and the IMAP port is polled; the server
 * is stopped after the last test. Tests check subjects with CJK text, sender and recipients, the
 * html flag, saved attachments, a raw message lacking headers, and failure when nothing listens.
 */
package com.sf.framework.core.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sf.framework.core.service.IMail;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against a real Dovecot (POP3 110, IMAP 143, LMTP 24 on 127.0.0.1) started from src/test/resources/dovecot.
 */
public class MailTest {
	private static File dir;
	private static String conf;
	private final LmtpMailSender sender = new LmtpMailSender("127.0.0.1", 24, "sender@localhost");

	/**
	 * Runs an external command on the test's console and fails unless it exits with 0.
	 */
	private static void run(String... command) throws Exception {
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
	}

	@BeforeClass
	public static void startDovecot() throws Exception {
		dir = Files.createTempDirectory("dovecot").toFile();
		File mail = new File(dir, "mail");
		assertTrue(mail.mkdir());
		// Both folders are opened to all users for reading and traversal, and the mail folder also
		// for writing, so processes not running as the test's user can reach them.
		for (File folder : new File[] { dir, mail }) {
			folder.setReadable(true, false);
			folder.setExecutable(true, false);
		}
		mail.setWritable(true, false);
		conf = new File(dir, "dovecot.conf").getPath();
		String text = new String(Files.readAllBytes(Paths.get(MailTest.class.getResource("/dovecot/dovecot.conf").toURI())), "UTF-8");
		// Every @DIR@ in the template becomes the temp directory path.
		Files.write(Paths.get(conf), text.replace("@DIR@", dir.getPath()).getBytes("UTF-8"));
		run("dovecot", "-c", conf);
		// Polls the IMAP port up to 100 times, 100 ms apart, for about 10 s in all; if the port
		// never opens, the loop just ends and later tests fail.
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("127.0.0.1", 143).close();
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopDovecot() throws Exception {
		run("dovecot", "-c", conf, "stop");
	}

	/**
	 * receive must return exactly one mail and pass that same list object, not a copy, to the
	 * listener.
	 */
	private static IMail receiveOne(Pop3MailReceiver receiver) {
		final List<List<IMail>> heard = new ArrayList<List<IMail>>();
		receiver.addReceiveListener(mails -> heard.add(mails));
		List<IMail> mails = receiver.receive();
		assertEquals(1, mails.size());
		assertSame(mails, heard.get(0));
		return mails.get(0);
	}

	/**
	 * Each call gets a new attachment folder, so the copies of report.txt saved for alice and bob
	 * do not collide.
	 */
	private static void checkReport(Pop3MailReceiver receiver) throws Exception {
		File attachments = Files.createTempDirectory(dir.toPath(), "attach").toFile();
		receiver.setAttachPath(attachments.getPath());
		IMail mail = receiveOne(receiver);
		assertEquals("Report 报告", mail.getSubject());
		assertEquals("sender@localhost", mail.getFrom());
		assertArrayEquals(new String[] { "alice@localhost", "bob@localhost" }, mail.getTo());
		assertFalse(mail.isHtml());
		assertEquals(new File(attachments, "report.txt"), mail.getAttachments()[0]);
		// Content must match byte for byte, including CRLF and the leading dot, which LMTP
		// dot-stuffing must not leave doubled.
		assertEquals(".dot line\r\nlast", new String(Files.readAllBytes(mail.getAttachments()[0].toPath()), "UTF-8"));
	}

	@Test
	public void textMailWithAttachmentReachesPop3AndImap() throws Exception {
		File report = new File(Files.createTempDirectory(dir.toPath(), "out").toFile(), "report.txt");
		Files.write(report.toPath(), ".dot line\r\nlast".getBytes("UTF-8"));
		// One message goes to two users: alice's copy is read over POP3 and bob's over IMAP.
		sender.sendText(new String[] { "alice@localhost", "bob@localhost" }, "Report 报告", "See attached", new File[] { report });

		checkReport(new Pop3MailReceiver("127.0.0.1", "alice", "secret"));
		checkReport(new ImapMailReceiver("127.0.0.1", "bob", "secret"));
	}

	@Test
	public void htmlAndCcDeliveries() {
		sender.sendHtml("carol@localhost", "Html", "<b>hi</b>");
		assertTrue(receiveOne(new ImapMailReceiver("127.0.0.1", "carol", "secret")).isHtml());

		Mail mail = new Mail();
		mail.setTo(new String[] { "dave@localhost" });
		mail.setCc(new String[] { "erin@localhost" });
		mail.setSubject("Copy");
		mail.setContent("for both");
		sender.sendMail(mail);
		assertArrayEquals(new String[] { "erin@localhost" }, receiveOne(new Pop3MailReceiver("127.0.0.1", "erin", "secret")).getCc());
	}

	@Test
	public void mailWithoutSenderSubjectOrAttachmentNameIsRead() throws Exception {
		// The message is written straight into frank's new folder, skipping LMTP. It has no From
		// or Subject header, and its attachment part has no file name.
		File box = new File(dir, "mail/frank/new");
		assertTrue(box.mkdirs());
		Files.write(new File(box, "1.raw").toPath(), ("To: frank@localhost\r\nContent-Type: multipart/mixed; boundary=b\r\n\r\n"
				+ "--b\r\nContent-Type: text/plain\r\n\r\nbody\r\n--b\r\nContent-Type: text/plain\r\nContent-Disposition: attachment\r\n\r\n"
				+ "nameless\r\n--b--\r\n").getBytes("UTF-8"));
		// The ownership change must succeed, so this test needs rights to chown.
		run("chown", "-R", "65534:65534", box.getParent());
		Pop3MailReceiver receiver = new Pop3MailReceiver("127.0.0.1", "frank", "secret");
		receiver.setAttachPath(Files.createTempDirectory(dir.toPath(), "attach").toString());
		IMail mail = receiveOne(receiver);
		assertEquals(null, mail.getFrom());
		assertEquals(null, mail.getSubject());
		assertEquals("nameless", new String(Files.readAllBytes(mail.getAttachments()[0].toPath()), "UTF-8"));
	}

	@Test(expected = IllegalStateException.class)
	public void sendingWhereNothingListensFails() throws Exception {
		// Port 0 takes a free port, and closing the socket leaves nothing listening there.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		new LmtpMailSender("127.0.0.1", socket.getLocalPort(), "sender@localhost").sendText("x@localhost", "s", "b");
	}
}
