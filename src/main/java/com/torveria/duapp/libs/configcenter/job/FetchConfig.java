/*
 * Downloads the app's remote JSON config, applies staged-rollout (gray) overrides to it, stores
 * and applies each top-level value, and reports how the fetch went. call() races a system-network
 * request against main and backup requests through one completion service, takes the first success
 * and cancels the rest. The parsed JSON then passes through GrayModuleManager, which may swap
 * module values in that same object before they are written with SettingStore and pushed to
 * registered ConfigModules. GrayModuleManager.config must already be set by init2 when a response
 * carries _sdk gray data, since it is read there directly. A monitor event with status code,
 * timings and collected errors ends every run that is not stopped by the local-debug check.
 */
package com.torveria.duapp.libs.configcenter.job;

import android.content.Context;
import android.text.TextUtils;

import com.torveria.duapp.common.base.delegate.tasks.net.GrayModuleUploadTask;
import com.torveria.duapp.common.base.delegate.tasks.net.GrayModuleUploader;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

import okhttp3.HttpUrl;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger2;

import app.netconfig.BackupNetworkFetchTask;
import app.netconfig.ConfigHttpClient;
import app.netconfig.ConfigListenerHolder;
import app.netconfig.MainNetworkFetchTask;
import app.netconfig.SystemConfigFetchTask;
import app.config2.ConfigCenter;
import app.log2.LogDispatcher;
import app.config2.ConfigCenterConfig;
import app.config2.SettingStore;
import app.config2.ConfigModule;

import app.thread.NamedThreadPoolExecutor;
import app.thread.ClassUtils;
import com.torveria.duapp.libs.bpm.BM;

public final class FetchConfig implements Callable
{
    /**
     * Shared settings object: it supplies the executor, version, flags and OkHttpClient, and
     * receives the fetched values, module updates and lastFetchTime.
     */
    public final ConfigCenterConfig config;

    public FetchConfig(ConfigCenterConfig config)
    {
        this.config = config;
    }

    public static String buildConfigUrl(String host, String file)
    {
        return new HttpUrl.Builder()
                .scheme("https")
                .host(host)
                .addEncodedPathSegment("config")
                .addEncodedPathSegment(file)
                .addQueryParameter("tag", System.currentTimeMillis() + "_" + (int) (Math.random() * 1000))
                .build().toString();
    }

