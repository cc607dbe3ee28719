/*
 * Callable that runs one config fetch through the client's OkHttp-based fetchConfig and tags the
 * result du_network_backup, so results from this route can be told apart in ConfigResponse output.
 */
package app.netconfig;

import com.torveria.duapp.libs.configcenter.job.ClientFetchTask;

import java.util.concurrent.Callable;

/** 使用兜底网络请求 */
public final class BackupNetworkFetchTask implements Callable {
    public final ConfigHttpClient client;
    public final ConfigHttpClient.ResponseParser parser;
    public final String url;

    public BackupNetworkFetchTask(ClientFetchTask client, String url, ConfigHttpClient.StringResponseParser parser) {
        this.client = client;
        this.url = url;
        this.parser = parser;
    }

    @Override
    public Object call() throws InterruptedException {
        return client.fetchConfig(url, (ConfigHttpClient.StringResponseParser) parser, "du_network_backup");
    }
}
