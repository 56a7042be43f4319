/*
 * At web-app startup, writes a listing of the files under each webapp-root entry whose name ends
 * in "application" (in any case) to a .dat file beside it. Each listing line is relative
 * path|lastModified millis. After the listing come one #@# line for the cache file's name and time
 * and six #@# flag lines; the flags are read from context init parameters, with built-in defaults.
 * exportDirectory(ServletContext) drives the run: it resolves the settings, recreates each .dat,
 * fills it through exportMetaData and the recursive exportChildren, and then appends the cache and
 * flag lines. Exceptions are logged rather than rethrown, so startup carries on.
 */
package com.sf.framework.server.core.deploy;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Directory metadata导出器， 在容器启动时， 将指定目录下的所有文件及目录（包含深层）的一组元信息导出到一个文件中。
 * 
 *
 */
public class DirectoryMetadataExporter implements ServletContextListener {
	
	private static Logger log = LoggerFactory.getLogger(DirectoryMetadataExporter.class);

	// 默认的需要取得MetaData的目录名 - 一个空的字符串, 表示根路径
	private static final String DEFAULT_APP_FOLDER = "";
	
	// 默认的缓存文件名
	private static final String DEFAULT_CACHE_FILE = "systemcachefile.yap";
	
	// 更新文件前出现的标记
	private static final String PREFIX_IDENTIFY = "#@#";
	
	// 更新文件后出现的标记
	private static final String SUFFIX_IDENTIFY = "|";

	/** 
	 * 更新系统缓存文件标记默认 标志：1下载缓存文件,0不下载
	 */
	private static final String DEF_DOWN_SYS_CACHE_FILE = "1";
	
	/** 
	 * 更新系统文件由修改时间判断,标志：1由修改时间,0不由修改时间判断
	 */
	private static final String DEF_DOWN_SYS_FILE_BY_MODIFY_TIME = "1";
	
	/** 
	 * 更新系统文件由版本号判断,标志：1由版本号,0不由版本号判断
	 */
	private static final String DEF_DOWN_SYS_FILE_BY_VERSION = "0";
	
	/** 
	 * 更新应用文件由修改时间判断,标志：1由修改时间,0不由修改时间判断
	 */
	private static final String DEF_DOWN_APP_FILE_BY_MODIFY_TIME = "1";
	
	/** 
	 * 更新应用文件由版本号判断,标志：1由版本号,0不由版本号判断
	 */
	private static final String DEF_DOWN_APP_FILE_BY_VERSION = "0";
	
	/** 
	 * 强制更新标记默认不强制更新
	 */
	private static final String DEF_FORCE_DOWN_SYS_CACHE_FILE = "0";

	/**
	 * Runs the whole export synchronously while the container is starting.
	 */
	public void contextInitialized(ServletContextEvent e) {
		ServletContext sc = e.getServletContext();
		exportDirectory(sc);
	}

	public void contextDestroyed(ServletContextEvent e) {
		
	}

