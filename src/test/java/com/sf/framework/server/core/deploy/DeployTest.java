/*
 * Checks the web deployment pieces against a temporary folder used as web root: FrameworkListener
 * publishing the servlet context through ApplicationContext, and DirectoryMetadataServlet and
 * DirectoryMetadataExporter listing files with their modification times. It also covers
 * StrutsServlet loading the module, role and department caches only once, C2UserIdManager
 * resolving and storing user ids, and Spring data source autowiring. Several tests touch static
 * state, namely the ApplicationContext and the CacheManager singleton.
 */
package com.sf.framework.server.core.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sf.framework.core.exception.ConfigException;
import com.sf.framework.server.core.cache.BaseDataCacheDataProvider;
import com.sf.framework.server.core.cache.CacheManager;
import com.sf.framework.server.core.context.ApplicationContext;
import com.sf.framework.server.core.integration.C2UserIdManager;
import com.sf.integration.sso.Token;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletContextEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

public class DeployTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Built from the Spring XML; one runs SELECT 1 on whatever data source it was given.
	 */
	public static class Dao extends JdbcDaoSupport {
		int one() {
			return getJdbcTemplate().queryForObject("SELECT 1", Integer.class);
		}
	}

	/**
	 * Registers itself with the CacheManager in its constructor, so it must be created before the
	 * servlet loads the caches; calls counts the loads.
	 */
	static class CountingProvider extends BaseDataCacheDataProvider {
		int calls;

		CountingProvider(String cacheName) {
			setCacheName(cacheName);
			setTtl(-1);
			CacheManager.getInstance().addCacheDataProvider(this);
		}

		public Object getData(Object key) {
			calls++;
			return new HashMap<Object, Object>();
		}
	}

	static class AppServlet extends StrutsServlet {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * The file: base path makes the mock context resolve resources and real paths inside the
	 * temporary folder.
	 */
	private MockServletContext webRoot() {
		return new MockServletContext("file:" + folder.getRoot().getPath());
	}

	private File write(String path, String text) throws Exception {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void frameworkListenerKeepsTheServletContext() {
		MockServletContext servletContext = webRoot();
		FrameworkListener listener = new FrameworkListener();
		listener.contextInitialized(new ServletContextEvent(servletContext));
		assertSame(servletContext, ApplicationContext.getContext().getServletContext());
		listener.contextDestroyed(new ServletContextEvent(servletContext));
		// Destroying the context sets the shared context back to null.
		assertNull(ApplicationContext.getContext());
	}

	@Test
	public void metadataServletListsNestedFiles() throws Exception {
		File file = write("download/sub/a.txt", "a");
		DirectoryMetadataServlet servlet = new DirectoryMetadataServlet();
		MockServletConfig config = new MockServletConfig(webRoot());
		config.addInitParameter("directory", "download");
		servlet.init(config);
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(new MockHttpServletRequest("GET", "/metadata"), response);
		// There is one line per file: the path relative to the configured directory, a bar and the
		// modification time. The sub directory gets no line of its own.
		assertEquals("sub/a.txt|" + file.lastModified() + System.lineSeparator(), response.getContentAsString());

		// Setting the parameter again replaces it, so the second init points at a missing folder
		// and requests get 404.
		config.addInitParameter("directory", "missing");
		servlet.init(config);
		response = new MockHttpServletResponse();
		servlet.service(new MockHttpServletRequest("GET", "/metadata"), response);
		assertEquals(404, response.getStatus());
	}

	@Test(expected = ConfigException.class)
	public void metadataServletNeedsADirectory() throws Exception {
		new DirectoryMetadataServlet().init(new MockServletConfig());
	}

	@Test
	public void exporterWritesApplicationMetadataAndFlags() throws Exception {
		// Only guiapplication is exported, into guiapplication.dat beside it; the other folder
		// gets no .dat file.
		File file = write("guiapplication/lib/app.jar", "jar");
		write("other/skipped.txt", "no");
		MockServletContext servletContext = webRoot();
		servletContext.addInitParameter("forceDownloadCacheFile", "1");
		new DirectoryMetadataExporter().contextInitialized(new ServletContextEvent(servletContext));

		List<String> lines = Files.readAllLines(new File(folder.getRoot(), "guiapplication.dat").toPath());
		assertEquals("lib/app.jar|" + file.lastModified(), lines.get(0));
		assertEquals("#@#systemcachefile.yap|0", lines.get(1));
		assertEquals("#@#updateSysCacheFile|1", lines.get(2));
		assertEquals("#@#force_download|1", lines.get(7));
		assertEquals(8, lines.size());
		assertFalse(new File(folder.getRoot(), "other.dat").exists());
	}

	@Test
	public void strutsServletLoadsEachCacheOnceForTheApplication() throws Exception {
		CountingProvider[] providers = { new CountingProvider("_module_cache_region"),
				new CountingProvider("_role_cache_region"), new CountingProvider("_department_cache_region") };
		// Two servlet instances are initialised, yet each provider is called once, so the second
		// init does not reload.
		new AppServlet().init(new MockServletConfig());
		new AppServlet().init(new MockServletConfig());
		for (CountingProvider provider : providers) {
			assertEquals(1, provider.calls);
		}
	}

	@Test
	public void ssoUserIdsResolveThroughSsoProperties() throws Exception {
		write("WEB-INF/sso.properties", "c2=1001\n");
		// The listener runs first so the manager can read WEB-INF/sso.properties from the web
		// root.
		new FrameworkListener().contextInitialized(new ServletContextEvent(webRoot()));
		C2UserIdManager manager = new C2UserIdManager();
		// A token made with c2 maps to the id from sso.properties, 1001; for one made with other,
		// the token's own 7 comes back.
		assertEquals("1001", manager.resolveUserId(new Token("c2", "7")));
		assertEquals("7", manager.resolveUserId(new Token("other", "7")));

		MockHttpSession session = new MockHttpSession();
		assertNull(manager.getUserId(session));
		manager.setUserId(session, "42");
		assertEquals("42", manager.getUserId(session));
		// A numeric id is stored as given; a non-numeric one reads back as -1.
		manager.setUserId(session, "abc");
		assertEquals("-1", manager.getUserId(session));
	}

	@Test
	public void dataSourceAutowiringFillsOnlyMissingDataSources() {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("datasource-autowiring.xml");
		try {
			Object dataSource = context.getBean("dataSource");
			Dao dao = context.getBean("dao", Dao.class);
			assertSame(dataSource, dao.getDataSource());
			assertEquals(1, dao.one());
			assertSame(context.getBean("ownDataSource"), context.getBean("ownDao", Dao.class).getDataSource());
			// The & prefix asks Spring for the factory bean itself, not the SessionFactory it
			// produces. The dao with its own data source keeps it, and the others get the shared
			// one.
			assertSame(dataSource, context.getBean("&sessionFactory", LocalSessionFactoryBean.class).getDataSource());
		} finally {
			// Closing in finally shuts the context down even when an assertion fails.
			context.close();
		}
	}
}
