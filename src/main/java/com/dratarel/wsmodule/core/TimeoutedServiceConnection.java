/*
 * Adapts an HttpURLConnection to the SOAP transport interface j. The constructor opens and
 * configures the connection, and every other method simply forwards to it.
 */
package com.dratarel.wsmodule.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.a.b.j;

/**
 * HTTP connection of the SOAP transport with one timeout for connecting and for reading.
 */
class TimeoutedServiceConnection implements j {
    private final HttpURLConnection connection;

    TimeoutedServiceConnection(String url, int timeout) throws IOException {
        // Opening the connection does not contact the server yet. A URL that is not HTTP makes the
        // cast throw ClassCastException.
        connection = (HttpURLConnection) new URL(url).openConnection();
        // The same timeout, in milliseconds, applies both to connecting and to each read.
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        // These settings must be made before connect: caching is off, output is enabled for the
        // request body and input for the reply.
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    @Override
    public void setRequestMethod(String method) throws IOException {
        connection.setRequestMethod(method);
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        // Returns the body of an error reply, or null when there was no error or no body.
        return connection.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }
}
