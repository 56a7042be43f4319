/*
 * Reads every message from one POP3 folder, converts each into a Mail value, and passes the list
 * to the base class's doReceive before returning it. Each receive call opens a fresh store
 * connection and opens the folder read-only; a finally block closes the folder and the store. For
 * each message the addresses, subject, dates, flags and headers are copied. When isContainAttach
 * detects attachments, saveAttachment walks the MIME tree and saveFile writes each part under
 * saveAttachPath, collecting the written paths. Any failure while reading is logged and rethrown
 * as IllegalStateException.
 */
package com.sf.framework.core.service.impl;

import com.sf.framework.core.service.IMail;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 邮件获取处理类
 */
public class Pop3MailReceiver extends AbstractMailReceiver {
	private static Log log = LogFactory.getLog(Pop3MailReceiver.class);
	private static final String PROTOCOL = "pop3";
	private static final String MAIL_POP3_HOST = "mail.pop3.host";
	/**
	 * Set once in the constructor; host is used both as the session property and as the explicit
	 * connect target.
	 */
	private final String host, username, password, inboxName;

	/**
	 * saveFile does not create this directory, so a missing directory makes FileOutputStream fail
	 * and the save ends in the generic save-failed exception; setAttachPath affects only later
	 * saves.
	 */
	private String saveAttachPath = "c:\\temp";// 附件下载后的存放目录

	private static final String DEFAULT_INBOX_NAME = "INBOX";

	/**
	 * 初始化
	 * 
	 * @param host
	 * @param username
	 * @param password
	 */
	public Pop3MailReceiver(String host, String username, String password) {
		this(host, username, password, DEFAULT_INBOX_NAME);
	}

	public Pop3MailReceiver(String host, String username, String password, String inboxName) {
		this.host = host;
		this.username = username;
		this.password = password;
		this.inboxName = inboxName;
	}

	/**
	 * 取得收件箱文件夹中邮件列表, 并通知接收监听器
	 */
	public List<IMail> receive() {
		return receive(PROTOCOL);
	}

	/**
	 * Protected so a subclass can pass another store protocol; doReceive sees the mails only after
	 * every message has been converted, and is never called if getMails throws.
	 */
	protected List<IMail> receive(String protocol) {
		List<IMail> mails = getMails(protocol);
		doReceive(mails);
		return mails;
	}

