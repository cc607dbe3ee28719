package app.widget.log;

import android.content.Context;

import auth.CredentialBase;

import com.torveria.duapp.libs.widgetcollect.DuDCClientConfig;
import com.torveria.duapp.libs.widgetcollect.sls.ClientConfiguration;
import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsConfig;
import log2.SlsLogEntry;
import player.bridge.DefaultEmitterA;
import player.bridge.DefaultEmitterB;
import sls.TaskFuture;

/**
 * The repository's sender (LogRepository.sender): posts a log group at once, or a stored batch
 * synchronously, through the client that the collector's settings carry (DuDCClientConfig.getClient(),
 * the JalneNixClient that DataCollectTask builds). The end point, credentials and connection settings
 * are kept for that client's requests.
 */
public final class SlsLogClient implements LogClient {

    public final Context context;

    public final String endpoint;

    public final CredentialBase credentialProvider;

    public final ClientConfiguration clientConfiguration;

    public final DuDCClientConfig config;

    public SlsLogClient(Context context, String endpoint, CredentialBase credentialProvider,
                        ClientConfiguration clientConfiguration, DuDCClientConfig config) {
        this.context = context;
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.clientConfiguration = clientConfiguration;
        this.config = config;
    }

    @Override
    public boolean isCacheable(SlsConfig config) {
        return this.config.getClient().isCacheable(config);
    }

    @Override
    public boolean isValidTarget(String project, String store) {
        return this.config.getClient().isValidTarget(project, store);
    }

    @Override
    public TaskFuture<DefaultEmitterB> postLogAsync(SlsLogEntry entry, LogCallback<SlsLogEntry, DefaultEmitterB> callback) throws LogException {
        // The config's client sends only the targets it accepts; an entry for any other is not
        // sent, and its callback hears that instead of nothing (crash reports wait on it).
        if (!isValidTarget(entry.topic, entry.source)) {
            if (callback != null) {
                callback.onFailure(entry, new LogException("", "no log client for " + entry.topic + "/" + entry.source, null, ""));
            }
            return null;
        }
        return this.config.getClient().postLogAsync(entry, callback);
    }

    @Override
    public DefaultEmitterA postCachedLogSync(SlsConfig config) throws LogException {
        return this.config.getClient().postCachedLogSync(config);
    }
}
