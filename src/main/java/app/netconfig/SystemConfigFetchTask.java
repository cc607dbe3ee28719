/*
 * Callable that fetches a config URL with the platform HttpURLConnection instead of the OkHttp
 * client and tags every result system_network. It makes one GET with caching off and ten-second
 * timeouts, hands the status and stream to StringResponseParser, and turns any IOException into a
 * failed ConfigResponse.
 */
package app.netconfig;

import com.torveria.duapp.libs.configcenter.job.ClientFetchTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/** 使用系统网络 */
public final class SystemConfigFetchTask implements Callable {
    public final ConfigHttpClient client;
    public final ConfigHttpClient.ResponseParser parser;

    public final String url;

    public SystemConfigFetchTask(ClientFetchTask client, String url, ConfigHttpClient.StringResponseParser parser) {
        this.client = client;
        this.url = url;
        this.parser = parser;
    }

    @Override
    public Object call() {
        String url = this.url;
        ConfigHttpClient.ResponseParser parser = this.parser;
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, a subclass of IOException, so it also
            // ends in the failed-response branch.
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            connection = httpURLConnection;
            httpURLConnection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            // getResponseCode sends the request and waits for the status line, so connection
            // failures and timeouts surface here as IOException.
            int responseCode = connection.getResponseCode();
            // 2xx reads the normal body; other codes pass the error stream. The parser treats
            // any code outside 200–299 as a failure.
            return ((ConfigHttpClient.StringResponseParser) parser).parse(responseCode, responseCode >= 200 && responseCode < 300 ? connection.getInputStream() : connection.getErrorStream(), "system_network");
        } catch (IOException e) {
            return new ConfigHttpClient.ConfigResponse(false, null, e.toString(), "system_network");
        } finally {
            // Disconnect runs after every outcome, and any throwable it raises is swallowed so it
            // cannot replace the returned result.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable th) {
                    // 忽略断开连接时的异常
                }
            }
        }
    }
}