    @Override
    public final Object call() throws Exception
    {
        // With local debug switched on in the multi-process MMKV store and the config initialized,
        // the network is skipped and "" is returned, so no setting changes and no monitor event is
        // sent.
        if (config.initialized && MMKV.mmkvWithID("duapp-config-android", MMKV.MULTI_PROCESS_MODE).getBoolean("is_local_debug", false)) {
            Logger2.d("open local debug");
            return "";
        }
        // Collects tag:error strings from every failed request, and the raw text of an empty JSON
        // body, for the monitor message.
        List<String> errors = new ArrayList<>();
        String jsonText = "";
        // startTime and nt, taken after the network phase, split the reported cost into network
        // time and JSON handling time.
        long startTime = System.currentTimeMillis();
        String file;
        // enabled picks the test file over the release file; for example, configVersion 5 gives
        // test-5.json or release-5.json.
        if (config.enabled)
        {
            file = "test-" + config.configVersion + ".json";
        } else
        {
            file = "release-" + config.configVersion + ".json";
        }

        // A missing executor is created once and kept on the config for later fetches.
        if (config.executor == null)
        {
            config.executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.configcenter.ConfigCenterConfig");
        }
        ExecutorService executor = config.executor;
        // The fetch races up to three requests, so it needs a pool that can run them side by side
        if (!(executor instanceof ThreadPoolExecutor) || ((ThreadPoolExecutor) executor).getMaximumPoolSize() < 4)
        {
            Logger2.tag("configcenter").log("new executor ");
            // Fallback pool with no core threads, no thread limit and a SynchronousQueue, so each
            // submitted request gets its own thread at once and idle threads end after 10 s; it is
            // not stored back on the config.
            executor = new NamedThreadPoolExecutor(0, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(),
                    Util.threadFactory("DuUrlConfigCenter", false),
                    "\u200bcom.torveria.duapp.libs.configcenter.job.FetchConfig");
        }
        // fetchTask carries the chosen pool, and through this object the config's OkHttpClient, to
        // the three request task types.
        ClientFetchTask fetchTask = new ClientFetchTask(this, (ThreadPoolExecutor) executor);
        String mainNetworkUrl = buildConfigUrl("cfg.primary.example", file);
        String backupNetworkUrl = buildConfigUrl("cfg.backup.example", file);
        // One parser instance is shared by all request tasks.
        ConfigHttpClient.StringResponseParser fetchContext = new ConfigHttpClient.StringResponseParser();
        // Every submitted future is kept so the finally block can cancel the ones still running.
        List<Future<ConfigHttpClient.ConfigResponse<String>>> futures = new ArrayList<>();
        ConfigHttpClient.ConfigResponse<String> fetchResult;
        // Labeled block: a success of the first request within its head start leaves through break
        // fetch, skipping the race below and its otherErrors assignment.
        fetch:
        {
            try
            {
                ExecutorCompletionService<ConfigHttpClient.ConfigResponse<String>> service = new ExecutorCompletionService<>(fetchTask.executor);
                List<ConfigHttpClient.ConfigResponse<String>> failures = new ArrayList<>();
                futures.add(service.submit(new SystemConfigFetchTask(fetchTask, mainNetworkUrl, fetchContext)));
                // Give the first request a head start before the other ones join in
                Future<ConfigHttpClient.ConfigResponse<String>> first = service.poll(1000L, TimeUnit.MILLISECONDS);
                // first is null when the system-network request took longer than the 1000 ms head
                // start; that request keeps running and still counts as a contender in the race
                // below.
                if (first != null)
                {
                    try
                    {
                        fetchResult = first.get();
                        if (fetchResult.success)
                        {
                            break fetch;
                        }
                        failures.add(fetchResult);
                    } catch (ExecutionException e)
                    {
                        // A task that threw becomes a failed response built from its cause, so it
                        // is counted like any other failure.
                        Throwable cause = e.getCause();
                        String message = cause != null ? cause.toString() : e.toString();
                        failures.add(new ConfigHttpClient.ConfigResponse<>(false, null, message, "unexpected_error"));
                    }
                }
                // Main and, when its URL parses, backup requests join; futures now holds two or
                // three entries while failures holds zero or one.
                futures.add(service.submit(new MainNetworkFetchTask(fetchTask, mainNetworkUrl, fetchContext)));
                if (backupNetworkUrl != null && HttpUrl.parse(backupNetworkUrl) != null)
                {
                    futures.add(service.submit(new BackupNetworkFetchTask(fetchTask, backupNetworkUrl, fetchContext)));
                }
                while (true)
                {
                    // All submitted requests have failed: the first failure becomes the result and
                    // the rest go into its otherErrors. Example: system fails quickly (failures
                    // 1), then main and backup fail, giving failures 3 against futures 3.
                    if (failures.size() >= futures.size())
                    {
                        if (failures.isEmpty())
                        {
                            fetchResult = new ConfigHttpClient.ConfigResponse<>(false, null, "unknown error!", "unexpected_error");
                            break;
                        }
                        fetchResult = failures.remove(0);
                        fetchResult.otherErrors = failures;
                        break;
                    }
                    try
                    {
                        // take blocks until the next request finishes, in completion order; the
                        // first success wins and carries every failure seen so far.
                        fetchResult = service.take().get();
                        if (fetchResult.success)
                        {
                            fetchResult.otherErrors = failures;
                            break;
                        }
                        failures.add(fetchResult);
                    } catch (ExecutionException e)
                    {
                        Throwable cause = e.getCause();
                        String message = cause != null ? cause.toString() : e.toString();
                        failures.add(new ConfigHttpClient.ConfigResponse<>(false, null, message, "unexpected_error"));
                    }
                }
            } finally
            {
                // Runs on every exit, including the early break and thrown exceptions: each
                // unfinished request is cancelled with interruption, and a failure to cancel is
                // ignored.
                for (Future<ConfigHttpClient.ConfigResponse<String>> future : futures)
                {
                    if (!future.isDone() && !future.isCancelled())
                    {
                        try
                        {
                            future.cancel(true);
                        } catch (Throwable ignored)
                        {
                        }
                    }
                }
            }
        }

        // code reports which route won: 1 system network, 2 main network, 3 any other tag (the
        // backup request), -1 no success.
        int code = -1;
        if (fetchResult.success)
        {
            if ("system_network".equals(fetchResult.tag))
            {
                code = 1;
            } else if ("du_network_main".equals(fetchResult.tag))
            {
                code = 2;
            } else
            {
                code = 3;
            }
            jsonText = fetchResult.data;
        } else
        {
            // On failure only the error text is collected and jsonText stays empty, so the parse
            // and apply phase below is skipped.
            errors.add(fetchResult.tag + ":" + fetchResult.error);
        }
        // Failures of the other requests are reported as well, even when one request succeeded.
        for (ConfigHttpClient.ConfigResponse<String> result : fetchResult.otherErrors)
        {
            errors.add(result.tag + ":" + result.error);
        }
        if (code < 0)
        {
            // The listener is notified only when no request succeeded.
            ConfigListenerHolder.listener.onUpdate();
        }
        long nt = System.currentTimeMillis();
        Logger2.tag("configcenter").i(jsonText);
        // threw marks a body that yielded no keys, and selects the json_error type in the monitor
        // event.
        boolean threw = false;
        if (!TextUtils.isEmpty(jsonText))
        {
            GrayModuleManager grayManager = new GrayModuleManager();
            Logger2.tag("GrayModuleManager").i("配置开始更新");
            Object parsed;
            try
            {
                Result.Companion companion = Result.Companion;
                // parsed holds either the JSONObject or the exception that parsing threw; the
                // Throwable checks below tell them apart.
                parsed = new JSONObject(jsonText);
            } catch (Throwable e)
            {
                Result.Companion companion = Result.Companion;
                parsed = e;
            }
            if (!(parsed instanceof Throwable))
            {
                JSONObject root = (JSONObject) parsed;
                JSONObject graySdk = root.optJSONObject("_sdk");
                if (graySdk != null)
                {
                    Logger2.tag("GrayModuleManager").i("灰度数据：" + graySdk);
                    JSONObject openRate = graySdk.optJSONObject("openRate1");
                    // Gray data is ignored when openRate1's value is below the local random value;
                    // a missing openRate1 counts as 0.0, while one without a numeric value gives
                    // NaN, which compares false and so lets the gray data through.
                    if ((openRate != null ? openRate.optDouble("value") : 0.0) < GrayModuleManager.config.getRandom())
                    {
                        Logger2.tag("GrayModuleManager")
                                .i("处理灰度数据，openRate1 < 本地随机值" + GrayModuleManager.config.getRandom() + "，忽略灰度");
                    } else
                    {
                        JSONObject openInfo = graySdk.optJSONObject("openInfo");
                        if (openInfo != null)
                        {
                            ConfigCenterConfig grayConfig = GrayModuleManager.config;
                            // reportEnabled is turned on only when this device's random value is
                            // below openSetting's value; a missing openSetting counts as -1.0.
                            if (grayConfig != null && grayConfig.fetchEnabled)
                            {
                                double randomValue = grayConfig.getRandom();
                                JSONObject openSetting = graySdk.optJSONObject("openSetting");
                                if (randomValue < (openSetting != null ? openSetting.optDouble("value") : -1.0))
                                {
                                    GrayModuleManager.config.reportEnabled = true;
                                    Logger2.d("set openSetting");
                                }
                            }
                            // openActiveTime is in seconds and the expiry is stored in
                            // milliseconds, e.g. 3600 gives now plus 3,600,000 ms; init2 reads it
                            // back from the same store to decide when to restore _all_config.
                            long activeTime = graySdk.optLong("openActiveTime") * 1000 + System.currentTimeMillis();
                            ConfigCenterConfig activeConfig = GrayModuleManager.config;
                            if (activeConfig != null)
                            {
                                if (activeConfig.storage != null)
                                {
                                    MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE).putLong("_gray_active_time", activeTime);
                                } else
                                {
                                    activeConfig.application.getSharedPreferences(activeConfig.getAppName(), Context.MODE_PRIVATE).edit()
                                            .putLong("_gray_active_time", activeTime).apply();
                                }
                            }
                            Logger2.tag("GrayModuleManager").i("处理灰度数据，更新灰度过期时间：" + activeTime);
                            JSONObject opsList = graySdk.optJSONObject("opsList");
                            // Previously selected gray ids are stored as a JSON array string; a
                            // value that does not parse as an array of strings leaves existing
                            // empty, so every module is then decided by its rate alone.
                            String selectedJson = SettingStore.readSetting(ConfigCenter.getConfig(), "_gray_selected_ids");
                            Object selectedResult;
                            try
                            {
                                JSONArray array = new JSONArray(selectedJson);
                                Iterable<Integer> indices = RangesKt.until(0, array.length());
                                Collection<String> ids = new LinkedHashSet<>();
                                Iterator<Integer> indexIterator = indices.iterator();
                                while (indexIterator.hasNext())
                                {
                                    ids.add(array.getString(((IntIterator) indexIterator).nextInt()));
                                }
                                selectedResult = ids;
                            } catch (Throwable e)
                            {
                                Result.Companion companion = Result.Companion;
                                selectedResult = e;
                            }
                            Throwable selectedError = (selectedResult instanceof Throwable ? (Throwable) selectedResult : null);
                            if (selectedError != null)
                            {
                                Logger2.tag("GrayModuleManager").d("Json from _gray_selected_ids parse failed", selectedError);
                            }
                            Set<String> existing = (Set<String>) ((selectedResult instanceof Throwable ? (Throwable) selectedResult : null) != null ? SetsKt.emptySet() : selectedResult);
                            Logger2.tag("GrayModuleManager").i("处理灰度数据，已存在灰度：" + existing);
                            // selected collects the ids taken in this round, in openInfo order;
                            // ids in existing that openInfo no longer lists are not carried over.
                            LinkedHashSet<String> selected = new LinkedHashSet<>();
                            LogDispatcher grayLog = Logger2.tag("GrayModuleManager");
                            String deviceId = GrayModuleManager.config.deviceId;
                            grayLog.i("处理灰度数据，本机设备ID：" + deviceId + "，用户ID：null");
                            Iterator<String> moduleKeys = openInfo.keys();
                            while (moduleKeys.hasNext())
                            {
                                String moduleKey = moduleKeys.next();
                                JSONObject moduleInfo = openInfo.optJSONObject(moduleKey);
                                if (moduleInfo != null)
                                {
                                    // processGrayIfNeed may replace root's entry for moduleKey, so
                                    // the keys stored and applied below carry the gray values.
                                    grayManager.processGrayIfNeed(moduleKey, moduleInfo, opsList, existing, selected, root);
                                }
                            }
                            // Only ids new to this device are sent on; e.g. existing {a} and
                            // selected {a, b} give added {b}.
                            Set<String> added = SetsKt.minus(selected, existing);
                            Logger2.tag("GrayModuleManager").i("处理灰度数据，本次新增灰度：" + added);
                            // Ids are sent only when a fetcher is registered. Until
                            // GrayModuleUploadTask.uploaded, they are queued in pendingIds instead
                            // of uploaded.
                            if (!added.isEmpty() && GrayModuleManager.fetcher != null)
                            {
                                if (GrayModuleUploadTask.uploaded)
                                {
                                    GrayModuleUploader.INSTANCE.uploadSelectedIds(added);
                                } else
                                {
                                    // uploaded is read again while holding the pendingIds lock, so
                                    // ids are queued only if the flag is still false once the lock
                                    // is held.
                                    synchronized (GrayModuleUploadTask.pendingIds)
                                    {
                                        if (GrayModuleUploadTask.uploaded)
                                        {
                                            GrayModuleUploader.INSTANCE.uploadSelectedIds(added);
                                        } else
                                        {
                                            GrayModuleUploadTask.pendingIds.addAll(added);
                                        }
                                    }
                                }
                            }
                            ConfigCenterConfig centerConfig = ConfigCenter.getConfig();
                            JSONArray selectedArray = new JSONArray();
                            Iterator<String> selectedIterator = selected.iterator();
                            while (selectedIterator.hasNext())
                            {
                                selectedArray.put(selectedIterator.next());
                            }
                            // The stored id list is replaced by selected, which becomes existing
                            // on the next fetch.
                            SettingStore.writeSetting(centerConfig, "_gray_selected_ids", selectedArray.toString());
                            // _all_config keeps the fetched text as received, before gray
                            // overrides changed root; init2 writes it back once the gray period
                            // has ended.
                            SettingStore.writeSetting(GrayModuleManager.config, "_all_config", jsonText);
                        } else
                        {
                            Logger2.tag("GrayModuleManager").i("处理灰度数据，openInfo 为空，忽略灰度");
                        }
                    }
                }
            }
            Throwable parseError = (parsed instanceof Throwable ? (Throwable) parsed : null);
            if (parseError != null)
            {
                Logger2.tag("GrayModuleManager").d("配置解析失败", parseError);
            }
            // A parse failure falls back to an empty object, which the length check below reports
            // as a JSON error with the raw text as its message.
            JSONObject json = (JSONObject) ((parsed instanceof Throwable ? (Throwable) parsed : null) != null ? new JSONObject() : parsed);
            if (json.length() == 0)
            {
                errors.add(jsonText);
                threw = true;
            }
            // json is the same object as root, so gray replacements are applied here; optString
            // gives nested objects and arrays as their JSON text, and entries with an empty key or
            // value are skipped.
            Iterator<String> allKeys = json.keys();
            while (allKeys.hasNext()) {
                String k = allKeys.next();
                String value = json.optString(k);
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(k)) {
                    // The raw value is stored before any condition match; a matched value below
                    // only changes what the module receives.
                    SettingStore.writeSetting(config, k, value);
                    // With both flags set, the key's entry under _sdk.setting is matched against
                    // its config; a non-empty match replaces the value passed to the module, while
                    // a match error is logged and reported and the raw value is kept.
                    if (config.fetchEnabled && config.reportEnabled) {
                        JSONObject sdk = json.optJSONObject("_sdk");
                        ConfigCenter.saveModuleSetting(k, sdk);
                        JSONObject moduleConfig = json.optJSONObject(k);
                        String matchValue = "";
                        // A null ConfigCenter.config is recorded as an exception and no match is
                        // made.
                        if (ConfigCenter.config == null) {
                            ConfigCenter.exceptions.add(new Throwable("getSdkModuleValue config null"));
                        } else if (sdk != null) {
                            JSONObject setting = sdk.optJSONObject("setting");
                            if (setting != null) {
                                JSONObject moduleSetting = setting.optJSONObject(k);
                                if (moduleSetting != null) {
                                    try {
                                        matchValue = ConfigCenter.matchModuleConditions(moduleConfig, moduleSetting, k);
                                    } catch (Throwable e) {
                                        Logger2.logger.logThrowable(e);
                                        ConfigCenter.reportException("getSdkModuleValue", e.getMessage(),
                                                e + " -- " + moduleConfig + " -- " + moduleSetting);
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(matchValue)) {
                            value = matchValue;
                        }
                    } else {
                        Logger2.d("not open setting");
                    }
                    // Only keys with a registered module get the value applied; the others are
                    // just stored.
                    ConfigModule module = this.config.modules.get(k);
                    if (module != null) {
                        module.applyValue(value);
                    }
                }
            }
            // lastFetchTime is in seconds and is set whenever a non-empty body was handled, even
            // one that failed to parse.
            this.config.lastFetchTime = System.currentTimeMillis() / 1000;
        }

        final LogDispatcher log = Logger2.tag("configcenter");

        log.i("config update done , net=" + (nt - startTime) + ",json=" + (System.currentTimeMillis() - nt));
        Map<String, String> args = new HashMap<>();
        args.put("code", String.valueOf(code));
        args.put("netcost", String.valueOf(nt - startTime));
        args.put("cost", String.valueOf(System.currentTimeMillis() - startTime));
        // message is the JSON array of every collected error string.
        args.put("message", new JSONArray(errors).toString());
        // errorType is json_error for a body with no keys, network_error when no request
        // succeeded, and empty otherwise.
        args.put("errorType", threw ? "json_error" : code < 0 ? "network_error" : "");
        args.put("moduleId", "config_v2_fetch_monitor");
        args.put("type", "v3");
        BM.app().d("config_v2_fetch_monitor", null, args, false);

        // Returns the fetched text, or "" when no request succeeded.
        return jsonText;
    }
}
