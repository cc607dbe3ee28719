/*
 * Wraps an existing HttpURLConnection in a final subclass of HttpURLConnection, so it can be
 * passed anywhere a plain connection is expected while each call is forwarded. Calls that open the
 * connection, move data, read named headers or response status, or change a request setting go
 * through ConnectionDelegate's own methods. Simple property reads go straight to the delegate's
 * connection field. The superclass part of this object is set up only from the URL, and the
 * overridden methods below read the wrapped connection instead of any superclass field.
 */
package net.welmetro;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingHttpConnection extends HttpURLConnection {
    /**
     * Built once in the constructor from the given connection and never reassigned. Its connection
     * field is what the plain getters below read, bypassing the delegate's methods.
     */
    @NotNull
    public final ConnectionDelegate delegate;

    public DelegatingHttpConnection(@NotNull final HttpURLConnection httpURLConnection) {
        // HttpURLConnection has no no-argument constructor, so the wrapped connection's URL is
        // passed up. That is the only superclass state set, and getURL below returns the wrapped
        // connection's URL rather than this copy.
        super(httpURLConnection.getURL());
        delegate = new ConnectionDelegate(httpURLConnection);
    }

    /**
     * Header writes go through the delegate's method, while getRequestProperty and
     * getRequestProperties further down read the wrapped connection directly.
     */
    public final void addRequestProperty(@Nullable final String field,
                                         @Nullable final String newValue) {
        this.delegate.addRequestProperty(field, newValue);
    }

    /**
     * Routed through the delegate; this method does not touch the inherited connected flag of the
     * wrapper itself.
     */
    public final void connect() throws IOException {
        this.delegate.connect();
    }

    /**
     * Setting getters like this one skip the delegate and read the wrapped connection, so they
     * report its current value.
     */
    public final boolean getAllowUserInteraction() {
        return this.delegate.connection.getAllowUserInteraction();
    }

    public final int getConnectTimeout() {
        return this.delegate.connection.getConnectTimeout();
    }

    @Nullable
    public final Object getContent(@NotNull final Class[] classes) throws IOException {
        return this.delegate.getContent(classes);
    }

    @NotNull
    public final Object getContent() throws IOException {
        return this.delegate.getContent();
    }

    @Nullable
    public final String getContentEncoding() {
        return this.delegate.connection.getContentEncoding();
    }


    public final int getContentLength() {
        return this.delegate.connection.getContentLength();
    }

    @RequiresApi(24)
    public final long getContentLengthLong() {
        return delegate.connection.getContentLengthLong();
    }

    @Nullable
    public final String getContentType() {
        return this.delegate.connection.getContentType();
    }


    public final long getDate() {
        return this.delegate.connection.getDate();
    }


    public final boolean getDefaultUseCaches() {
        return this.delegate.connection.getDefaultUseCaches();
    }


    public final boolean getDoInput() {
        return this.delegate.connection.getDoInput();
    }

    public final boolean getDoOutput() {
        return this.delegate.connection.getDoOutput();
    }

    @Nullable
    public final InputStream getErrorStream() {
        return this.delegate.connection.getErrorStream();
    }

    public final long getExpiration() {
        return this.delegate.connection.getExpiration();
    }

    @Nullable
    public final String getHeaderField(final int i) {
        // Index-based header access reads the wrapped connection directly, while the name-based
        // lookup below goes through the delegate.
        return this.delegate.connection.getHeaderField(i);
    }

    @Nullable
    public final String getHeaderField(@Nullable final String field) {
        return this.delegate.getHeaderField(field);
    }

    public final long getHeaderFieldDate(@Nullable final String field, final long deft) {
        // deft is the value returned when the field is absent or cannot be parsed as a date. This
        // variant skips the delegate, while the int and long variants use it.
        return this.delegate.connection.getHeaderFieldDate(field, deft);
    }


    public final int getHeaderFieldInt(@Nullable final String field, final int deft) {
        return this.delegate.getHeaderFieldInt(field, deft);
    }

    @Nullable
    public final String getHeaderFieldKey(final int i) {
        return this.delegate.connection.getHeaderFieldKey(i);
    }

    @RequiresApi(24)
    public final long getHeaderFieldLong(@Nullable final String field, final long deft) {
        return delegate.getHeaderFieldLong(field, deft);
    }

    @NotNull
    public final Map<String, List<String>> getHeaderFields() {
        return this.delegate.getHeaderFields();
    }

    public final long getIfModifiedSince() {
        return this.delegate.connection.getIfModifiedSince();
    }

    @NotNull
    public final InputStream getInputStream() throws IOException {
        // Both stream getters go through the delegate, as do the response code and message further
        // down.
        return this.delegate.getInputStream();
    }

    public final boolean getInstanceFollowRedirects() {
        return this.delegate.connection.getInstanceFollowRedirects();
    }

    public final long getLastModified() {
        return this.delegate.connection.getLastModified();
    }

    @NotNull
    public final OutputStream getOutputStream() throws IOException {
        return this.delegate.getOutputStream();
    }

    @NotNull
    public final Permission getPermission() throws IOException {
        // Read from the wrapped connection, so it describes the permission needed for that
        // connection's own target.
        return this.delegate.connection.getPermission();
    }

    public final int getReadTimeout() {
        return this.delegate.connection.getReadTimeout();
    }

    @NotNull
    public final String getRequestMethod() {
        return this.delegate.connection.getRequestMethod();
    }

    @NotNull
    public final Map<String, List<String>> getRequestProperties() {
        return this.delegate.connection.getRequestProperties();
    }

    @Nullable
    public final String getRequestProperty(@Nullable final String field) {
        return this.delegate.connection.getRequestProperty(field);
    }

    public final int getResponseCode() throws IOException {
        // Goes through the delegate like connect and the stream getters, not straight to the
        // wrapped connection.
        return this.delegate.getResponseCode();
    }

    @Nullable
    public final String getResponseMessage() throws IOException {
        return this.delegate.getResponseMessage();
    }

    @NotNull
    public final URL getURL() {
        return this.delegate.connection.getURL();
    }

    public final boolean getUseCaches() {
        return this.delegate.connection.getUseCaches();
    }

    public final void setAllowUserInteraction(final boolean allow) {
        // Every setter in this class is routed through the delegate's method of the same name,
        // never straight to its connection field.
        this.delegate.setAllowUserInteraction(allow);
    }

    public final void setChunkedStreamingMode(final int i) {
        // Per the HttpURLConnection contract, a streaming mode has to be chosen before the request
        // is sent; here i is the chunk length, which is only forwarded.
        this.delegate.setChunkedStreamingMode(i);
    }

    public final void setConnectTimeout(final int timeout) {
        this.delegate.setConnectTimeout(timeout);
    }

    public final void setDefaultUseCaches(final boolean defaultUseCaches) {
        this.delegate.setDefaultUseCaches(defaultUseCaches);
    }

    public final void setDoInput(final boolean doInput) {
        this.delegate.setDoInput(doInput);
    }

    public final void setDoOutput(final boolean doOutput) {
        this.delegate.setDoOutput(doOutput);
    }

    public final void setFixedLengthStreamingMode(final int i) {
        this.delegate.setFixedLengthStreamingMode(i);
    }

    public final void setFixedLengthStreamingMode(final long contentLength) {
        // The long overload allows bodies over 2 GB and is forwarded the same way as the int one
        // above.
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    public final void setIfModifiedSince(final long ifModifiedSince) {
        this.delegate.setIfModifiedSince(ifModifiedSince);
    }

    public final void setInstanceFollowRedirects(final boolean followRedirects) {
        this.delegate.setInstanceFollowRedirects(followRedirects);
    }

    public final void setReadTimeout(final int i) {
        this.delegate.setReadTimeout(i);
    }

    public final void setRequestMethod(@Nullable final String method) throws ProtocolException {
        delegate.setRequestMethod(method);
    }

    public final void setRequestProperty(@Nullable final String field, @Nullable final String newValue) {
        this.delegate.setRequestProperty(field, newValue);
    }

    public final void setUseCaches(final boolean useCaches) {
        this.delegate.setUseCaches(useCaches);
    }


    public final void disconnect() {
        // Disconnecting goes through the delegate rather than straight to the wrapped connection.
        this.delegate.disconnect();
    }

    @NotNull
    public final String toString() {
        // Returns the wrapped connection's description, so logs show the underlying connection
        // rather than this wrapper.
        return this.delegate.connection.toString();
    }

    public final boolean usingProxy() {
        return this.delegate.connection.usingProxy();
    }
}