	public void exportDirectory(ServletContext servletContext) {
		
		try {
			String guiApplicationDirectoryName = null;
			if (guiApplicationDirectoryName != null) {
				guiApplicationDirectoryName = guiApplicationDirectoryName.trim();
			} else {
				guiApplicationDirectoryName = DEFAULT_APP_FOLDER;
			}
			
			// 获取GuiCacheFile的文件
			String guiCacheFileName = servletContext.getInitParameter("guiCahceFile");
			if (guiCacheFileName != null) {
				guiCacheFileName = guiCacheFileName.trim();
			} else {
				guiCacheFileName = DEFAULT_CACHE_FILE;
			}
			
			// 获得更新系统缓存文件标志
			String updateSysCacheFile = servletContext.getInitParameter("updateSysCacheFile");
			// Each flag below follows the same pattern: a present value is trimmed, and an absent
			// one takes its DEF_ constant. The values are passed on as text and are never checked
			// for 1 or 0.
			if(updateSysCacheFile!=null){
				updateSysCacheFile = updateSysCacheFile.trim();
			}else{
				updateSysCacheFile=DEF_DOWN_SYS_CACHE_FILE;
			}
			
			// 更新系统文件由修改时间判断标志
			String updateSysFileByModifyTime = servletContext.getInitParameter("updateSysFileByModifyTime");
			if(updateSysFileByModifyTime!=null){
				updateSysFileByModifyTime = updateSysFileByModifyTime.trim();
			}else{
				updateSysFileByModifyTime = DEF_DOWN_SYS_FILE_BY_MODIFY_TIME;
			}
			
			// 更新系统文件由版本号判断,标志
			String updateSysFileByVersion = servletContext.getInitParameter("updateSysFileByModifyVersion");
			if(updateSysFileByVersion!=null){
				updateSysFileByVersion = updateSysFileByVersion.trim();
			}else{
				updateSysFileByVersion = DEF_DOWN_SYS_FILE_BY_VERSION;
			}
			
			// 更新应用文件由修改时间判断,标志
			String updateAppFileByModifyTime = servletContext.getInitParameter("updateAppFileByModifyTime");
			if(updateAppFileByModifyTime!=null){
				updateAppFileByModifyTime = updateAppFileByModifyTime.trim();
			}else{
				updateAppFileByModifyTime = DEF_DOWN_APP_FILE_BY_MODIFY_TIME;
			}
			
			// 更新应用文件由版本号判断,标志
			String updateAppFileByVersion = servletContext.getInitParameter("updateAppFileByModifyVersion");
			if(updateAppFileByVersion!=null){
				updateAppFileByVersion = updateAppFileByVersion.trim();
			}else{
				updateAppFileByVersion = DEF_DOWN_APP_FILE_BY_VERSION;
			}
			
			// 强制更新标记
			String forceDownloadCacheFile = servletContext.getInitParameter("forceDownloadCacheFile");
			if(forceDownloadCacheFile!=null){
				forceDownloadCacheFile=forceDownloadCacheFile.trim();
			}else{
				forceDownloadCacheFile=DEF_FORCE_DOWN_SYS_CACHE_FILE;
			}
			
			// getRealPath returns null when the webapp is not expanded on disk; File(null, name)
			// then resolves the name against the working directory.
			String root = servletContext.getRealPath("/");

			File cacheFile = new File(root, guiCacheFileName);
			
			File rootFolder = new File(root, guiApplicationDirectoryName);
			
			// 过滤出根目录下名称以application结尾的目录, 每个目录的元数据导出到同名加.dat后缀的文件中
			File[] apps = rootFolder.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					if (pathname.getName().toLowerCase().endsWith("application")) {
						return true;
					} else {
						return false;
					}
				}
			});
			List<File> metaFiles = new ArrayList<File>();
			for (File file : apps) {
				// For example, folder crmApplication gets crmApplication.dat beside it; the filter
				// never picks up such a file because its name ends in .dat.
				File appFile = new File(rootFolder, file.getName() + ".dat");
				// Deleting first is needed because every writer below opens in append mode;
				// without it, a restart would add a second listing after the old one.
				if(appFile.exists()){
					appFile.delete();
				}
				metaFiles.add(appFile);
				// Listing lines are written first; the second loop appends the seven #@# lines
				// after them, so they always end each .dat file.
				exportMetaData(file, appFile);
			}
			
			//把六个标记信息封装成一条追加字符串, 分别描述更新系统缓存文件标志
			//,更新系统文件由修改时间判断标志,更新系统文件由版本号判断,标志,更新应用文件由修改时间判断,标志,
			//更新应用文件由版本号判断,标志,强制更新标志
			String appendString = "";
			// With no init parameters set, the six flags come out in the order 1, 1, 0, 1, 0, 0,
			// so the first line is #@#updateSysCacheFile|1.
			appendString += getParamMeta("updateSysCacheFile",updateSysCacheFile);
			appendString += getParamMeta("updateSysFileByModifyTime",updateSysFileByModifyTime);
			// The key written here is updateSysFileByVersion, while its value was read from the
			// init parameter updateSysFileByModifyVersion; the app version flag is handled the
			// same way.
			appendString += getParamMeta("updateSysFileByVersion",updateSysFileByVersion);
			appendString += getParamMeta("updateAppFileByModifyTime",updateAppFileByModifyTime);
			appendString += getParamMeta("updateAppFileByVersion",updateAppFileByVersion);
			// It is written under the key force_download, but read from the init parameter
			// forceDownloadCacheFile.
			appendString += getParamMeta("force_download", forceDownloadCacheFile);
			
			// The same flag text goes to every .dat file, and each append opens and closes its own
			// writer.
			for (File metaFileName : metaFiles) {
				appendCacheFileMeta(metaFileName, cacheFile);
				appendParamMeta(metaFileName,appendString);
			}
			
		} catch (Exception e) {
			// The error is only logged, so the listener never fails startup, and files that were
			// already written stay as they are.
			log.error(e.getMessage(), e);
		}
	}
	
	
	
	/**
	 * @param metaFile
	 * @param cacheFile
	 * @Description 功能描述 : 在元数据文件末尾追加缓存文件的元数据(文件名和文件日期)
	 */	
	private void appendCacheFileMeta(File metaFile,File cacheFile){
		// Example: a cache file last changed at 1234 ms gives #@#systemcachefile.yap|1234; if the
		// file is missing, lastModified reports 0.
		String appendString = PREFIX_IDENTIFY + cacheFile.getName() +SUFFIX_IDENTIFY+ cacheFile.lastModified() +"\n";
		// FileWriter in append mode adds after the listing already written, using the platform
		// default charset.
		try (FileWriter writer = new FileWriter(metaFile, true)) {
			writer.append(appendString);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}
	
	/**
	 * @param metaFile
	 * @param content
	 * @Description 功能描述 : 在元数据文件末尾追加参数的元数据内容
	 */	
	private void appendParamMeta(File metaFile,String content){
		try (FileWriter writer = new FileWriter(metaFile, true)) {
			writer.append(content);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}
	
	/**
	 * @Description 功能描述 : 生成额外传入参数的元数据行, 格式为 #@#参数名|参数值
	 */	
	private String getParamMeta(String param,String value){
		// For example, getParamMeta("force_download", "0") returns #@#force_download|0 followed by
		// a newline.
		return PREFIX_IDENTIFY +param +SUFFIX_IDENTIFY+ value +"\n";
	}
	
	// 将一个文件夹中文件的元数据信息到生成到某个文件
	private void exportMetaData(File folder, File metaFile) {
		// The file was just deleted, so it starts empty. Errors from the walk are logged here, and
		// the caller moves on to the next folder.
		try (FileWriter writer = new FileWriter(metaFile, true)) {
			exportDirectory(folder, writer);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	// 将指定目录下所有的目录和文件的元信息导出到指定Writer中
	public void exportDirectory(File dir, Writer writer) throws IOException {
		// A null, missing or non-directory folder writes no listing lines at all.
		if (dir != null && dir.exists() && dir.isDirectory()) {
			exportChildren(dir, DEFAULT_APP_FOLDER, writer);
		}
	}

	// 导出该目录下的所有孩子的元数据(除指定目录外), 递归调用
	private  void exportChildren(File dir, String dirName, Writer writer) throws IOException {
		// The top level keeps the empty prefix, and deeper calls get a trailing slash, so a file
		// at js/app/main.js inside the folder is written as js/app/main.js|lastModified.
		if (!DEFAULT_APP_FOLDER.equals(dirName)) {
			dirName = dirName + "/" ;
		}
		// listFiles returns null if dir cannot be read; the loop then throws a
		// NullPointerException, which exportMetaData catches and logs. The children come in
		// listFiles order, which is not sorted.
		File[] children = dir.listFiles();
		for (File child : children) {
			if (child.isDirectory()) {
				exportChildren(child, dirName + child.getName(), writer);
			} else {
				// Directories get no line of their own, so an empty directory leaves no trace in
				// the listing.
				writer.write(dirName + child.getName() + "|" + child.lastModified() + "\n");
			}
		}
	}

}
