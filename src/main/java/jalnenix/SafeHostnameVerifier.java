/*
 * buildHttpClient installs this on every client it builds. It delegates to the platform default
 * verifier from HttpsURLConnection and passes the core's current endpoint host in place of the
 * hostname that OkHttp supplies.
 */
package jalnenix;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SafeHostnameVerifier implements HostnameVerifier {

    public final JalneNixClientCore core;

    public SafeHostnameVerifier(JalneNixClientCore core) {
        this.core = core;
    }

    // checks the certificate against the configured endpoint host
    @Override
    public boolean verify(String hostname, SSLSession session) {
        HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();
        return delegate.verify(core.endpoint.getHost(), session);
    }
}
