/*
 * Runs SOAP calls for one service, either synchronously or on an AsyncTask, and wraps their
 * outcome in ServiceResult objects. executeSync first asks CacheManager for a stored response
 * keyed by service, method, URL and the serialized request envelope, and only on a miss sends the
 * envelope through an AndroidHttpTransportBasicAuth. A 200 response is cached and handed to the
 * RequestProcessor, while exceptions and other statuses become ServiceError objects through
 * ErrorHandlerLayer. executeAsync runs executeSync in the background and delivers the outcome
 * through sendResultBackViaCallback. Successful registration calls push the returned credentials
 * into the ICommunicationLayer implementation.
 */
package com.dratarel.wsmodule.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dratarel.wsmodule.models.ServiceFault;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.registrationservice.MobileRegistration;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.a.a.o;
import org.a.c;
import org.b.b.b_2;
import org.xmlpull.v1.XmlSerializer;

class CommunicationLayer
{
	/**
	 * Receives the user hash, pass hash, user id and registration id through updateAuthAndMd5
	 * after a successful registration result.
	 */
	private ICommunicationLayer communicationLayerImpl;
	private Context context;
	/**
	 * Built from the context in the constructor; it turns transport exceptions and non-200 faults
	 * into the error objects that executeSync returns.
	 */
	private ErrorHandlerLayer errorHandlerLayer;
	private String serviceName;

	private static final String LOG_TAG = "CommunicationLayer";

	/**
	 * Passed as both timeout arguments to every transport that createTransport builds.
	 */
	private static final int TIMEOUT = 15000;

	CommunicationLayer(ICommunicationLayer communicationLayerImpl, Context context, String serviceName)
	{
		this.context = context;
		this.communicationLayerImpl = communicationLayerImpl;
		this.serviceName = serviceName;
		this.errorHandlerLayer = new ErrorHandlerLayer(context);
	}

	static void call(String soapAction, ExtendedSoapSerializationEnvelope envelope, AndroidHttpTransportBasicAuth transport) throws Exception
	{
		transport.call(soapAction, envelope);
	}

	static Exception convertToException(c faultMessage, ExtendedSoapSerializationEnvelope envelope)
	{
		// The first element is read as a b_2 and handed to the envelope only when d is non-null
		// and holds at least one element; in every other case, and when that parsing throws, a
		// plain Exception carrying the fault's b is returned.
		if (faultMessage.d != null && faultMessage.d.i() > 0)
		{
			b_2 detail = (b_2) faultMessage.d.g(0);
			try
			{
				o exception = envelope.getExceptionDetail(detail);
				// Only a value of "serviceFault" from exception.b() yields a ServiceFault built
				// with the envelope; any other value falls through to the plain Exception.
				if (exception.b().equals("serviceFault"))
				{
					return new ServiceFault(exception, envelope);
				}
			}
			catch (Exception e)
			{
				// ignore
			}
		}

		return new Exception(faultMessage.b);
	}

