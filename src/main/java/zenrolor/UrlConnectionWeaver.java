/*
 * Opens a URL's connection. While TrafficMonitor is running with host-call tracking enabled in its
 * config, HTTP and HTTPS connections are returned wrapped in delegating connection classes.
 * Non-http URLs, URLs that HttpUrl cannot parse, and the local /ping endpoint come back unwrapped,
 * as does every connection when tracking is off.
 */
package zenrolor;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Group;
import com.renralin.weaver.api.annotations.ReplaceInvoke;
import com.renralin.weaver.api.annotations.TargetClass;
import com.renralin.weaver.api.annotations.Weave;
import com.torveria.duapp.libs.duapm2.network.trackers.AgreementUrlCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import app.constants.FieldStub;
import app.netstats.TrafficMonitor;
import net.welmetro.DelegatingHttpConnection;
import net.welmetro.DelegatingHttpsConnection;

import okhttp3.HttpUrl;

@Weave
@Group("duApm")
final public class UrlConnectionWeaver extends FieldStub {
    @ReplaceInvoke
    @TargetClass(value = "java.net.URL", scope = Scope.SELF)
    public static URLConnection openConnection(URL instance) throws IOException {

        // A null connection is passed straight back, before any tracking check.
        URLConnection connection = instance.openConnection();
        if (connection == null) {
            return null;
        }
        TrafficMonitor trafficMonitor = TrafficMonitor.instance;
        // Both the running flag and a non-null config are needed before any wrapping is
        // considered.
        if (TrafficMonitor.running) {
            TrafficMonitor.TrafficConfig config = TrafficMonitor.config;
            if (config != null) {
                if (config.hostCallsEnabled) {
                    String host = instance.toString();
                    // Lower-casing makes the prefix test case-insensitive, and the http prefix
                    // also admits https.
                    if(!host.toLowerCase().startsWith("http")){
                        return connection;
                    }
                    // HttpUrl.parse returns null for text it cannot parse, and such a URL's
                    // connection is left unwrapped.
                    HttpUrl parse = HttpUrl.parse(host);
                    if(parse==null){
                        return connection;
                    }
                    // the local ping endpoint is left untracked
                    if("/ping".equals(parse.encodedPath()) && "127.0.0.1".equals(parse.host())){
                        return connection;
                    }
                    // HTTPS is tested first because HttpsURLConnection extends HttpURLConnection;
                    // in the other order, HTTPS connections would be wrapped as plain HTTP.
                    if (connection instanceof HttpsURLConnection) {
                        int trackerFlag = AgreementUrlCallback.flag;
                        return new DelegatingHttpsConnection((HttpsURLConnection) connection);
                    }
                    if (connection instanceof HttpURLConnection) {
                        int trackerFlag = AgreementUrlCallback.flag;
                        return new DelegatingHttpConnection((HttpURLConnection) connection);
                    }
                }
            }
        }

        return connection;
    }
}
