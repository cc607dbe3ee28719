package net.welmetro;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * The wrapped connection behind DelegatingHttpConnection and DelegatingHttpsConnection: the calls
 * that a wrapper hands on go to the real connection here.
 */
public final class ConnectionDelegate {
    public final HttpURLConnection connection;

    public ConnectionDelegate(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void addRequestProperty(String field, String newValue) {
        connection.addRequestProperty(field, newValue);
    }

    public void connect() throws IOException {
        connection.connect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    public Object getContent() throws IOException {
        return connection.getContent();
    }

    public Object getContent(Class[] classes) throws IOException {
        return connection.getContent(classes);
    }

    public String getHeaderField(String field) {
        return connection.getHeaderField(field);
    }

    public int getHeaderFieldInt(String field, int deft) {
        return connection.getHeaderFieldInt(field, deft);
    }

    public long getHeaderFieldLong(String field, long deft) {
        return connection.getHeaderFieldLong(field, deft);
    }

    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public String getResponseMessage() throws IOException {
        return connection.getResponseMessage();
    }

    public void setAllowUserInteraction(boolean allow) {
        connection.setAllowUserInteraction(allow);
    }

    public void setChunkedStreamingMode(int chunkLength) {
        connection.setChunkedStreamingMode(chunkLength);
    }

    public void setConnectTimeout(int timeout) {
        connection.setConnectTimeout(timeout);
    }

    public void setDefaultUseCaches(boolean defaultUseCaches) {
        connection.setDefaultUseCaches(defaultUseCaches);
    }

    public void setDoInput(boolean doInput) {
        connection.setDoInput(doInput);
    }

    public void setDoOutput(boolean doOutput) {
        connection.setDoOutput(doOutput);
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    public void setFixedLengthStreamingMode(long contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    public void setIfModifiedSince(long ifModifiedSince) {
        connection.setIfModifiedSince(ifModifiedSince);
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    public void setReadTimeout(int timeout) {
        connection.setReadTimeout(timeout);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    public void setRequestProperty(String field, String newValue) {
        connection.setRequestProperty(field, newValue);
    }

    public void setUseCaches(boolean useCaches) {
        connection.setUseCaches(useCaches);
    }
}
