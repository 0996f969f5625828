/*
 * Sends an XML envelope as an HTTP POST over a TimeoutedServiceConnection and parses the reply
 * back into the same envelope. call builds the request bytes and sets user-agent, SOAPAction,
 * version and application-type headers from SDKPreferences. It adds an Authorization header from
 * either a one-shot override in BasicAuthLayer or the stored user and password hashes. It then
 * writes the body and reads the normal response stream, or the error stream after an IOException.
 * Each call replaces the connection field and records the HTTP status for getResponseCode.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.a.b.b_2;
import org.a.b.j;
import org.xmlpull.v1.XmlPullParserException;

class AndroidHttpTransportBasicAuth extends b_2
{
  private static final String LOG_TAG = "AndroidHttpTransportBasicAuth";
  private int responseCode;
  private Context context;
  private TimeoutedServiceConnection connection;
  private String userHash;
  private String passHash;
  private String methodName;
  private String serviceName;

  /**
   * Stores the hashes that call turns into Basic authentication; timeout is also written to the
   * inherited field that getServiceConnection reads.
   */
  public AndroidHttpTransportBasicAuth(Context context, String url, String methodName, String serviceName, String userHash, String passHash, int timeout, int pHttpProxy)
  {
    super(url, timeout);
    this.context = context;
    this.methodName = methodName;
    this.serviceName = serviceName;
    this.userHash = userHash;
    this.passHash = passHash;
    this.timeout = timeout;
  }
  public AndroidHttpTransportBasicAuth(Context context, String url, String user, String password,  int timeout, int proxy)
  {
    super(url, timeout);
    this.context = context;
    this.userHash = user;
    this.passHash = password;
    this.timeout = timeout;
  }

  
    public AndroidHttpTransportBasicAuth(String url, String user, String password)
    {
        super(url);

        userHash = user;
        passHash = password;
    }

    public AndroidHttpTransportBasicAuth(String url)
    {
        // With null user and password, call sends no Authorization header unless the
        // BasicAuthLayer override is active.
        this(url, null, null);
    }
   
  private byte[] readResponseBytes(InputStream pInputStream) throws IOException {
      // Relies on call having assigned connection first, since it logs that connection's status
      // before reading.
      Log.d(LOG_TAG, "connection.getResponseCode(): " + connection.getResponseCode());
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();

      int bytesRead;
      byte[] buffer = new byte[1024];
      // Reads in 1024-byte chunks until read returns -1, so the whole body is buffered in memory
      // before parsing.
      while ((bytesRead = pInputStream.read(buffer, 0, buffer.length)) != -1) {
          baos.write(buffer, 0, bytesRead);
      }

      baos.flush();

      return baos.toByteArray();
  }
  
  private void parseResponseBytes(byte[] responseBytes, org.a.b_2 envelope) throws IOException {

      responseDump = new String(responseBytes);
      // An empty body is kept in responseDump but not parsed, leaving the envelope untouched; XML
      // parse errors are rethrown as IOException so callers see a single exception type.
      if(!responseDump.equals("")) {
          ByteArrayInputStream bais = new ByteArrayInputStream(responseBytes);
          try {
            parseResponse(envelope, bais);
          } catch (XmlPullParserException e) {
            e.printStackTrace();
            throw new IOException("Could not parse response", e);
          }finally {
              StreamHelper.safeClose(bais);
          }
      }
  }

  @Override
  public void call(String targetNamespace, org.a.b_2 envelope) throws IOException {

      // A null namespace becomes a pair of double quotes, so the SOAPAction header set below
      // always has a value.
      if (targetNamespace == null)
          targetNamespace = "\"\"";

      byte[] requestData = createRequestData(envelope, "UTF-8");

      connection = (TimeoutedServiceConnection) getServiceConnection();

      connection.setRequestProperty("User-Agent", "kSOAP/2.0; " + SDKPreferences.getPlatformVersion(context) + "; " + SDKPreferences.getBrandType(context) + "; " + SDKPreferences.getAppVersion(context));

      connection.setRequestProperty("SOAPAction", targetNamespace);
      connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
      // Uses the length of the UTF-8 byte array, not the character count, so multi-byte characters
      // are counted correctly.
      connection.setRequestProperty("Content-Length", String.valueOf(requestData.length));

      connection.setRequestProperty("X-VPVersion", "App version : " + SDKPreferences.getAppVersion(context) + " SDK version : " + SDKPreferences.getSdkVersion());
      connection.setRequestProperty("X-Application-Type", SDKPreferences.getApplicationType(context).name());
      // Setup HTTP POST method

      connection.setRequestMethod("POST");

      // The override is one-shot: cancelOverrideBasicAuth runs even when no temporary header is
      // present, so the next call falls back to the stored hashes.
      if (BasicAuthLayer.overrideBasicAuth()) {
          if (BasicAuthLayer.getTempBasicAuth() != null) {
              connection.setRequestProperty("Authorization", BasicAuthLayer.getTempBasicAuth());
          }
          BasicAuthLayer.cancelOverrideBasicAuth();
      } else if (this.userHash != null && passHash != null) {
          // If createBasicAuth yields null, the request goes out without an Authorization header.
          String authorizationValular = BasicAuthLayer.createBasicAuth(this.userHash, passHash);
          if (authorizationValular != null) {
              connection.setRequestProperty("Authorization", authorizationValular);
          }
      }


      connection.connect();


      // Send data
      OutputStream os = null;

      try {
          os = connection.openOutputStream();
          os.write(requestData, 0, requestData.length);
      } finally {
          // Closing in finally releases the request stream even when the write fails.
          StreamHelper.safeClose(os);
      }

      // Response
      InputStream is = null;
      try {
          connection.connect();
          // The status is stored before the body is read; if reading the status or opening the
          // stream throws, the catch block below takes over.
          responseCode = connection.getResponseCode();
          is = this.connection.openInputStream();

          byte[] responseBytes = readResponseBytes(is);

          Log.d(LOG_TAG, "RequestDump=" + requestDump);

          // Close input stream
          StreamHelper.safeClose(is);


          // Parse response
          parseResponseBytes(responseBytes, envelope);

      } catch (final IOException e) {
          try {
              StreamHelper.safeClose(is);

              // Read the error response instead
              is = connection.getErrorStream();
              // After a failure the error stream is parsed like a normal body, so an error reply
              // still reaches the envelope and call returns normally; only without an error stream
              // is the original exception rethrown, after disconnecting.
              if (is != null) {
                  byte[] responseBytes = readResponseBytes(is);
                  StreamHelper.safeClose(is);

                  parseResponseBytes(responseBytes, envelope);
              } else {
                  this.connection.disconnect();
                  throw e;
              }
          } catch (final IOException ex) {
              // The identity check lets the exception rethrown above escape, while a failure
              // reading or parsing the error body is only printed, and call then returns without
              // throwing.
              if (ex == e) {
                  throw ex;
              }
              ex.printStackTrace();
          } finally {
              StreamHelper.safeClose(is);
          }
      } finally {
          StreamHelper.safeClose(is);
      }

  }

  int getResponseCode() {
      return responseCode;
  }


    // Connection with the configured timeout
    @Override
    public j getServiceConnection()
        throws IOException
    {
        // Builds a fresh connection from the inherited url and timeout on every request; call
        // keeps it in the connection field that readResponseBytes reads.
        return new TimeoutedServiceConnection(url, timeout);
    }

  @Override
  public void reset() {}


}
