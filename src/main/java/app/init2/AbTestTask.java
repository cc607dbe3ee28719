/*
 * Configures the A/B test SDK and starts its config fetches. The first run, gated by
 * AbTestManager.localMode, fills the AbTestConfig singleton with the HTTP client, executor,
 * reporter, upgrade URL, host and process flags. It then queues a migration task, marks the config
 * initialized, registers a config parser and installs a listener stub. Every run, including later
 * ones, sets the ServiceLocator marker and reads three remote flags. It may refresh the config for
 * the current user, and always starts an async fetch keyed by the Android id.
 */
package app.init2;

import android.app.Application;
import android.text.TextUtils;

import api.model.RestClient;

import app.abtest.AbTestCache;
import app.abtest.AbTestConfig;
import app.abtest.AbTestMigrationTask;
import app.abtest.AbTestStore;
import app.abtest.PullDebugReporter;
import app.abtest2.AbTestItem;
import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.router.ServiceLocator;
import app.task2.TaskBootstrap;
import appinfo.AppInfoUtils;

import com.torveria.duapp.common.helper.AbTestConfigParser;
import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.AbTestListenerStub;
import com.torveria.duapp.common.helper.AbTestLogReporter;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.thread.ClassUtils;

public final class AbTestTask extends TaskBootstrap {

    @Override
    public void onTaskRun(@NotNull String activeProcess) {
        // The flag is set to true before any configuration work, so a second run of this task
        // skips the whole block and repeats only the steps after it.
        if (!AbTestManager.localMode) {
            AbTestManager.localMode = true;
            String host = RestClient.getInstance().getJavaHost();
            // A trailing slash is added so the path appended below joins cleanly; for example,
            // host "h.example" becomes "h.example/" and the upgrade URL becomes
            // "h.example/api/v1/app/abtestsdk/upgrade/newVersion/client".
            if (host != null && !host.endsWith("/")) {
                host = host.concat("/");
            }
            boolean debug = EnvFlags.enabled;
            OkHttpClient client = RestClient.getInstance().getApiClient();
            ShadowThreadPoolExecutor executor = DuThreadPool.threadPool;
            AbTestLogReporter reporter = new AbTestLogReporter();
            // This is true only when the current process name equals the package name, which marks
            // the default app process; the value is stored as migrationEnabled.
            boolean mainProcess = TextUtils.equals(WidgetGlobal.application.getPackageName(),
                    AppInfoUtils.getCurrentProcessName(WidgetGlobal.application));
            String upgradeUrl = host + "api/v1/app/abtestsdk/upgrade/newVersion/client";
            ConcurrentHashMap<String, AbTestItem> cache = AbTestCache.cache;
            AbTestConfig.getInstance().executor = executor;
            AbTestConfig.getInstance().httpClient = client;
            AbTestConfig.getInstance().startTime = 0L;
            AbTestConfig.getInstance().lastUpdateTime = 0L;
            if (!TextUtils.isEmpty(null)) {
                AbTestConfig.getInstance().storeId = null;
            }
            AbTestConfig.getInstance().appId = upgradeUrl;
            AbTestConfig.getInstance().deviceId = host;
            AbTestConfig.getInstance().reporter = reporter;
            AbTestConfig.getInstance().reportEnabled = debug;
            AbTestConfig.getInstance().migrationEnabled = mainProcess;
            AbTestConfig config = AbTestConfig.getInstance();
            // Only reached if DuThreadPool.threadPool was null, so init always gets a pool.
            if (config.executor == null) {
                config.executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.abtest.ABTestConfigV2");
            }
            // The migration task is queued before initialized is set, so it may start running
            // while the remaining fields are still being assigned.
            config.executor.submit(new AbTestMigrationTask());
            config.initialized = true;
            // The local debug switch counts as disabled when the stored value is "0" or the key is
            // absent, because the default passed is "0".
            AbTestManager.localDebugDisabled = AbTestManager.getValue("__local__debug", "0")
                    .equals("0");
            ConfigCenter.registerModule(new AbTestConfigParser());
            PullDebugReporter.sink = new AbTestListenerStub();
        }

        ServiceLocator.activeMarker = new AbTestCallback();

        // Each of these remote switches defaults to true when the "abtest" group gives no value.
        AbTestConfig.debugEnabled = RemoteConfigHelper.getBoolean("abtest", "deviceEnableV2", true);

        boolean enableEarlyFetch = RemoteConfigHelper.getBoolean("abtest", "abFetchEarly", true);
        AbTestStore.clearUnused = RemoteConfigHelper.getBoolean("abtest", "clearUnUsedAb", true);

        if (enableEarlyFetch) {
            AbTestConfig.getInstance().executor = null;
            AbTestManager.refreshConfig(ServiceLocator.getAccountService()
                    .getUserId());
        }

        // The async fetch runs on every call, whether or not the early refresh above ran.
        AbTestManager.fetchConfigAsync(
                WidgetGlobal.getAndroidId());

    }

    public AbTestTask(Application app, String process, boolean inMain) {
        super(app, process, inMain);
    }
}
