package com.torveria.duapp.libs.dns.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The hostname argument is ignored; set host before any TLS handshake uses this verifier.
 */
public final class HostnameVerifierImpl implements HostnameVerifier {
    public String host;

    public HostnameVerifierImpl(String host) {
        this.host = host;
    }

    // Verifies the certificate against the configured host instead of the name used for the connection.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(this.host, session);
    }
}
