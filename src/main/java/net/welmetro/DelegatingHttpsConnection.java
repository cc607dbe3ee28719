/*
 * Wraps an existing HttpsURLConnection the same way the plain HTTP wrapper does. General HTTP
 * calls that open the connection, move data, read named headers or status, or change a request
 * setting go through a ConnectionDelegate, while simple property reads go to its connection field.
 * TLS-specific calls go instead to the secureConnection field, which keeps the HTTPS type so those
 * methods need no cast. These cover the cipher suite, certificates, principals, hostname verifier
 * and socket factory. The delegate is built from that same object. The superclass part of this
 * object is set up only from the URL, and the overridden methods read the wrapped connection
 * instead.
 */
package net.welmetro;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingHttpsConnection extends HttpsURLConnection {
    /**
     * Keeps the wrapped connection typed as HttpsURLConnection for the TLS-only calls; it is the
     * same object handed to the delegate.
     */
    @NotNull
    public final HttpsURLConnection secureConnection;
    /**
     * Handles the general HTTP side; its connection field is read directly by the plain getters
     * below.
     */
    @NotNull
    public final ConnectionDelegate delegate;

    public DelegatingHttpsConnection(@NotNull final HttpsURLConnection secureConnection) {
        // HttpsURLConnection's constructor needs a URL, so the wrapped connection's URL is passed
        // up; that copy is the only superclass state set.
        super(secureConnection.getURL());
        // Both fields receive the same constructor argument, so TLS settings and HTTP settings
        // reach one underlying connection.
        this.secureConnection = secureConnection;
        delegate = new ConnectionDelegate(secureConnection);
    }

    public final void addRequestProperty(@Nullable final String field,
                                         @Nullable final String newValue) {
        // Header writes go through the delegate's method, while the request-property getters
        // further down read the wrapped connection directly.
        this.delegate.addRequestProperty(field, newValue);
    }

    @Override
    public final void connect() throws IOException {
        // Opening and closing the connection are both routed through the delegate; neither touches
        // the wrapper's inherited connected flag.
        delegate.connect();
    }

    @Override
    public final void disconnect() {
        delegate.disconnect();
    }

    @Override
    public final boolean getAllowUserInteraction() {
        // Setting getters like this one skip the delegate and read the wrapped connection.
        return this.delegate.connection.getAllowUserInteraction();
    }

    @NotNull
    @Override
    public final String getCipherSuite() {
        // Read from secureConnection; per HttpsURLConnection the suite is known only after the
        // handshake has taken place.
        return secureConnection.getCipherSuite();
    }

    @Override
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
    @Override
    public final String getHeaderField(@Nullable String name) {
        // Name-based lookup goes through the delegate, while the index-based form below reads the
        // wrapped connection directly.
        return delegate.getHeaderField(name);
    }

    @Nullable
    public final String getHeaderField(final int i) {
        return this.delegate.connection.getHeaderField(i);
    }

    public final long getHeaderFieldDate(@Nullable final String field, final long deft) {
        // deft is returned when the field is absent or is not a parsable date; this variant skips
        // the delegate, unlike the int and long ones.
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

    /**
     * Gets the current hostname verifier.
     */
    @NotNull
    @Override
    public final HostnameVerifier getHostnameVerifier() {
        return secureConnection.getHostnameVerifier();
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

    @Nullable
    @Override
    public final Certificate[] getLocalCertificates() {
        // Per HttpsURLConnection, this is null when no client certificate was sent during the
        // handshake.
        return secureConnection.getLocalCertificates();
    }

    @Nullable
    @Override
    public final Principal getLocalPrincipal() {
        // Comes from the same handshake as the local certificates and is nullable for the same
        // reason.
        return secureConnection.getLocalPrincipal();
    }

    @NotNull
    public final OutputStream getOutputStream() throws IOException {
        return this.delegate.getOutputStream();
    }

    @NotNull
    @Override
    public final Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        // Throws SSLPeerUnverifiedException when the server's identity has not been established on
        // the wrapped connection.
        return secureConnection.getPeerPrincipal();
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
        // Goes through the delegate like connect and the stream getters.
        return this.delegate.getResponseCode();
    }

    @Nullable
    public final String getResponseMessage() throws IOException {
        return this.delegate.getResponseMessage();
    }

    /**
     * Gets the current SSL socket factory.
     */
    @NotNull
    @Override
    public final SSLSocketFactory getSSLSocketFactory() {
        return secureConnection.getSSLSocketFactory();
    }

    @NotNull
    @Override
    public final Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        // The certificate chain comes from the wrapped connection and, per HttpsURLConnection,
        // starts with the server's own certificate. It throws SSLPeerUnverifiedException when the
        // peer is not verified.
        return secureConnection.getServerCertificates();
    }

    @NotNull
    public final URL getURL() {
        return this.delegate.connection.getURL();
    }

    public final boolean getUseCaches() {
        return this.delegate.connection.getUseCaches();
    }

    public final void setAllowUserInteraction(final boolean allow) {
        // Every general setter here goes through the delegate; only the hostname verifier and
        // socket factory setters go straight to secureConnection.
        this.delegate.setAllowUserInteraction(allow);
    }

    public final void setChunkedStreamingMode(final int i) {
        // Per the HttpURLConnection contract, a streaming mode has to be chosen before the request
        // is sent; i is the chunk length and is only forwarded.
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

    /**
     * Sets the hostname verifier on the wrapped connection.
     */
    @Override
    public final void setHostnameVerifier(@Nullable HostnameVerifier verifier) {
        // This bypasses the delegate. The verifier is used when the handshake checks the host, so
        // it has to be set before connecting to have effect.
        secureConnection.setHostnameVerifier(verifier);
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

    /**
     * Sets the SSL socket factory on the wrapped connection.
     */
    @Override
    public final void setSSLSocketFactory(@Nullable SSLSocketFactory factory) {
        // This also bypasses the delegate. The factory creates the socket when connecting, so it
        // has to be set before connect to affect this request.
        secureConnection.setSSLSocketFactory(factory);
    }

    public final void setUseCaches(final boolean useCaches) {
        this.delegate.setUseCaches(useCaches);
    }


    @NotNull
    public final String toString() {
        // Returns the wrapped connection's description, so logs show the underlying connection
        // rather than this wrapper.
        return this.delegate.connection.toString();
    }

    public final boolean usingProxy() {
        // Answered by the wrapped connection, which is the one that actually chose a route.
        return this.delegate.connection.usingProxy();
    }
}
