/*
 * Uploads an image byte array as a multipart/form-data POST with basic authentication to the
 * endpoint that the ServiceManager base class supplies for the image uploader service. uploadImage
 * starts an UploadTask, whose background step runs doUpload and whose completion step hands the
 * returned id to deliverResult. doUpload sets httpStatus and errorMessage on the task and
 * deliverResult reads them afterwards, wrapping them with the id for the callback, so those fields
 * mean something only once the upload has finished.
 */
package com.dratarel.modelmodule.upload;

import android.content.Context;
import android.os.AsyncTask;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUploader extends ServiceManager {
	
	/**
	 * Separates the multipart parts; the same value goes into the Content-Type header and before,
	 * between and after the parts in the body.
	 */
	private static String BOUNDARY = "----------V2ymHFg03ehbqgZCaKO6jy";
	public static final String ID_KEY = "id=";

	public ImageUploader(Context context) {
		super(context, ServicesConstant.IMAGE_UPLOADER);
	}

	public void uploadImage(byte[] data, final Response<Integer> callback) {
		// An Integer[] is passed so that doInBackground can cast the varargs array it receives
		// back to Integer[].
		new UploadTask(data, callback).execute(new Integer[0]);
	}

	/**
	 * Raw AsyncTask: doInBackground runs on a worker thread and onPostExecute on the main thread,
	 * where the callback is invoked.
	 */
	public class UploadTask extends AsyncTask {

		private String errorMessage = null;

		private final byte[] data;
		private final Response<Integer> callback;
		/**
		 * Stays 0 when an exception occurs before a response code is read.
		 */
		private int httpStatus;

		public UploadTask(final byte[] data, final Response<Integer> callback) {
			super();
			this.data = data;
			this.callback = callback;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			return doUpload((Integer[]) arg0);
		}

		@Override
		protected void onPostExecute(final Object object) {
			deliverResult((Integer) object);
		}

		@Override
		protected void onProgressUpdate(final Object[] progress) {
			reportProgress((Void[]) progress);
		}

		/**
		 * Uploads the image as multipart form data with basic authentication
		 * and returns the id from the response, -1 without an endpoint and 0
		 * on failure.
		 */
		protected Integer doUpload(final Integer... params) {

			final String username = getUsername(context);
			final String password = getPassword(context);
			final Object service = getEndpointSync();

			// Without a String endpoint the task returns -1 before opening any connection.
			if (!(service instanceof String)) {
				return -1;
			}
			final String servicePath = (String) service;

			HttpURLConnection connection = null;
			OutputStream connectionStream = null;

			try {
				// Image bytes are written in chunks of 10 KiB.
				int maxBufferSize = 10 * 1024;
				int bytesToRead = 0;
				StringBuilder builder = new StringBuilder();

				// 1. connection

				final URL url = new URL(servicePath);
				connection = (HttpURLConnection) url.openConnection();
				connection.setUseCaches(false);
				connection.setDoOutput(true);
				connection.setDoInput(true);
				// Connect and read each time out after 15 seconds; a timeout lands in the catch
				// block and yields 0.
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(15000);

				// 2. headers

				connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
				connection.setRequestProperty("Publicly-Accessible", "true");
				connection.setRequestProperty("Accept", "*/*");
				connection.setRequestMethod("POST");

				// set BASIC authentication
				final StringBuffer authent = new StringBuffer(username);
				authent.append(':');
				authent.append(password);

				// The user:password text is converted with the platform default charset.
				final byte[] authBytes = authent.toString().getBytes();

				// The buffer is reused: once cleared it holds "Basic " followed by whatever the
				// helper appends for authBytes.
				authent.setLength(0);
				authent.append("Basic ");
				org.kobjects.a.a_2.a(authBytes, 0, authBytes.length, authent);

				// Line breaks in the built value are removed before it is set as the header.
				connection.setRequestProperty("Authorization", authent.toString()
						.replace("\r\n", ""));

				// 3. connect

				connection.connect();

				// 3. get output stream

				connectionStream = connection.getOutputStream();

				// add post parameter

				builder.append("--");
				builder.append(BOUNDARY);
				builder.append("\r\n");
				builder.append("Content-Disposition: form-data; name=\"vpid\"");
				builder.append("\r\n");
				builder.append("\r\n");
				// The vpid form field carries the password value.
				builder.append(password);
				builder.append("\r\n");

				// add image

				builder.append("--");
				builder.append(BOUNDARY);
				builder.append("\r\n");
				builder.append("Content-Disposition: form-data; name=\"upload_field\"; filename=");
				builder.append("\"image.jpg\"");
				builder.append("\r\n");
				builder.append("Content-Type: ");
				builder.append("image/jpg");
				builder.append("\r\n");
				builder.append("\r\n");

				// Sends the vpid part and the headers of the file part; the image bytes follow
				// directly after.
				connectionStream.write(builder.toString().getBytes());

				// The do-while writes at least once: 25000 bytes go as 10240, 10240 and 4520,
				// while empty data writes zero bytes and stops because 10240 is not below 0.
				do {
					connectionStream.write(data, bytesToRead,
							Math.min(maxBufferSize, data.length - bytesToRead));
					connectionStream.flush();
					bytesToRead = bytesToRead + maxBufferSize;
				} while (bytesToRead < data.length);

				// end boundary

				connectionStream.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes());
				// The closing boundary must follow the last chunk; closing the stream here
				// completes the body before the response code is read.
				connectionStream.flush();
				connectionStream.close();

				// 4. connect and get response

				connection.connect();

				// 5. get -response- code

				httpStatus = connection.getResponseCode();

				// 6. read response stream
				
				int intValue = 0;

				// Any other status returns 0 with httpStatus set and no error message.
				if (httpStatus == 200) {
					
					final InputStream inputStream = connection.getInputStream();
					final BufferedReader reader = new BufferedReader(new InputStreamReader(
							inputStream));

					builder = new StringBuilder();
					// Only the first line of the body is read; an empty body makes readLine return
					// null, which appends the text null and fails the id check below.
					builder.append(reader.readLine());
					String line = builder.toString();

					inputStream.close();
					reader.close();

					builder.setLength(0);

					// 7. parse out info response
					if (line.contains(ID_KEY)) {
						// Keeps the text after the first id= up to any second one, so ok id=123
						// gives 123; trailing characters such as id=123; make Integer.valueOf
						// throw, ending in the catch block with 0.
						line = line.split(ID_KEY)[1];
					} else {
						throw new IllegalArgumentException(getClass().getSimpleName()
								+ " response body doesn't contain id key: ");
					}

					// hopefully, it is an integer
					intValue = Integer.valueOf(line);
				}

				// Reached for every status; the value is 0 unless a 200 response held a parsable
				// id.
				return intValue;

			} catch (final Exception e) {
				// The exception message becomes the soap fault text handed to the callback.
				errorMessage = e.getMessage();
				e.printStackTrace();
			} finally {
				// Stream and connection are released on every path; errors while releasing are
				// ignored.
				if (connectionStream != null) {
					try {
						connectionStream.close();
					} catch (final Exception ex) {
					}
				}

				if (connection != null) {
					try {
						connection.disconnect();
					} catch (final Exception ex) {
					}
				}
			}
			// Only reached after an exception, so failures return 0.
			return 0;
		}

		/**
		 * Does nothing without a callback; otherwise packs the id, status, update level and error
		 * message into one ServiceResult.
		 */
		protected void deliverResult(final Integer result) {
			if (callback != null) {

				final ServiceResult<Integer> callbackResult = new ServiceResult<Integer>();
				callbackResult.setHttpStatus(httpStatus);
				callbackResult.setUpdateLevel(getUpdateLevel());
				callbackResult.setResult(result);
				callbackResult.setSoapFault(errorMessage);

				callback.onFinished(callbackResult);
			}
		}

		protected void reportProgress(final Void... values) {
		}
	}
}
