/*
 * Tests BaseDataCache as obtained from the CacheManager singleton after registering a
 * CountingProvider, whose values key#n show how many times the cache has reloaded. age shifts an
 * entry's creation time back, so expiry can be tested without waiting. Each test uses its own
 * region name because the manager is shared.
 */
package com.sf.framework.server.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseDataCacheTest {

	static class CountingProvider extends BaseDataCacheDataProvider {
		int calls;

		/**
		 * The test treats this ttl as minutes: with a ttl of 1, an entry aged 61 s has expired.
		 */
		CountingProvider(String cacheName, long ttlMinutes) {
			setCacheName(cacheName);
			setTtl(ttlMinutes);
		}

		public Object getData(Object key) {
			return key + "#" + (++calls);
		}
	}

	private static ICache register(CountingProvider provider) {
		CacheManager.getInstance().addCacheDataProvider(provider);
		return CacheManager.getInstance().getCache(provider.getCacheName());
	}

	private static void age(ICache cache, Object key, long millis) {
		BaseDataCacheEntry entry = (BaseDataCacheEntry) cache.getCacheStore().getCacheData(key);
		entry.setCreateTime(entry.getCreateTime() - millis);
	}

	@Test
	public void freshEntryIsServedUntilTtlThenReloaded() {
		CountingProvider provider = new CountingProvider("test_ttl_region", 1);
		ICache cache = register(provider);

		assertFalse(cache.containsKey("k"));
		assertEquals("k#1", cache.getData("k"));
		assertEquals("k#1", cache.getData("k"));
		assertTrue(cache.containsKey("k"));
		assertEquals(1, provider.calls);

		age(cache, "k", 61 * 1000);
		assertFalse(cache.containsKey("k"));
		assertEquals("k#2", cache.getData("k"));

		// refresh empties the store, so the next read reloads (k#3); removeData does the same for
		// one key (k#4).
		cache.refresh();
		assertFalse(cache.containsKey("k"));
		assertEquals("k#3", cache.getData("k"));
		cache.removeData("k");
		assertEquals("k#4", cache.getData("k"));
	}

	@Test
	public void refreshKeepsTheConfiguredStore() {
		ICache cache = register(new CountingProvider("test_store_region", -1));
		MapCacheStore store = new MapCacheStore();
		// If refresh replaced the store, the entry would land elsewhere and this check would fail.
		cache.setCacheStore(store);
		cache.refresh();
		cache.getData("k");
		assertTrue(store.isDataInCache("k"));
	}

	@Test
	public void negativeTtlNeverExpires() {
		CountingProvider provider = new CountingProvider("test_forever_region", -1);
		ICache cache = register(provider);

		cache.getData("k");
		age(cache, "k", 365L * 24 * 3600 * 1000);
		assertEquals("k#1", cache.getData("k"));
		assertEquals(1, provider.calls);
	}
}
