package app.upload3;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HostMatchingVerifier implements HostnameVerifier {

    public final String host;

    public HostMatchingVerifier(String host) {
        this.host = host;
    }

    // Verifies the session against the configured host rather than the requested one
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