	@SuppressLint("NewApi")
	protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(
			final String serviceName,
			final String methodName,
			final String url,
			final RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor,
			final MobileApplicationRegistration mobileApplicationRegistration)
	{
		AsyncTask<Void, Void, OperationResult<T>> result = new AsyncTask<Void, Void, OperationResult<T>>()
		{
			@Override
			protected OperationResult<T> doInBackground(Void... params)
			{
				OperationResult<T> result = new OperationResult<T>();

				// This runs on the background thread, so the cache lookup and the network call
				// happen off the main thread; the stored value may be a processed result, a
				// ServiceError or null.
				result.Result = executeSync(serviceName, methodName, url, requestProcessor, mobileApplicationRegistration);

				return result;
			}

			@Override
			protected void onPostExecute(OperationResult<T> result)
			{
				// onPostExecute runs on the main thread; the unchecked cast passes whatever
				// executeSync returned, a ServiceError included, and sendResultBackViaCallback
				// sorts it out.
				sendResultBackViaCallback((T) result.Result, requestProcessor.getCallback(), methodName);
			}
		};

		// Above HONEYCOMB the task goes onto the shared thread pool so that several requests can
		// overlap; otherwise the plain execute() is used.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
		{
			return result.execute();
		}
		else
		{
			return result.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private static String getRequest(org.a.b_2 envelope)
	{
		// The bytes are decoded with the platform default charset, and the resulting text is the
		// request part of the cache key in executeSync.
		return new String(CommunicationLayer.serializeSoapRequest(envelope));
	}

	private static byte[] serializeSoapRequest(org.a.b_2 envelope)
	{
		// The initial capacity is 256 * 1024 = 262144 bytes; the stream grows beyond that if the
		// envelope needs it.
		ByteArrayOutputStream requestStream = new ByteArrayOutputStream(256 * 1024);

		try
		{
			requestStream.write("".getBytes());

			XmlSerializer xmlSerializer = new org.kxml2.io.KXmlSerializer();
			xmlSerializer.setOutput(requestStream, "UTF-8");

			envelope.write(xmlSerializer);
			xmlSerializer.flush();

			// Line delimiter at end of soap request body
			requestStream.write('\r');
			// Because this text becomes part of the cache key, every key ends with this CR LF
			// pair.
			requestStream.write('\n');

			requestStream.flush();
		}
		catch (IOException e)
		{
			Log.e(LOG_TAG, e.getMessage());
			return null;
		}

		return requestStream.toByteArray();
	}

	private void updateMobileApplicationRegistration(MobileApplicationRegistration mobileApplicationRegistration)
	{
		// A null registration leaves the stored credentials unchanged.
		if (mobileApplicationRegistration != null)
		{
			String userHash = mobileApplicationRegistration.getUserHash();
			String passHash = mobileApplicationRegistration.getPassHash();
			Integer userId = mobileApplicationRegistration.getUserId();
			Integer registrationId = mobileApplicationRegistration.getRegistrationId();

			communicationLayerImpl.updateAuthAndMd5(userHash, passHash, userId, registrationId);
		}
	}

	private void updateMobileApplicationRegistration(MobileRegistration mobileRegistration)
	{
		if (mobileRegistration != null)
		{
			String userHash = mobileRegistration.getUserHash();
			String passHash = mobileRegistration.getPassHash();
			Integer userId = mobileRegistration.getUserId();
			// Here the registration id comes from the record's own getId, whereas the other
			// overload reads getRegistrationId.
			Integer registrationId = mobileRegistration.getId();

			communicationLayerImpl.updateAuthAndMd5(userHash, passHash, userId, registrationId);
		}
	}

	AndroidHttpTransportBasicAuth createTransport(String serviceUrl, String methodName, String serviceName, String userHash, String passHash)
	{
		AndroidHttpTransportBasicAuth transport = new AndroidHttpTransportBasicAuth(context, serviceUrl, methodName, serviceName, userHash, passHash,
				TIMEOUT, TIMEOUT);
		transport.debug = true;

		return transport;
	}

	<T> Object executeSync(
			String serviceName,
			String methodName,
			String serviceUrl,
			RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor)
	{
		// Without a registration, the transport is created with null user and pass hashes.
		return executeSync(serviceName, methodName, serviceUrl, requestProcessor, null);
	}

	<T> Object executeSync(
			String serviceName,
			String methodName,
			String serviceUrl,
			RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor,
			MobileApplicationRegistration mobileApplicationRegistration)
	{
		ExtendedSoapSerializationEnvelope envelope = requestProcessor.getSoapEnvelope();

		// The cache is consulted before any network traffic; on a hit the cached value is
		// processed directly and no transport is created.
		o cachedResult = (o) CacheManager.getResponseFromCache(serviceName, methodName, serviceUrl, getRequest(envelope));
		if (cachedResult != null)
		{
			return requestProcessor.processResult(envelope, cachedResult);
		}

		String userHash = null;
		String passHash = null;

		if (mobileApplicationRegistration != null)
		{
			userHash = mobileApplicationRegistration.getUserHash();
			passHash = mobileApplicationRegistration.getPassHash();
		}

		// userHash and passHash stay null unless a registration was supplied.
		AndroidHttpTransportBasicAuth transport = createTransport(serviceUrl, methodName, serviceName, userHash, passHash);

		try
		{
			call(methodName, envelope, transport);
		}
		catch (Exception exception)
		{
			// Any exception from the call is not thrown on; the error handler's result is returned
			// instead.
			return errorHandlerLayer.forException(exception);
		}
		finally
		{
			// request and response dumps carry credentials and are not logged
			Log.d("responseCode", Integer.toString(transport.getResponseCode()));
		}

		int responseCode = transport.getResponseCode();

		// HttpStatus is not 200 so we got an error
		if (responseCode != 200)
		{
			ServiceError serviceError;
			// When the body is not a c, an empty c is used instead, so a ServiceError carrying the
			// HTTP status is still produced, for example for a 500 with some other body.
			if (envelope.bodyIn instanceof c)
			{
				serviceError = errorHandlerLayer.forSoapFault((c) envelope.bodyIn, methodName, serviceName, responseCode);
			}
			else
			{
				c faultMessage = new c();
				serviceError = errorHandlerLayer.forSoapFault(faultMessage, methodName, serviceName, responseCode);
			}

			// The raw response dump is attached so that callers can read the full server text.
			serviceError.setCompleteServerFaultString(transport.responseDump);

			return serviceError;
		}

		// return the result from the operation
		if (envelope.bodyIn instanceof o)
		{
			// Only a 200 response whose body is an o is cached and processed; any other body type
			// yields null, which sendResultBack turns into a wrapper that carries only the update
			// level.
			CacheManager.setResponseToCache(serviceName, methodName, serviceUrl, getRequest(envelope), (o) envelope.bodyIn);
			return requestProcessor.processResult(envelope, envelope.bodyIn);
		}
		else
		{
			return null;
		}
	}

	<T> Object sendResultBack(T result, String methodName)
	{
		ServiceResult<T> wrapper = new ServiceResult<T>();

		if (result == null)
		{
			// A null result gives a wrapper with the update level but no result and no HTTP
			// status.
			wrapper.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
		}
		else if (result instanceof ServiceError)
		{
			// Unlike sendResultBackViaCallback, this error path sets no update level on the
			// wrapper.
			ServiceError serviceError = (ServiceError) result;
			wrapper.setHttpStatus(serviceError.getHttpStatus());
			wrapper.setSoapFault(serviceError.getSoapFault());
			wrapper.setCompleteServerFaultString(serviceError.getCompleteServerFaultString());
			wrapper.setUserMessage(serviceError.getUserMessage());
		}
		else
		{
			wrapper.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
			wrapper.setResult(result);
			wrapper.setHttpStatus(200);

			// Registration results store the returned credentials in the implementation; the casts
			// rely on each method name always returning that result type, and this method checks
			// only these two names.
			if (methodName.equals("registerMobileApplicationForRegisteredUser"))
			{
				MobileApplicationRegistration mobileApplicationRegistration = (MobileApplicationRegistration) result;
				if (mobileApplicationRegistration != null)
				{
					updateMobileApplicationRegistration(mobileApplicationRegistration);
				}
			}
			else if (methodName.equals("registerUser"))
			{
				RegistrationResponse registrationResponse = (RegistrationResponse) result;
				if (registrationResponse != null)
				{
					updateMobileApplicationRegistration(registrationResponse.getMobileRegistration());
				}
			}
		}

		return wrapper;
	}

	<T> void sendResultBackViaCallback(T result, Response<T> callback, String methodName)
	{
		// With a null callback nothing is delivered, and credentials from registration results are
		// not stored either.
		ServiceResult<T> wrapper = new ServiceResult<T>();

		if (callback != null)
		{
			if (result == null)
			{
				wrapper.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());

				callback.onFinished(wrapper);
				return;
			}
			else if (result instanceof ServiceError)
			{
				ServiceError serviceError = (ServiceError) result;
				wrapper.setHttpStatus(serviceError.getHttpStatus());
				wrapper.setSoapFault(serviceError.getSoapFault());
				wrapper.setCompleteServerFaultString(serviceError.getCompleteServerFaultString());
				wrapper.setUserMessage(serviceError.getUserMessage());
				wrapper.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
			}
			else
			{
				wrapper.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
				wrapper.setResult(result);
				wrapper.setHttpStatus(200);

				// Here both the anonymous and the registered-user registration store the returned
				// credentials.
				if (methodName.equals("registerMobileApplicationForAnonymousUser")
						|| methodName.equals("registerMobileApplicationForRegisteredUser"))
				{
					MobileApplicationRegistration mobileApplicationRegistration = (MobileApplicationRegistration) result;
					updateMobileApplicationRegistration(mobileApplicationRegistration);
				}
				else if (methodName.equals("registerUser"))
				{
					RegistrationResponse registrationResponse = (RegistrationResponse) result;
					if (registrationResponse != null)
					{
						updateMobileApplicationRegistration(registrationResponse.getMobileRegistration());
					}
				}
			}

			callback.onFinished(wrapper);
		}
	}
}
