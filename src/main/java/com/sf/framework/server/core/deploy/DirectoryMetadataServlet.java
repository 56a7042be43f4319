/*
 * Servlet that answers GET and POST with a plain-text listing of every file under a configured
 * webapp directory, one relative-path|lastModified line per file, or 404 when that directory is
 * absent. init normalizes the directory setting once, and doGet walks the tree through the
 * recursive exportDirectory.
 */
package com.sf.framework.server.core.deploy;

import com.sf.framework.core.exception.ConfigException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Directory Metadata的servlet, 返回指定目录下所有的目录和文件的元信息(文件名称和最后修改时间)
 * 对于每个文件, 每行数据的结构为: 相对指定目录的文件夹路径+文件名 | 最后修改时间(表示为从GMT1970.1.1到datetime的毫秒数)
 * 设置参数directory表示指定的目录
 */
public class DirectoryMetadataServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private String directory;

	@Override
	public void init() throws ServletException {
		super.init();
		directory = getInitParameter("directory");
		// A missing parameter stops initialization with a ConfigException whose message shows the
		// init-param XML to add.
		if (directory == null) {
			throw new ConfigException("\nServlet: " 
					+ DirectoryMetadataServlet.class.getName() 
					+ "需要配置directory参数, 表示下载目录, 如:\n"
					+ "<init-param>\n\t"
					+ "<param-name>directory</param-name>\n\t"
					+ "<param-value>下载目录名</param-value>\n</init-param>");
		}
		directory = directory.trim();
		// A value that is empty or all spaces reaches charAt(0) on an empty string and throws
		// StringIndexOutOfBoundsException. Otherwise a leading slash is added, so download becomes
		// /download.
		if (directory.charAt(0) != '/') {
			directory = "/" + directory;
		}
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The path is built again on every request, so a directory created after startup is listed
		// without a restart.
		File file = new File(getServletContext().getRealPath("/") + directory);
		if (file.exists() && file.isDirectory()) {
			response.setContentType("text/plain; charset=UTF-8");
			// Each line is path|millis, ending with println's line separator, for example
			// css/site.css|1234; no #@# trailer lines are added here.
			exportDirectory(file, "", response.getWriter());
			response.getWriter().flush();
		} else {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}
	
	private void exportDirectory(File dir, String dirName, PrintWriter writer) {
		if (!"".equals(dirName)) {
			dirName = dirName + "/" ;
		}
		// listFiles returns null for an unreadable directory, and the loop then throws a
		// NullPointerException out of doGet. Directories produce no line of their own.
		File[] children = dir.listFiles();
		for (File child : children) {
			if (child.isDirectory()) {
				exportDirectory(child, dirName + child.getName(), writer);
			} else {
				writer.println(dirName + child.getName() + "|" + child.lastModified());
			}
		}
	}

}
