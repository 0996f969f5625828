package com.dratarel.wsmodule.core;

import android.content.Context;
import android.os.Build;
import android.util.Xml;

import okio.Buffer;
import okio.BufferedSource;

import com.tickaroo.tikxml.TikXml;
import com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService;
import com.dratarel.wsmodule.models.simpletags.TagCacheService;
import com.dratarel.wsmodule.models.simpletags.TagCacheServices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.a.a.o;
import org.a.a.q;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * Static helpers for the response cache: object and SOAP (de)serialization, cache keys and reading
 * the cache configuration resource.
 */
class CacheUtils
{
	/**
	 * Null input and any read or class-lookup failure both yield null; failures only print a stack
	 * trace.
	 */
	static Object deserialize(byte[] bytes)
	{
		if (bytes != null)
		{
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

			ObjectInput objectInput = null;
			try
			{
				objectInput = new ObjectInputStream(byteArrayInputStream);
				return objectInput.readObject();
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					if (objectInput != null)
					{
						objectInput.close();
					}
				}
				catch (IOException e)
				{
					// ignore close exception
				}
			}
		}

		return null;
	}

	/**
	 * Null or unparsable bytes both yield null, because every exception, including the one a null
	 * array causes, is caught.
	 */
	static o deserializeSoapObject(byte[] bytes)
	{
		q envelope = new q(110);

		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

			XmlPullParser xpp = Xml.newPullParser();
			xpp.setInput(bais, "UTF-8");

			envelope.parse(xpp);

			return (o) envelope.bodyIn;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Generates a cache key from a SHA256 hash of the serviceName and the operationName followed by the request
	 *
	 * @param serviceName   - Service Name
	 * @param operationName - Operation Name
	 * @param request       - Serialized Request
	 * @return the cache key
	 */
	static String generateKey(String serviceName, String operationName, String request)
	{
		// Lowercasing runs before the filter, so capitals survive as lower case while anything
		// outside a-z, 0-9, '_' and '-' is dropped. For example, request "Id=5 A" ends up as
		// "id5a" after the hash and '_'.
		return (sha256(serviceName + operationName) + "_" + request).toLowerCase().replaceAll("[^a-z0-9_-]", "");
	}

	/**
	 * The first service whose id equals operationName exactly wins. Returns null when
	 * cacheServices is null or nothing matches.
	 */
	static TagCacheService getCacheService(TagCacheServices cacheServices, String operationName)
	{
		if (cacheServices != null)
		{
			for (TagCacheService service : cacheServices.getService())
			{
				if (service.getId().equals(operationName))
				{
					return service;
				}
			}
		}

		return null;
	}

	/**
	 * Returns null when the resource cannot be parsed into TagCacheServices; the error is only
	 * printed.
	 */
	static TagCacheServices getCacheServices(Context context, int resourceId)
	{
		InputStream xmlInputStream = getInputStreamFromXml(context, resourceId);

		TikXml serializer = new TikXml.Builder().exceptionOnUnreadXml(false).build();

		TagCacheServices cacheServices = null;

		try
		{
			cacheServices = serializer.read((BufferedSource) new Buffer().readFrom(xmlInputStream), TagCacheServices.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				xmlInputStream.close();
			}
			catch (IOException e)
			{
				// ignore close exception
			}
		}

		return cacheServices;
	}

	/**
	 * Collects the ids of services that list nameSpace among their clean-by entries. Never null,
	 * and empty when either argument is null.
	 */
	static List<String> getCleanByServiceIds(TagCacheServices cacheServices, String nameSpace)
	{
		List<String> list = new ArrayList<String>();

		if (cacheServices != null && nameSpace != null)
		{
			for (TagCacheService service : cacheServices.getService())
			{
				List<TagCacheCleanByService> cleanByServices = service.getCleanCacheByServices();
				if (cleanByServices != null && !cleanByServices.isEmpty())
				{
					for (TagCacheCleanByService cleanByService : cleanByServices)
					{
						// Whitespace is stripped from the tag text only, so text "a b" matches
						// nameSpace "ab" but a nameSpace containing spaces never matches. A
						// service is added once per matching entry, so ids can repeat.
						if (nameSpace.equals(cleanByService.getText().replaceAll("\\s+", "")))
						{
							list.add(service.getId());
						}
					}
				}
			}
		}

		return list;
	}

	static InputStream getInputStreamFromXml(Context context, int resourceId)
	{
		InputStream inputStream = null;

		inputStream = context.getResources().openRawResource(resourceId);

		return inputStream;
	}

	/**
	 * Takes minute value and converts it to milliseconds using the respective method which is supported by the version which the app is running on.
	 *
	 * @param minutes - the minutes to convert
	 * @return long - the provided minutes converted as milliseconds
	 */
	static long minutesToMilliseconds(int minutes)
	{
		long milli = -1;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			milli = TimeUnit.MINUTES.toMillis(minutes);
		}
		else
		{
			milli = minutes * 60 * 1000;
		}

		return milli;
	}

	/**
	 * The whole object graph must be serializable. Any IOException, including one from a
	 * non-serializable member, gives null.
	 */
	static byte[] serialize(Object object)
	{
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try
		{
			ObjectOutput objectOutput = new ObjectOutputStream(byteArrayOutputStream);
			objectOutput.writeObject(object);
			objectOutput.flush();

			return byteArrayOutputStream.toByteArray();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			StreamHelper.safeClose(byteArrayOutputStream);
		}

		return null;
	}

	/**
	 * Write failures are swallowed, so the result may be empty or cut short rather than null.
	 */
	static byte[] serializeSoapObject(Object object)
	{
		q envelope = new q(110);
		envelope.setOutputSoapObject(object);

		XmlSerializer xmlSerializer = Xml.newSerializer();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try
		{
			xmlSerializer.setOutput(byteArrayOutputStream, "UTF-8");
			envelope.write(xmlSerializer);
			xmlSerializer.flush();
		}
		catch (Exception e)
		{
			// ignore :(
		}

		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Hash the namespace with the SHA256 algorithm and return the hash result.
	 *
	 * @param nameSpace - the value to hash
	 * @return the hash as hex string, or an empty string if the algorithm is unavailable
	 */
	static String sha256(String nameSpace)
	{
		String hashValue = "";

		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
			messageDigest.update(nameSpace.getBytes());
			byte[] digest = messageDigest.digest();
			StringBuffer stringBuffer = new StringBuffer();

			for (byte element : digest)
			{
				stringBuffer.append(Integer.toHexString(element & 0xff));
			}

			hashValue = stringBuffer.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			// algorithm unavailable, an empty hash is returned
		}

		return hashValue;
	}
}
