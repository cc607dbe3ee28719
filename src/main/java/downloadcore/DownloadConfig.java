package downloadcore;

import android.content.Context;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.download.DownloadStrategy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download engine (okdownload) as the app configures it: the switches that the start reads
 * from remote config ("downloader-android") and the OkDownload instance that DuDownloader enqueues
 * on.
 */
public final class DownloadConfig {
    /** Debug logging of the download code; the start sets it from EnvFlags.enabled. */
    public static boolean enabled;
    /** Whether failed CDN downloads may retry on the hosts of hostList (force_cdn_backsource). */
    public static boolean enableHostList;
    public static final List<String> hostList = new CopyOnWriteArrayList<>();
    public static int retryCount;
    public static boolean needRetryOtherExps505;
    public static final String versionTag = com.liulishuo.okdownload.BuildConfig.VERSION_NAME;
    /** Downloads that succeeded and failed on a back-source host. */
    public static volatile int backSourcesOk;
    public static volatile int backSourcesFail;

    private static volatile DownloadConfig instance;

    public final OkDownload okDownload;
    public final CallbackDispatcher dispatcher;
    public final DownloadDispatcher downloadStore;

    DownloadConfig(OkDownload okDownload) {
        this.okDownload = okDownload;
        this.dispatcher = okDownload.callbackDispatcher();
        this.downloadStore = okDownload.downloadDispatcher();
    }

    /** The configured engine; before init, okdownload's default one. */
    public static DownloadConfig getInstance() {
        if (instance == null) {
            synchronized (DownloadConfig.class) {
                if (instance == null) {
                    instance = new DownloadConfig(OkDownload.with());
                }
            }
        }
        return instance;
    }

    /** Installs the engine; throws IllegalArgumentException when one is already in use. */
    public static void init(DownloadConfig config) {
        synchronized (DownloadConfig.class) {
            OkDownload.setSingletonInstance(config.okDownload);
            instance = config;
        }
    }

    public static final class Builder {
        private final Context context;
        public DownloadConnection.Factory connectionFactory;
        public DownloadStrategy strategy;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public DownloadConfig build() {
            OkDownload.Builder builder = new OkDownload.Builder(context);
            if (connectionFactory != null) {
                builder.connectionFactory(connectionFactory);
            }
            if (strategy != null) {
                builder.downloadStrategy(strategy);
            }
            return new DownloadConfig(builder.build());
        }
    }
}
