/*
 * Disk cache for web-service responses, governed by per-service rules that a background thread
 * loads from a raw resource while init sets up the cache. Entries live in an "sdk" folder under
 * the app's files directory. Each stored entry carries its service id, its lifetime and a
 * remove-at-start flag. Every static method requires init to have set the context and the disk
 * cache, and throws otherwise. Reads first purge entries that the rules tie to the requested
 * service, then return an unexpired entry or delete an expired one. Writes happen only when a rule
 * exists for the key.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.simpletags.TagCacheService;
import com.dratarel.wsmodule.models.simpletags.TagCacheServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CacheManager
{
	private static final String LOG_TAG = "CacheManager";

	private static final String SERVICE_UPDATER = "ServiceUpdater";

	/**
	 * Rules are looked up by "Service.Method" for SOAP responses and by SERVICE_UPDATER for
	 * service-updater responses.
	 */
	private static TagCacheServices cacheServices;

	private static CacheManager instance;
	private static Context context;
	// Default disk cache size in bytes (15 MB)
	private static final int DISK_CACHE_SIZE = 1024 * 1024 * 15;

	private static DiskCache mDiskCache;
	private static final int VALUE_COUNT_PER_CACHE_ENTRY = 1;

	private static final String SDK_CACHE_FOLDER_NAME = "sdk";

	/**
	 * If opening the cache throws, only the stack trace is printed: mDiskCache is not assigned and
	 * the rules thread never starts, so on a first run every later call throws "not initialized".
	 */
	CacheManager(final Context context)
	{
		CacheManager.context = context;
		try
		{
			initCache(context);
			new Thread()
			{
				public void run()
				{
					cacheServices = CacheUtils.getCacheServices(context, R.raw.client_side_cache_config);
				};
			}.start();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Checks the context stored by init but reopens the cache with the context passed in.
	 */
	static void clearCache(Context context)
	{
		if (CacheManager.context != null && mDiskCache != null)
		{
			try
			{
				mDiskCache.clear();
				initCache(context);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			throw new NullPointerException("CacheManager not initialized !!");
		}
	}

	/**
	 * Cached file names are keys with a ".sdk" suffix, which is stripped to get the key back. Keys
	 * are collected first and removed after the loop, so files are never deleted while the listing
	 * is being read.
	 */
	static void clearCacheAtAppStart()
	{
		if (context != null && mDiskCache != null)
		{
			try
			{
				DiskCache.CacheEntry cacheEntry;
				ArrayList<String> forRemove = new ArrayList<>();
				for (String cachedFile : mDiskCache.getCachedFiles())
				{
					cacheEntry = mDiskCache.readFile(cachedFile.replace(".sdk", ""));
					if (cacheEntry != null)
					{
						if (cacheEntry.isRemoveAtAppStart())
						{
							forRemove.add(cachedFile.replace(".sdk", ""));
						}
					}
				}
				mDiskCache.removeAllKeys(forRemove);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			throw new IllegalStateException("Cache not initialized. You need to init the sdk first.");
		}
	}

	static Object getResponseFromCache(String ServiceKey, String MethodKey, String urlKey, String assetKey)
	{
		if (context != null && mDiskCache != null)
		{
			try
			{
				String tmpKey = ServiceKey + "." + MethodKey;
				TagCacheService cacheService = CacheUtils.getCacheService(cacheServices, tmpKey);
				// Worked case: if the rule for "S.M" lists "S.X", every entry written for S.X is
				// deleted before S.M is looked up. This works because setResponseToCache stores
				// "Service.Method" as the entry's service id.
				List<String> forRemove = CacheUtils.getCleanByServiceIds(cacheServices, tmpKey);
				if (forRemove.size() > 0)
				{
					ArrayList<String> forRemoveByServiceId = new ArrayList<>();
					DiskCache.CacheEntry cacheEntry;
					for (String cachedFile : mDiskCache.getCachedFiles())
					{
						cacheEntry = mDiskCache.readFile(cachedFile.replace(".sdk", ""));
						if (cacheEntry != null)
						{
							if (forRemove.contains(cacheEntry.getServiceId()))
							{
								forRemoveByServiceId.add(cachedFile.replace(".sdk", ""));
							}
						}
					}
					mDiskCache.removeAllKeys(forRemoveByServiceId);
				}
				// Without a rule for this service and method, the disk is never read and null is
				// returned.
				if (cacheService != null)
				{
					// The argument order (asset, url, method) must match setResponseToCache or
					// reads will miss.
					DiskCache.CacheEntry cacheEntry = mDiskCache.readFile(CacheUtils.generateKey(assetKey, urlKey, MethodKey));
					if (cacheEntry == null)
					{
						return null;
					} else
					{
						if (!mDiskCache.isExpired(cacheEntry))
						{
							return CacheUtils.deserializeSoapObject(cacheEntry.getData());
						} else
						{
							// An expired entry is deleted, and control falls through to the final
							// null return.
							mDiskCache.removeKey(CacheUtils.generateKey(assetKey, urlKey, MethodKey));
						}
					}
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			throw new NullPointerException("CacheManager not initialized !!");
		}
		return null;
	}

	static Object getServiceUpdaterResponseFromCache(String url)
	{
		if (context != null && mDiskCache != null)
		{
			try
			{
				// SERVICE_UPDATER fills both the first and the third key part, with the URL in the
				// middle, matching setServiceUpdaterToCache. Entries are read with plain
				// deserialize, not the SOAP variant.
				String key = CacheUtils.generateKey(SERVICE_UPDATER, url, SERVICE_UPDATER);
				DiskCache.CacheEntry cacheEntry = mDiskCache.readFile(key);
				if (!mDiskCache.isExpired(cacheEntry))
				{
					return CacheUtils.deserialize(cacheEntry.getData());
				} else
				{
					mDiskCache.removeKey(key);
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			throw new NullPointerException("CacheManager not initialized !!");
		}
		return null;
	}

	/**
	 * Only the first call creates the instance. Later calls with another context are ignored.
	 */
	static void init(Context context)
	{
		if (instance == null)
		{
			instance = new CacheManager(context);
		}
	}

	// ============================================
	// PRIVATE
	// ============================================
	private static void initCache(Context context) throws IOException
	{
		String cacheDir = context.getFilesDir().getAbsolutePath() + File.separator + SDK_CACHE_FOLDER_NAME;
		mDiskCache = DiskCache.open(new File(cacheDir));
	}

	static void setResponseToCache(String ServiceKey, String MethodKey, String urlKey, String assetKey, Object response)
	{
		if (context != null && mDiskCache != null)
		{
			try
			{
				// This value is both the key for the rule lookup and the service id stored in the
				// entry, which the clean-by matching in getResponseFromCache compares against.
				String tmpKey = ServiceKey + "." + MethodKey;
				TagCacheService cacheService = CacheUtils.getCacheService(cacheServices, tmpKey);
				if (cacheService != null)
				{
					DiskCache.CacheEntry entry = new DiskCache.CacheEntry(
						tmpKey,
						CacheUtils.serializeSoapObject(response),
						CacheUtils.minutesToMilliseconds(cacheService.getCacheTimeMinutes()),
						cacheService.isCleanCacheOnAppStart());
					mDiskCache.writeFile(CacheUtils.generateKey(assetKey, urlKey, MethodKey), entry);
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			throw new NullPointerException("CacheManager not initialized !!");
		}
	}

	static void setServiceUpdaterToCache(Object response, String url)
	{
		if (context != null && mDiskCache != null)
		{
			try
			{
				// The rule is looked up under SERVICE_UPDATER alone, not "Service.Method", and the
				// entry stores that name as its service id.
				TagCacheService cacheService = CacheUtils.getCacheService(cacheServices, SERVICE_UPDATER);
				if (cacheService != null)
				{
					DiskCache.CacheEntry entry = new DiskCache.CacheEntry(SERVICE_UPDATER, CacheUtils.serialize(response), CacheUtils.minutesToMilliseconds(cacheService.getCacheTimeMinutes()), cacheService.isCleanCacheOnAppStart());
					mDiskCache.writeFile(CacheUtils.generateKey(SERVICE_UPDATER, url, SERVICE_UPDATER), entry);
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			throw new NullPointerException("CacheManager not initialized !!");
		}
	}
}