	private List<IMail> getMails(String protocol) {
		List<IMail> mails = new ArrayList<IMail>();
		Properties prop = new Properties();
		prop.put(MAIL_POP3_HOST, host);
		// getDefaultInstance returns the JVM-wide default session created on first use, so
		// properties passed on later calls may be ignored; the connect call below still passes
		// host explicitly.
		Session session = Session.getDefaultInstance(prop);
		Store store = null;
		Folder inbox = null;
		try {
			store = session.getStore(protocol);
			store.connect(host, username, password);

			// inboxName is null only when the four-argument constructor is given null, and that
			// case falls back to INBOX.
			if (inboxName == null) {
				inbox = store.getDefaultFolder().getFolder(DEFAULT_INBOX_NAME);
			} else {
				inbox = store.getDefaultFolder().getFolder(inboxName);
			}
			inbox.open(Folder.READ_ONLY);
			// 获得收件箱的邮件列表
			Message[] msgs = inbox.getMessages();

			// An empty folder yields the empty list; the finally block still closes the folder and
			// the store.
			if (msgs == null || msgs.length < 1) {
				return mails;
			}
			for (int i = 0; i < msgs.length; i++) {
				// A message that is not a MimeMessage fails the cast and surfaces as
				// IllegalStateException.
				mails.add(getMail((MimeMessage) msgs[i]));
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// Every failure, including attachment save errors from getMail, reaches callers as one
			// unchecked exception type.
			throw new IllegalStateException(e.getMessage(), e);
		} finally {
			// Close failures are only logged, so they never replace the result or the exception
			// from the try block.
			try {
				if (inbox != null && inbox.isOpen()) {
					inbox.close(true);
				}
				if (store != null) {
					store.close();
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		return mails;
	}

	/**
	 * Absent TO, CC or BCC lists become null rather than empty arrays, because getEmails returns
	 * null for them.
	 */
	private Mail getMail(MimeMessage msg) throws Exception {
		Mail mail = new Mail();
		InternetAddress[] recipientsTo = (InternetAddress[]) msg.getRecipients(Message.RecipientType.TO);
		mail.setTo(getEmails(recipientsTo));

		InternetAddress[] recipientsCc = (InternetAddress[]) msg.getRecipients(Message.RecipientType.CC);
		mail.setCc(getEmails(recipientsCc));

		InternetAddress[] recipientsBcc = (InternetAddress[]) msg.getRecipients(Message.RecipientType.BCC);
		mail.setBcc(getEmails(recipientsBcc));

		String[] froms = getEmails((InternetAddress[]) msg.getFrom());
		// Only the first From address is kept.
		mail.setFrom(froms == null ? null : froms[0]);
		// Files are written during conversion, so earlier files stay on disk if a later message
		// fails. A part counted only by isContainAttach's content-type test, without a gb2312 file
		// name, is not saved, which gives an empty array.
		if (isContainAttach(msg)) {
			List<String> attachs = new ArrayList<String>();
			saveAttachment(msg, attachs);
			mail.setAttachments(convertFiles(attachs));
		}

		mail.setSentDate(msg.getSentDate());
		mail.setReceivedDate(msg.getReceivedDate());

		// decodeText turns RFC 2047 encoded words in the subject into readable text.
		mail.setSubject(msg.getSubject() == null ? null : MimeUtility.decodeText(msg.getSubject()));

		mail.setEncoding(msg.getEncoding());
		mail.setLanguage(String.valueOf(msg.getContentLanguage()));
		mail.setContentType(msg.getContentType());

		mail.setImportance(msg.getHeader("Importance", "Normal"));
		mail.setHtml(msg.isMimeType("text/html"));
		// A message counts as new when its SEEN flag is not set.
		mail.setNew(!msg.isSet(Flags.Flag.SEEN));

		return mail;

	}

	/**
	 * Returns null, not an empty array, for null or empty input; otherwise each address is decoded
	 * into the same index.
	 */
	private String[] getEmails(InternetAddress[] recipients) {
		if (recipients != null && recipients.length >= 1) {
			String[] addresses = new String[recipients.length];
			for (int i = 0; i < recipients.length; i++) {
				String emailAddr = recipients[i].getAddress();
				try {
					addresses[i] = MimeUtility.decodeText(emailAddr);
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException();
				}
			}
			return addresses;
		} else {
			return null;
		}
	}

	private File[] convertFiles(List<String> attachs) {
		File[] attachFiles = new File[attachs.size()];
		for (int i = 0; i < attachs.size(); i++) {
			attachFiles[i] = new File(attachs.get(i));
		}
		return attachFiles;
	}

	/**
	 * Copies the stream into a new file and appends its full path to attachs only after the copy
	 * finishes; any copy error becomes an Exception with a fixed message and no cause.
	 */
	private void saveFile(String fileName, InputStream in, List<String> attachs) throws Exception {
		// 只保留文件名，防止附件名中的路径写到存放目录之外
		fileName = new File(fileName).getName();
		String storeDir = getAttachPath();
		String filePath = storeDir + File.separator + fileName;
		File storeFile = new File(filePath);
		// Picks a free name by prefixing a counter: if a.txt exists it tries 0a.txt, then 1a.txt,
		// and so on.
		for (int i = 0; storeFile.exists(); i++) {
			filePath = storeDir + File.separator + i + fileName;
			storeFile = new File(filePath);
		}
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(storeFile));
			bis = new BufferedInputStream(in);
			int c;
			while ((c = bis.read()) != -1) {
				bos.write(c);
				bos.flush();
			}
		} catch (Exception exception) {
			throw new Exception("保存附件文件失败!");
		} finally {
			// Both streams are closed even after a failure.
			if (bos != null) {
				bos.close();
			}
			if (bis != null) {
				bis.close();
			}
		}
		attachs.add(filePath);

	}

	/*
	 * 方法用来解析Multipart参数，保存邮件包含的附件 attachs 保存附件文件名
	 */
	private void saveAttachment(Part part, List<String> attachs) throws Exception {
		// Recurses through nested multiparts and attached message/rfc822 content; a top-level part
		// that is neither saves nothing.
		String fileName = "";
		if (part.isMimeType("multipart/*")) {
			Multipart mp = (Multipart) part.getContent();
			for (int i = 0; i < mp.getCount(); i++) {
				BodyPart mPart = mp.getBodyPart(i);
				String disposition = mPart.getDisposition();
				// Parts marked attachment or inline are always saved. A name containing gb2312 in
				// any letter case is MIME-decoded first, and other names are kept as given.
				if ((disposition != null) && ((disposition.equals(Part.ATTACHMENT)) || (disposition.equals(Part.INLINE)))) {
					fileName = mPart.getFileName();
					if ((fileName != null) && ((fileName.toLowerCase()).indexOf("gb2312") != -1)) {
						fileName = MimeUtility.decodeText(fileName);
					}
					// 没有文件名的附件以attachment为名保存
					saveFile(fileName == null ? "attachment" : fileName, mPart.getInputStream(), attachs);
				} else if (mPart.isMimeType("multipart/*")) {
					saveAttachment(mPart, attachs);
				} else {
					// Parts without such a disposition are saved only when their file name
					// mentions gb2312.
					fileName = mPart.getFileName();
					if ((fileName != null) && ((fileName.toLowerCase()).indexOf("gb2312") != -1)) {
						fileName = MimeUtility.decodeText(fileName);
						saveFile(fileName, mPart.getInputStream(), attachs);
					}
				}
			}
		} else if (part.isMimeType("message/rfc822")) {
			saveAttachment((Part) part.getContent(), attachs);
		}
	}

	/**
	 * 判断邮件中是否包含附件
	 * 
	 * @return 邮件中存在附件返回true，不存在返回false
	 * @throws Exception
	 */
	public boolean isContainAttach(Part part) throws Exception {
		// Still visits every part after one qualifies; a part that is neither multipart nor
		// message/rfc822 is never counted.
		boolean attachFlag = false;
		if (part.isMimeType("multipart/*")) {
			Multipart mp = (Multipart) part.getContent();
			for (int i = 0; i < mp.getCount(); i++) {
				BodyPart mPart = mp.getBodyPart(i);
				String disposition = mPart.getDisposition();
				if ((disposition != null) && ((disposition.equals(Part.ATTACHMENT)) || (disposition.equals(Part.INLINE)))) {
					attachFlag = true;
				} else if (mPart.isMimeType("multipart/*")) {
					// OR-ing with the running flag keeps an earlier true when a later nested
					// multipart has no attachment.
					attachFlag = isContainAttach(mPart) || attachFlag;
				} else {
					// A content type containing application or name, e.g. application/pdf or
					// text/plain; name=a.txt, also counts as an attachment.
					String conType = mPart.getContentType();
					if (conType.toLowerCase().indexOf("application") != -1) {
						attachFlag = true;
					}
					if (conType.toLowerCase().indexOf("name") != -1) {
						attachFlag = true;
					}
				}
			}
		} else if (part.isMimeType("message/rfc822")) {
			attachFlag = isContainAttach((Part) part.getContent());
		}
		return attachFlag;
	}

	public void setAttachPath(String attachPath) {
		this.saveAttachPath = attachPath;
	}

	public String getAttachPath() {
		return saveAttachPath;
	}

}
