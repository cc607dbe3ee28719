/*
 * Fetches patch metadata from a remote endpoint and downloads the patch jar it names into the
 * version directory, reporting each stage to a FetchCallback. The public start method first checks
 * a per-process minimum interval stored in a time file, then calls post, which builds the query
 * URL. With the v2 flag, post tries the getter's config result and then a DuUrlClient request;
 * without it, post uses a URLConnection request that falls back to OkHttp on error. A successful
 * response is parsed into an Attribute, and download is skipped when a jar with the same MD5
 * already exists; otherwise download follows the same v2-or-fallback pattern, and
 * readPatchFromInputSteam writes a temp file before copying it into place. On the first request,
 * timings and stage codes go into static HostBackupMonitor fields, and failures are tracked with
 * stats maps built by fillPostStats or fillDownloadStats.
 */
package com.torveria.duapp.libs.robustplus.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.thread.NamedThread;
import app.thread.NamedThreadPoolExecutor;

import com.torveria.duapp.libs.robustplus.core.track.PatchStatusManager;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;
import com.torveria.duapp.libs.robustplus.helper.DuUrlClient;
import com.torveria.duapp.libs.robustplus.helper.DuUrlClient.Response2;
import com.torveria.duapp.libs.robustplus.helper.FilePaths;
import com.torveria.duapp.libs.robustplus.helper.PatchUtils;
import com.torveria.duapp.libs.robustplus.model.Attribute;
import com.torveria.duapp.libs.robustplus.model.Version;

import app.host.HostConfig;
import app.robust.monitor.FileUtil2;
import app.robust.monitor.HostBackupMonitor;
import app.robust.monitor.NetworkUtil;
import app.robust.monitor.RobustLog;

import fileio.FileTextIo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import executor.TaskExecutor;

import zenrolor.UrlConnectionWeaver;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载 patch版本信息
 * 下载 补丁
 */
public class FetchService {

    /**
     * Shared by every DuUrlClient built in post and download. With zero core threads, an unbounded
     * maximum and a SynchronousQueue, each submitted task runs on an idle thread or a newly
     * created one, never waits in a queue, and idle threads end after 10 seconds.
     */
    private static final ExecutorService executorService = new NamedThreadPoolExecutor(0, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS,
            new SynchronousQueue(), Util.threadFactory("DuUrlHotFix", false),
            "\u200bcom.torveria.duapp.libs.robustplus.core.FetchService");

    /**
     * Only the first start call on an instance sees true here, because start reads it and then
     * clears it. That value is passed down as the flag that gates every HostBackupMonitor write in
     * post, download and the client overrides.
     */
    private volatile boolean firstRequest = true;

    /**
     * Both fields are written by canAccess and passed to callback.cd when the interval check
     * fails, so they describe the most recent check.
     */
    private long targetInterval;
    private long delta;
    /**
     * patch 接口地址,开发时可访问test环境
     */
    private static String patchApiDev = "http://" + HostConfig.getHost("t1-app") + "/api/v1/app/wireless-platform/client/cold";

    /**
     * Shares its path with patchApiDev; post picks one of the two on each request by reading
     * isDev.
     */
    private static String patchApiPublic = HostConfig.getHttpsUrl("app") + "/api/v1/app/wireless-platform/client/cold";

    /**
     * 开发时true
     */
    public static boolean isDev = false;

    /**
     * 为true时url中同时带上deviceModel与deviceBrand，否则deviceModel传入deviceBrand
     */
    static volatile boolean fixDeviceModelEnable = true;


    /**
     * 获取patch version entity
     */
    public static Attribute parse(String response) {
        // Returns null when the text cannot be turned into an Attribute, or when any of
        // buildVersion, targetVersion, md5 or url is empty. start treats a null result as "no
        // patch".
        Attribute attribute = Attribute.stringToObject(response);
        /*
         1) patch.version 与patch.url不能为空
         2）buildVersion判断操作
         */
        if (attribute == null) {
            return null;
        }
        // The four required fields are checked in order, and the first empty one ends the method.
        // For example, a response with a url but no md5 returns null at the md5 check.
        if (!FileUtil2.isNonEmpty(attribute.getBuildVersion())) {
            return null;
        }
        if (!FileUtil2.isNonEmpty(attribute.getTargetVersion())) {
            return null;
        }
        //如果 patch jar 包md5不为空
        if (!FileUtil2.isNonEmpty(attribute.getMd5())) {
            return null;
        }
        if (!FileUtil2.isNonEmpty(attribute.getUrl())) {
            return null;
        }
        return attribute;
    }

    /**
     * 抽取patchStatus，拼在url后面
     */
    public String getFormValuePatchStatus() {
        // Stays "{}" only if the encode below is never reached; each branch replaces it with an
        // encoded value.
        String patchStatusString = "{}";
        try {
            Map<String, Integer> patchStatusMap = PatchStatusManager.getInstance().getPatchStatusSnapshot();
            if (patchStatusMap != null && patchStatusMap.size() > 0) {
                // A non-empty map is serialized to JSON and then wrapped by JSONObject.quote into
                // a JSON string literal before URL encoding. For example, {"a":1} becomes
                // "{\"a\":1}" with its quotes and backslashes percent-encoded. An empty or null
                // snapshot, or any exception, yields the encoded "{}".
                patchStatusString = new JSONObject(patchStatusMap).toString();
                patchStatusString = URLEncoder.encode(JSONObject.quote(patchStatusString));

            } else {
                patchStatusString = URLEncoder.encode("{}");
            }
        } catch (Throwable e) {
            RobustLog.logMessage("load patchStatus error: " + e.getMessage());
            patchStatusString = URLEncoder.encode("{}");
        }
        return patchStatusString;
    }

    /**
     * post 请求 patch 并拼接参数
     */
    @SuppressLint("DefaultLocale")
    private void post(final Context context, String patchKey, String channel,
                      final boolean isSafeProcess, final boolean v2FetchEnabled,
                      final boolean firstRequest,
                      final IFinallyPathGetter getter,
                      final FetchCallback callback) {
        // The timestamp is saved before any network work, so canAccess measures the interval from
        // this attempt whether it succeeds or fails.
        setLastTime(String.valueOf(System.currentTimeMillis()), isSafeProcess);
        final String buildVersion = Version.buildVersion();
        String url;
        // When enabled, deviceModel carries Build.MODEL and a separate deviceBrand carries
        // Build.BRAND. Otherwise deviceModel carries Build.BRAND and deviceBrand is left out. In
        // both forms buildVersion fills buildVersion and appVersion, and a null or empty channel
        // becomes an empty flavor.
        if (fixDeviceModelEnable) {
            String api = isDev ? patchApiDev : patchApiPublic;
            url = String.format("%s?platform=android&buildVersion=%s&patchVersion=%d&appVersion=%s&appKey=%s&flavor=%s&deviceModel=%s&deviceBrand=%s&deviceOsVersion=%d&deviceEncode=%s&patchStatus=%s",
                    api, buildVersion, InstallService.REAL_PATCH_VERSION(), buildVersion, patchKey, TextUtils.isEmpty(channel) ? "" : channel, Build.MODEL, Build.BRAND, Build.VERSION.SDK_INT
                    , FileUtil2.androidId
                    , getFormValuePatchStatus());
        } else {
            String api = isDev ? patchApiDev : patchApiPublic;
            url = String.format("%s?platform=android&buildVersion=%s&patchVersion=%d&appVersion=%s&appKey=%s&flavor=%s&deviceModel=%s&deviceOsVersion=%d&deviceEncode=%s&patchStatus=%s",
                    api, buildVersion, InstallService.REAL_PATCH_VERSION(), buildVersion, patchKey, TextUtils.isEmpty(channel) ? "" : channel, Build.BRAND, Build.VERSION.SDK_INT
                    , FileUtil2.androidId
                    , getFormValuePatchStatus());

        }
        RobustLog.logError("fetch url v2=" + v2FetchEnabled + " , url=" + url);
        // The callback receives the full URL before any request is made, including when the config
        // result answers without a network call.
        callback.startFetch(url);
        if (v2FetchEnabled) {
            // On the first request, robustColdStartFirstRequestStatus marks each stage: 1 here, 2
            // when the config result is used, 3 when it is not, 4 at the system-network attempt, 5
            // at the OkHttp attempt, and 100 once the client request has ended.
            if (firstRequest) {
                HostBackupMonitor.robustColdStartFirstRequestStatus = 1;
            }
            long configStartMillis = System.currentTimeMillis();
            if (firstRequest) {
                HostBackupMonitor.INSTANCE.robustConfigStartMillis = System.currentTimeMillis();
            }
            //config
            if (getter != null) {
                String configRes = null;
                try {
                    RobustLog.logError("'v2Fetch' enabled, fetch from configcenter");
                    // The getter's JSON object is wrapped as {"code":200,"data":path}, so start's
                    // fetchSuccess parses it the same way as a server response. A null or empty
                    // object leaves configRes null.
                    JSONObject path = getter.getFinallyPath(buildVersion);
                    boolean hasCDNPatch = path != null && path.length() > 0;
                    RobustLog.logError("'v2Fetch' enabled, fetch success, hasCDNPatch: " + hasCDNPatch + ", data: '" + (path != null ? (path + "") : "") + "'");
                    if (hasCDNPatch) {
                        JSONObject responseJson = new JSONObject();
                        responseJson.put("code", 200);
                        responseJson.put("data", path);
                        configRes = responseJson.toString();
                    }
                } catch (Throwable e) {
                    // A getter failure is logged and tracked with the time spent since
                    // configStartMillis and request_type "config". It does not end the fetch,
                    // which continues to the network request below.
                    Throwable exception = new RuntimeException("fetch patch info from cdn", e);
                    StringWriter sw = new StringWriter();
                    exception.printStackTrace(new PrintWriter(sw));
                    String errorMsg = sw.toString();
                    RobustLog.logMessage(errorMsg);
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("msg", errorMsg);
                        params.put("duration", String.valueOf(System.currentTimeMillis() - configStartMillis));
                        params.put("request_type", "config");
                        TrackService.track(context, null, 35, params);
                    } catch (Throwable t) {
                        RobustLog.logThrowable(t);
                    }
                }
                // A config hit finishes the fetch here with request_type "config", and no network
                // request is made.
                if (!TextUtils.isEmpty(configRes)) {
                    if (firstRequest) {
                        HostBackupMonitor.INSTANCE.robustConfigFinishMillis = System.currentTimeMillis();
                        HostBackupMonitor.robustColdStartFirstRequestStatus = 2;
                        HostBackupMonitor.robustFinalReqStatus = 1;
                        HostBackupMonitor.robustFinalReqSuccessTag = "config";
                    }

                    HashMap<String, String> params = new HashMap<>();
                    params.put("request_type", "config");
                    callback.fetchSuccess(configRes, params);
                    return;
                }
            }

            //config end

            if (firstRequest) {
                HostBackupMonitor.INSTANCE.robustConfigFinishMillis = System.currentTimeMillis();
                HostBackupMonitor.robustColdStartFirstRequestStatus = 3;
            }
            final boolean localFirstRequest = firstRequest;

            // 0 until getOkHttp runs, then 1 when dwOkHttpClient was chosen and 2 when another
            // client was. The atomics below hold start and end times written from the client
            // overrides, which may run on executor threads, and fillPostStats reads them
            // afterwards.
            final AtomicInteger useDwOkHttpStatus = new AtomicInteger(0);
            final AtomicLong sysReqStartMillis = new AtomicLong(0);
            final AtomicLong sysReqEndMillis = new AtomicLong(0);
            final AtomicLong duNetReqStartMillis = new AtomicLong(0);
            final AtomicLong duNetReqEndMillis = new AtomicLong(0);
            // The subclass wraps the base request methods only to record timings, first-request
            // stages and result codes. Requests and the choice between them stay in DuUrlClient.
            DuUrlClient duUrlClient = new DuUrlClient(1000, executorService) {

                OkHttpClient client;

                @Override
                public <T> Response2<T> requestUrlConnection(String url, ResponseParser<T> parser) {
                    // The result status is 1 for success, 2 for a failed Response2 (its error is
                    // stored), and 3 when the call threw. In every case the end time is recorded
                    // before the method returns or rethrows.
                    sysReqStartMillis.set(System.currentTimeMillis());
                    if (localFirstRequest) {
                        HostBackupMonitor.INSTANCE.robustSystemNetworkStartMillis = System.currentTimeMillis();
                        HostBackupMonitor.robustColdStartFirstRequestStatus = 4;
                    }
                    Response2<T> res;
                    try {
                        res = super.requestUrlConnection(url, parser);
                    } catch (Throwable t) {
                        sysReqEndMillis.set(System.currentTimeMillis());
                        if (localFirstRequest) {
                            HostBackupMonitor.robustSysReqResultStatus = 3;
                            //noinspection ConstantConditions
                            HostBackupMonitor.robustSysReqError = t.getLocalizedMessage();
                            HostBackupMonitor.INSTANCE.robustSystemNetworkFinishMillis = System.currentTimeMillis();
                        }
                        // The throwable is rethrown after its time and message are recorded, so
                        // DuUrlClient still sees the original failure.
                        throw t;
                    }
                    if (localFirstRequest) {
                        HostBackupMonitor.robustSysReqResultStatus = res != null && res.success ? 1 : 2;
                        if (res != null && !res.success) {
                            HostBackupMonitor.robustSysReqError = res.error;
                        }
                    }
                    sysReqEndMillis.set(System.currentTimeMillis());
                    if (localFirstRequest) {
                        HostBackupMonitor.INSTANCE.robustSystemNetworkFinishMillis = System.currentTimeMillis();
                    }
                    return res;
                }

                @Override
                public synchronized OkHttpClient getOkHttp() throws InterruptedException {
                    if (client == null) {
                        if (isSafeProcess) {
                            client = NetworkUtil.getOkHttpClient();
                        } else {
                            long startMillis = System.currentTimeMillis();
                            OkHttpClient dwClient;
                            if (!NetworkUtil.dwOkHttpEnabled) {
                                dwClient = null;
                            } else {
                                //dwOkHttp 尚未初始化时只等待一次，最多1秒
                                if (NetworkUtil.dwOkHttpClient == null && !NetworkUtil.dwOkHttpWaited) {
                                    // The static flag is set before waiting, so later calls in the
                                    // process skip the wait even if this one timed out after 1000
                                    // ms.
                                    NetworkUtil.dwOkHttpWaited = true;
                                    NetworkUtil.dwOkHttpInitLatch.await(1000L, TimeUnit.MILLISECONDS);
                                }
                                dwClient = NetworkUtil.dwOkHttpClient;
                            }
                            client = dwClient;
                            long endMillis = System.currentTimeMillis();
                            RobustLog.logError("getOkHttp wait: " + (endMillis - startMillis) + "ms, IsDwOkHttp: " + (client != null));
                            if (localFirstRequest) {
                                HostBackupMonitor.robustDuNetworkRequestWaitStartMillis = startMillis;
                                HostBackupMonitor.robustDuNetworkRequestWaitFinishMillis = endMillis;
                                // Wait status 1 means the wait ended with the dw client in use,
                                // and 2 means the fallback client was taken.
                                HostBackupMonitor.robustDuNetworkRequestWaitStatus = (client != null && client == NetworkUtil.dwOkHttpClient) ? 1 : 2;
                            }
                            if (client == null) {
                                client = NetworkUtil.getOkHttpClient();
                            }
                        }
                    }

                    // Recomputed on every call, including calls that reuse the cached client, so
                    // the status always matches the client returned.
                    useDwOkHttpStatus.set(
                            client != null && client == NetworkUtil.dwOkHttpClient ? 1 : 2);
                    if (localFirstRequest) {
                        HostBackupMonitor.INSTANCE.robustDuNetworkRequestStartMillis = System.currentTimeMillis();
                        HostBackupMonitor.robustDuNetUseDwOkHttpStatus =
                                client != null && client == NetworkUtil.dwOkHttpClient ? 1 : 2;
                    }
                    return client;
                }

                @Override
                public <T> Response2<T> requestOkHttp(String url, ResponseParser<T> parser, String tag) throws InterruptedException {
                    // Same as the requestUrlConnection override, but the start, end, result and
                    // error values go into the DuNet fields and the duNetReq atomics.
                    duNetReqStartMillis.set(System.currentTimeMillis());
                    if (localFirstRequest) {
                        HostBackupMonitor.INSTANCE.robustDuNetworkRequestOriginStartMillis = System.currentTimeMillis();
                        HostBackupMonitor.robustColdStartFirstRequestStatus = 5;
                    }
                    Response2<T> res;
                    try {
                        res = super.requestOkHttp(url, parser, tag);
                    } catch (Throwable t) {
                        duNetReqEndMillis.set(System.currentTimeMillis());
                        if (localFirstRequest) {
                            HostBackupMonitor.robustDuNetReqResultStatus = 3;
                            //noinspection ConstantConditions
                            HostBackupMonitor.robustDuNetReqError = t.getLocalizedMessage();
                            HostBackupMonitor.INSTANCE.robustDuNetworkRequestFinishMillis = System.currentTimeMillis();
                        }
                        throw t;
                    }
                    if (localFirstRequest) {
                        HostBackupMonitor.robustDuNetReqResultStatus = res != null && res.success ? 1 : 2;
                        if (res != null && !res.success) {
                            HostBackupMonitor.robustDuNetReqError = res.error;
                        }
                    }
                    duNetReqEndMillis.set(System.currentTimeMillis());
                    if (localFirstRequest) {
                        HostBackupMonitor.INSTANCE.robustDuNetworkRequestFinishMillis = System.currentTimeMillis();
                    }
                    return res;
                }
            };

            HashMap<String, String> fullPublicExtras = new HashMap<>();
            Response2<String> response2 = null;
            try {
                // No backup URL is given for the fetch. An HTTP OK code yields the body as data.
                // Any other code yields a failure whose error holds the code and body; for
                // example, 503 with body "busy" gives "code=503,body=busy".
                response2 = duUrlClient.request(url, null, (code, inputStream, tag) -> {
                    if (DuUrlClient.isHttpOK(code)) {
                        return new Response2<>(true, DuUrlClient.readString(inputStream), null, tag);
                    }
                    String body = "code=" + code + ",body=" + DuUrlClient.readString(inputStream);
                    return new Response2<>(false, null, body, tag);
                });
                // A null result is turned into an exception so that it takes the same tracking and
                // fetchError path as a thrown failure.
                if (response2 == null) {
                    throw new RuntimeException("response is null");
                }
                RobustLog.logError("fetchV2 response= " + response2);
            } catch (Throwable t) {
                RobustLog.logThrowable(new RuntimeException("duUrlClient request", t));
                try {
                    // The exception path tracks a single event with duration "0", request_type
                    // "request" and the full stack trace, reports fetchError, and returns without
                    // running the per-attempt tracking below.
                    fillPostStats(fullPublicExtras, useDwOkHttpStatus, localFirstRequest, sysReqStartMillis, sysReqEndMillis, duNetReqStartMillis, duNetReqEndMillis);
                    HashMap<String, String> params = new HashMap<>(fullPublicExtras);
                    //noinspection ConstantConditions
                    params.put("msg", t.getLocalizedMessage());
                    params.put("duration", "0");
                    params.put("request_type", "request");
                    //error stack
                    StringWriter sw = new StringWriter();
                    t.printStackTrace(new PrintWriter(sw));
                    params.put("errorStack", sw.toString());
                    TrackService.track(context, null, 35, params);
                } catch (Throwable e) {
                    RobustLog.logThrowable(e);
                }
                RobustLog.logError("fetchV2 exception= " + t);
                callback.fetchError(t.getLocalizedMessage());
                return;
            } finally {
                // The finally block runs on success and on exception alike, so the first-request
                // stage always ends at 100.
                if (localFirstRequest) {
                    HostBackupMonitor.robustColdStartFirstRequestStatus = 100;
                }
            }


            // Stats are filled only after the request, once the client overrides have written
            // their final timings.
            fillPostStats(fullPublicExtras, useDwOkHttpStatus, localFirstRequest, sysReqStartMillis, sysReqEndMillis, duNetReqStartMillis, duNetReqEndMillis);
            //请求异常统计
            if (!response2.success || (response2.otherErrors != null && !response2.otherErrors.isEmpty())) {
                ArrayList<Response2> failureRes = new ArrayList<>();
                if (!response2.success) {
                    failureRes.add(response2);
                }
                if (response2.otherErrors != null && !response2.otherErrors.isEmpty()) {
                    failureRes.addAll(response2.otherErrors);
                }
                for (Response2 res : failureRes) {
                    try {
                        HashMap<String, String> params = new HashMap<>(fullPublicExtras);
                        params.put("msg", res.error);
                        params.put("duration", "0");
                        params.put("request_type", res.tag);
                        TrackService.track(context, null, 35, params);
                    } catch (Throwable e) {
                        RobustLog.logThrowable(e);
                    }
                }
            }
            if (response2.success) {
                if (localFirstRequest) {
                    HostBackupMonitor.robustFinalReqStatus = 1;
                    HostBackupMonitor.robustFinalReqSuccessTag = response2.tag;
                }
                RobustLog.logError("fetchV2 response success: " + response2.tag);

                HashMap<String, String> params = new HashMap<>(fullPublicExtras);
                params.put("request_type", response2.tag);
                // "__none_sample__" is added only when the status is 2, meaning the dw client was
                // not used.
                if (useDwOkHttpStatus.get() == 2) {
                    params.put("__none_sample__", "1");
                }
                callback.fetchSuccess(response2.data, params);

            } else {
                if (localFirstRequest) {
                    HostBackupMonitor.robustFinalReqStatus = 2;
                }
                RobustLog.logError("fetchV2 response error: " + response2.error);
                callback.fetchError(response2.buildErrorSummary());
            }
        } else {
            // Without v2 the URLConnection request runs with normal timeouts, and on its error the
            // fetch is retried once through requestOkHttp with the caller's callback. The first
            // attempt's error is not passed on.
            final String url0 = url;
            requestUrlConnection(url, new FetchCallback() {
                @Override
                public void fetchSuccess(String response, Map<String, String> params) {
                    callback.fetchSuccess(response, params);
                }

                @Override
                public void fetchError(String error) {
                    requestOkHttp(url0, callback,false);
                }
            }, false);
        }
    }

    private static void fillPostStats(HashMap<String, String> fullPublicExtras
            , AtomicInteger useDwOkHttpStatus, boolean localFirstRequest
            , AtomicLong sysReqStartMillis, AtomicLong sysReqEndMillis
            , AtomicLong duNetReqStartMillis, AtomicLong duNetReqEndMillis) {
        try {
            // dwOkHttp is "true" for status 1, "false" for 2 and "0" if no client was ever chosen.
            // useDwOkHttpStatus is written through String.valueOf, so status 2 appears as "2".
            fullPublicExtras.put("dwOkHttp", useDwOkHttpStatus.get() == 1 ? "true" : (useDwOkHttpStatus.get() == 2 ? "false" : "0"));
            fullPublicExtras.put("useDwOkHttpStatus", String.valueOf(useDwOkHttpStatus));
            fullPublicExtras.put("dwOkHttpTaskStartInitSuccess", String.valueOf(NetworkUtil.dwOkHttpTaskStartInitSuccess));
            fullPublicExtras.put("coldStartFirstReq", String.valueOf(localFirstRequest));
            // The timing JSON (c_String2) and the HostBackupMonitor report (c_String3) are added
            // only when the dw client was not used.
            if (useDwOkHttpStatus.get() == 2) {
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("sysReqStartMillis", String.valueOf(sysReqStartMillis.get()));
                map1.put("sysReqEndMillis", String.valueOf(sysReqEndMillis.get()));
                map1.put("duNetReqStartMillis", String.valueOf(duNetReqStartMillis.get()));
                map1.put("duNetReqEndMillis", String.valueOf(duNetReqEndMillis.get()));
                String string = new JSONObject(map1).toString();
                RobustLog.logError("fullPublicExtras map1: " + string);
                fullPublicExtras.put("c_String2", string);

                //add dwOkHttp requests status
                Map<String, Object> map2 = HostBackupMonitor.INSTANCE.buildReport();
                String string2 = new JSONObject(map2).toString();
                RobustLog.logError("fullPublicExtras map2: " + string2);
                fullPublicExtras.put("c_String3", string2);

            }
        } catch (Throwable e) {
            RobustLog.logThrowable(e);
        }
    }

    private static void fillDownloadStats(HashMap<String, String> fullPublicExtras
            , AtomicInteger useDwOkHttpStatus, boolean localFirstRequest) {
        try {
            // Mirrors fillPostStats without the useDwOkHttpStatus entry and the timing JSON,
            // because download records no request timings.
            fullPublicExtras.put("dwOkHttp", useDwOkHttpStatus.get() == 1 ? "true" : (useDwOkHttpStatus.get() == 2 ? "false" : "0"));
            fullPublicExtras.put("dwOkHttpTaskStartInitSuccess", String.valueOf(NetworkUtil.dwOkHttpTaskStartInitSuccess));
            fullPublicExtras.put("coldStartFirstReq", String.valueOf(localFirstRequest));
            if (useDwOkHttpStatus.get() == 2) {
                //add dwOkHttp requests status
                Map<String, Object> map2 = HostBackupMonitor.INSTANCE.buildReport();
                String string2 = new JSONObject(map2).toString();
                RobustLog.logError("fullPublicExtras map2: " + string2);
                fullPublicExtras.put("c_String3", string2);
            }
        } catch (Throwable e) {
            RobustLog.logThrowable(e);
        }
    }


    /**
     * 复制
     */
    private void copy(File src, File desc) {
        // An exclusive lock on the destination is held for the transfer, which copies
        // source.size() bytes starting at position 0. On any exception the destination is deleted,
        // so readPatchFromInputSteam's final exists() check reports the failure.
        try (FileChannel source = new FileInputStream(src).getChannel(); FileChannel destination = new FileOutputStream(desc).getChannel()) {
            try (FileLock lock = destination.lock()) {
                long size = source.size();
                destination.transferFrom(source, 0, size);
            }
        } catch (Exception e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
            desc.delete();
        }
    }

    /**
     * get最后一次请求的时间
     */
    private String getLastTime(boolean isSafeProcess) {
        // Returns the saved millisecond text; canAccess treats an empty value as "0".
        return FileTextIo.read(getTimeFile(isSafeProcess));
    }

    private String getTimeFile(boolean isSafeProcess) {
        // The safe process and other processes keep separate files, for example
        // rootDir/safe_fetch_time.time and rootDir/fetch_time.time, so their intervals are counted
        // independently.
        return FilePaths.rootDir + File.separator + (isSafeProcess ? "safe_fetch_time" : "fetch_time") + ".time";
    }

    /**
     * 下载 补丁
     */
    public void download(Context context,
                         final boolean v2FetchEnabled,
                         final boolean firstRequest,
                         final String url, final String url_back, final String patchId, final String targetVersion, final boolean isSafeProcess, final FetchCallback callback) {
        RobustLog.log("download v2FetchEnabled: " + v2FetchEnabled + " url: " + url);
        // With v2, the DuUrlClient is given both url and url_back. Without it, a URLConnection
        // download is followed by an OkHttp retry on error.
        if (v2FetchEnabled) {
            final AtomicInteger useDwOkHttpStatus = new AtomicInteger(0);
            DuUrlClient duUrlClient = new DuUrlClient(1000, executorService) {
                OkHttpClient client;

                @Override
                public synchronized OkHttpClient getOkHttp() throws InterruptedException {
                    if (client == null) {
                        if (isSafeProcess) {
                            client = NetworkUtil.getOkHttpClient();
                        } else {
                            OkHttpClient dwClient;
                            if (!NetworkUtil.dwOkHttpEnabled) {
                                dwClient = null;
                            } else {
                                //dwOkHttp 尚未初始化时只等待一次，最多1秒
                                if (NetworkUtil.dwOkHttpClient == null && !NetworkUtil.dwOkHttpWaited) {
                                    NetworkUtil.dwOkHttpWaited = true;
                                    NetworkUtil.dwOkHttpInitLatch.await(1000L, TimeUnit.MILLISECONDS);
                                }
                                dwClient = NetworkUtil.dwOkHttpClient;
                            }
                            client = dwClient;
                            if (client == null) {
                                client = NetworkUtil.getOkHttpClient();
                            }
                        }
                    }
                    useDwOkHttpStatus.set(
                            client != null && client == NetworkUtil.dwOkHttpClient ? 1 : 2);
                    return client;
                }
            };
            HashMap<String, String> fullPublicExtras = new HashMap<>();

            Response2<Boolean> response2;
            try {
                // A non-OK code fails with "http status N". An OK code streams the body to disk,
                // and the attempt succeeds only if the target jar exists afterwards.
                response2 = duUrlClient.request(url, url_back, (code, inputStream, tag) -> {
                    if (!DuUrlClient.isHttpOK(code)) {
                        return new Response2<>(false, null, "http status " + code, tag);
                    }
                    boolean written = readPatchFromInputSteam(inputStream, targetVersion, isSafeProcess);
                    return written ? new Response2<>(true, true, null, tag) : Response2.failure("file not exist", tag);
                });
                if (response2 == null) {
                    throw new RuntimeException("downloadV2 response is null");
                }
            } catch (Throwable t) {
                RobustLog.logThrowable(new RuntimeException("downloadV2 exception=", t));
                try {
                    // The exception path tracks event 35 with request_type "request", while the
                    // per-attempt failures below are tracked with event 36.
                    fillDownloadStats(fullPublicExtras, useDwOkHttpStatus, firstRequest);
                    HashMap<String, String> params = new HashMap<>(fullPublicExtras);
                    //noinspection ConstantConditions
                    params.put("msg", t.getLocalizedMessage());
                    params.put("duration", "0");
                    params.put("request_type", "request");
                    TrackService.track(context, null, 35, params);
                } catch (Throwable e) {
                    RobustLog.logThrowable(e);
                }
                callback.downloadError(t.getLocalizedMessage());
                return;
            }

            fillDownloadStats(fullPublicExtras, useDwOkHttpStatus, firstRequest);

            //请求异常统计
            if (!response2.success || (response2.otherErrors != null && !response2.otherErrors.isEmpty())) {
                ArrayList<Response2> failureRes = new ArrayList<>();
                if (!response2.success) {
                    failureRes.add(response2);
                }
                if (response2.otherErrors != null && !response2.otherErrors.isEmpty()) {
                    failureRes.addAll(response2.otherErrors);
                }
                for (Response2 res : failureRes) {
                    try {
                        HashMap<String, String> params = new HashMap<>(fullPublicExtras);
                        params.put("msg", res.error);
                        params.put("duration", "0");
                        params.put("request_type", res.tag);
                        TrackService.track(context, null, 36, params);
                    } catch (Throwable e) {
                        RobustLog.logThrowable(e);
                    }
                }
            }


            // The success params carry the winning attempt's tag, plus "__none_sample__" when the
            // dw client was not used.
            if (response2.success) {
                String tag = response2.tag;
                RobustLog.logError("downloadV2 response success: " + tag);
                HashMap<String, String> params = new HashMap<>(fullPublicExtras);
                params.put("request_type", tag);
                if (useDwOkHttpStatus.get() == 2) {
                    params.put("__none_sample__", "1");
                }
                callback.downloadSuccess(params);
            } else {
                RobustLog.logError("downloadV2 response error: " + response2.error);
                callback.downloadError(response2.buildErrorSummary());
            }
        } else {
            downloadUrlConnection(url, targetVersion, isSafeProcess, new FetchCallback() {
                @Override
                public void downloadSuccess(Map<String, String> params) {
                    callback.downloadSuccess(params);
                }

                @Override
                public void downloadError(String error) {
                    // The OkHttp retry reuses the original url, not url_back, and passes
                    // v2FetchEnabled as false.
                    downloadOkHttp(url, targetVersion, isSafeProcess, callback, false);
                }
            }, false);
        }


    }

    /**
     * 调用okhttp 去请求
     */
    public void downloadOkHttp(final String url, final String targetVersion, final boolean isSafeProcess, final FetchCallback callback, final boolean v2FetchEnabled) {
        RobustLog.log("downloadOkHttp " + url);
        // The call is enqueued, so both callbacks run on an OkHttp thread and this method returns
        // before the download finishes.
        Request request = new Request.Builder().url(url).build();
        Call call = NetworkUtil.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RobustLog.logMessage("downloadOkHttp error" + e.getLocalizedMessage());
                callback.downloadError(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A successful body's stream is handed to readPatchFromInputSteam, which closes
                // it. Any other response is closed here, and a non-2xx response is reported with
                // the same "response body is null" message.
                if (response.isSuccessful() && body != null) {
                    boolean success = readPatchFromInputSteam(body.byteStream(), targetVersion, isSafeProcess);
                    RobustLog.log("downloadOkHttp success? " + success);
                    if (success) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("request_type", "dunet_old");
                        params.put("v2FetchEnabled", String.valueOf(v2FetchEnabled));
                        callback.downloadSuccess(params);
                    } else {
                        callback.downloadError("file not exist");
                    }
                } else {
                    RobustLog.logMessage("downloadOkHttp body is null");
                    response.close();
                    callback.downloadError("response body is null");
                }
            }
        });
    }

    /**
     * URLConnection下载补丁
     *
     * @param fastMode 如果true，则把超时时间进行缩短
     */
    public void downloadUrlConnection(String url, String targetVersion, boolean isSafeProcess, FetchCallback callback, boolean fastMode) {
        // Runs on a new named thread. fastMode uses a 3 s connect and 3 s read timeout instead of
        // 4 s and 5 s. Only status 200 counts as success, and request_type is "sysnet" in fast
        // mode or "sysnet_old" otherwise.
        RobustLog.log("downloadUrlConnection " + url);
        TaskExecutor.start(new NamedThread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) UrlConnectionWeaver.openConnection(new URL(url));
                conn.setRequestMethod("GET");
                conn.setUseCaches(false);
                if (fastMode) {
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                } else {
                    conn.setConnectTimeout(4000);
                    conn.setReadTimeout(5000);
                }
                int statusCode = conn.getResponseCode();
                if (statusCode == 200) {
                    boolean success = readPatchFromInputSteam(conn.getInputStream(), targetVersion, isSafeProcess);
                    RobustLog.log("downloadUrlConnection , success ? " + success);
                    if (success) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("request_type", fastMode ? "sysnet" : "sysnet_old");
                        callback.downloadSuccess(params);
                    } else {
                        callback.downloadError("file not exist");
                    }
                } else {
                    RobustLog.logMessage("downloadUrlConnection error " + statusCode);
                    callback.downloadError("http status code error, code: " + statusCode);
                }
                // The callback has already been invoked by the time the connection is
                // disconnected.
                conn.disconnect();
            } catch (Throwable e) {
                RobustLog.logMessage("downloadUrlConnection error " + e.getLocalizedMessage());
                callback.downloadError(e.getLocalizedMessage());
            }
        }, "robust_download",
                "\u200bcom.torveria.duapp.libs.robustplus.core.FetchService"),
                "\u200bcom.torveria.duapp.libs.robustplus.core.FetchService");
    }

    /**
     * 从输入流读取补丁
     *
     * @param stream        补丁包的输入流
     * @param targetVersion 补丁包版本
     * @return 是否读取成功，true 成功
     */
    public boolean readPatchFromInputSteam(InputStream stream, String targetVersion, Boolean isSafeProcess) {
        // Both paths are built from targetVersion and must resolve inside the version directory. A
        // value such as "../other" resolves outside it, so the method closes the stream and
        // returns false without writing anything.
        File versionDir = new File(String.valueOf(FilePaths.getVersionDir()));
        // Safe processes write to safe_temp and others write to temp, so the two never share a
        // temp path.
        File temFile = new File(FilePaths.getVersionDir() + File.separator + (isSafeProcess ? "safe_temp" : "temp") + File.separator + targetVersion + ".jar");
        File targetFile = new File(FilePaths.getVersionDir() + File.separator + targetVersion + ".jar");
        if (!isInsideDir(versionDir, temFile) || !isInsideDir(versionDir, targetFile)) {
            RobustLog.logMessage("invalid targetVersion: " + targetVersion);
            try {
                stream.close();
            } catch (IOException e) {
                RobustLog.logMessage(e.getLocalizedMessage());
            }
            return false;
        }
        // An existing temp file already has its parent, so mkdirs is needed only when no temp file
        // exists.
        if (temFile.exists()) {
            temFile.delete();
        } else {
            temFile.getParentFile().mkdirs();
        }
        // The caller's stream is closed here with the file stream. It is copied in 1 KB chunks,
        // and on any failure the partial temp file is deleted and false is returned.
        try (InputStream input = stream; FileOutputStream fos = new FileOutputStream(temFile)) {
            byte[] bytes = new byte[1024];
            int len;
            while ((len = input.read(bytes)) != -1) {
                fos.write(bytes, 0, len);
            }
        } catch (Throwable t) {
            RobustLog.logMessage(t.getLocalizedMessage());
            t.printStackTrace();
            temFile.delete();
            return false;
        }
        RobustLog.log("copy patch ,len = " + temFile.length());
        // The old jar is deleted before copying. The result is whether the target exists
        // afterwards, and copy deletes the target if it fails.
        if (targetFile.exists()) {
            targetFile.delete();
        } else {
            targetFile.getParentFile().mkdirs();
        }
        copy(temFile, targetFile);
        return targetFile.exists();
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links, and adds a trailing
     * separator to the base. This way "/data/v" does not count as containing "/data/v2/x.jar". An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 使用okhttp进行请求
     */
    public void requestOkHttp(String url, FetchCallback callback, boolean v2FetchEnabled) {
        // An asynchronous GET. A successful body is read in full with string(), which closes it,
        // and is passed on with request_type "dunet_old" and the given v2 flag.
        RobustLog.log("requestOkHttp " + url);
        Request request = new Request.Builder().url(url).get().build();
        Call call = NetworkUtil.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RobustLog.logMessage("requestOkHttp error " + e.getLocalizedMessage());
                callback.fetchError(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    String bodyString = body.string();
                    RobustLog.log("requestOkHttp success " + bodyString);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("request_type", "dunet_old");
                    params.put("v2FetchEnabled", String.valueOf(v2FetchEnabled));
                    callback.fetchSuccess(bodyString, params);

                } else {
                    // Also reached for non-2xx responses that have a body, so a failed status is
                    // reported with the same "response body is null" message.
                    RobustLog.logMessage("requestOkHttp body is null");
                    response.close();
                    callback.fetchError("response body is null");
                }
            }
        });
    }

    /**
     * 使用URLConnection进行请求
     *
     * @param fastMode 如果true，则把超时时间进行缩短
     */
    private void requestUrlConnection(String url, FetchCallback callback, boolean fastMode) {
        // Runs on a new named thread with the same timeout and status-200 rules as
        // downloadUrlConnection. The body is read line by line and joined with no separator, so
        // line breaks are removed from the response passed on.
        RobustLog.log("requestUrlConnection " + url);
        TaskExecutor.start(new NamedThread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) UrlConnectionWeaver.openConnection(new URL(url));
                conn.setRequestMethod("GET");
                conn.setUseCaches(false);
                if (fastMode) {
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                } else {
                    conn.setConnectTimeout(4000);
                    conn.setReadTimeout(5000);
                }
                int statusCode = conn.getResponseCode();
                if (statusCode == 200) {
                    StringBuilder sb = new StringBuilder();
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            sb.append(line);
                        }
                    } catch (IOException e) {
                        // On a read error the connection is disconnected and the error rethrown,
                        // so the outer catch reports it through fetchError.
                        conn.disconnect();
                        throw e;
                    }
                    String response = sb.toString();
                    RobustLog.log("requestUrlConnection success " + response);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("request_type", fastMode ? "sysnet" : "sysnet_old");
                    callback.fetchSuccess(response, params);
                } else {
                    RobustLog.logMessage("requestUrlConnection error " + statusCode);
                    callback.fetchError("http status code error, code: " + statusCode);
                }
                conn.disconnect();
            } catch (Throwable t) {
                RobustLog.logMessage("requestUrlConnection error " + t.getLocalizedMessage());
                callback.fetchError(t.getLocalizedMessage());
            }
        }, "robust_systemnet",
                "\u200bcom.torveria.duapp.libs.robustplus.core.FetchService"),
                "\u200bcom.torveria.duapp.libs.robustplus.core.FetchService");
    }

    public static void setFixDeviceModelEnable(Boolean aBoolean) {
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        fixDeviceModelEnable = aBoolean;
    }

    /**
     * 设置最后一次获取 patch 的时间
     */
    private void setLastTime(String time, boolean isSafeProcess) {
        // Stores the time as decimal milliseconds, the format canAccess parses.
        FileTextIo.write(time, getTimeFile(isSafeProcess));
    }

    /**
     * 下载 patch,
     *
     * @param channel  运营渠道
     */
    public void start(Context context, String patchKey, String channel, boolean isSafeProcess, FetchCallback callback) {
        // Fetches with v2 off and no config getter, so only the URLConnection and OkHttp path is
        // used.
        start(context, patchKey, channel, isSafeProcess, false, null, callback);
    }

    /**
     * 下载 patch,
     *
     * @param channel  运营渠道
     */
    public void start(Context applicationContext, String patchKey, String channel, boolean isSafeProcess,
                      final boolean v2FetchEnabled, final IFinallyPathGetter getter, final FetchCallback callback) {
        // Reads the instance flag and then clears it, so later calls pass false and skip the
        // first-request monitor writes.
        final boolean firstRequest = this.firstRequest;
        this.firstRequest = false;
        // When the interval has not passed, the caller gets cd with a negative delta, whose
        // absolute value is the milliseconds left, together with the configured interval.
        boolean canAccess = canAccess(isSafeProcess);
        if (canAccess) {

            post(applicationContext, patchKey, channel, isSafeProcess, v2FetchEnabled, firstRequest, getter, new FetchCallback() {

                @Override
                public void startFetch(String url) {
                    callback.startFetch(url);
                }

                @Override
                public void fetchSuccess(String response, Map<String, String> params) {
                    // The raw response is forwarded before it is parsed. The same callback can
                    // therefore still receive fetchError after fetchSuccess, for example when code
                    // is not 200 or data is missing.
                    callback.fetchSuccess(response, params);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws a JSONException when code is missing or not numeric. The
                        // catch below then reports the message together with the raw response.
                        int status = jsonObject.getInt("code");
                        if (status == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data == null) {
                                callback.fetchError("response.data null");
                                return;
                            }
                            // A missing or empty url means no patch and is handled before parse.
                            // parse then returns null when any of its other required fields is
                            // empty.
                            String url = data.has("url") ? data.getString("url") : null;
                            if (!FileUtil2.isNonEmpty(url)) {
                                RobustLog.log("url is null");
                                callback.noPatch();
                                return;
                            }
                            Attribute attribute = FetchService.parse(data.toString());
                            if (attribute == null) {
                                callback.noPatch();
                            } else {
                                // The write result is only logged, and the fetch continues whether
                                // or not it succeeded.
                                boolean b = attribute.write();
                                RobustLog.log("write attribute " + (b ? "success" : "fail"));
                                callback.containsPatch(attribute.getTargetVersion(), attribute.getUrl(), attribute.getMd5());

                                callback.startDownload(attribute.getUrl());
                                // An existing jar whose MD5 matches the response is reported as
                                // downloadSuccess(null) and may be hot-installed, with no network
                                // request.
                                File file = new File(FilePaths.getVersionDir() + File.separator + attribute.getTargetVersion() + ".jar");
                                if (file.exists() && file.isFile() && attribute.getMd5().equals(FileUtil2.computeFileMd5(file))) {
                                    //md5一致，跳过下载
                                    RobustLog.log("md5 matches, skip download");
                                    callback.downloadSuccess(null);
                                    if (PatchUtils.canHotInstall(attribute)) {
                                        callback.hotInstall();
                                    }
                                    return;
                                }

                                // Marked only on the first request, and only when a real download
                                // is about to start.
                                if (firstRequest) {
                                    HostBackupMonitor.robustNeedDownloadPatchStatus = 1;
                                }

                                download(applicationContext, v2FetchEnabled,firstRequest, attribute.getUrl(), attribute.getBackupUrl(), attribute.getPatchId(), attribute.getTargetVersion(), isSafeProcess, new FetchCallback() {
                                    @Override
                                    public void downloadSuccess(Map<String, String> params) {
                                        callback.downloadSuccess(params);
                                        // The download is reported with its patchId before hot
                                        // install is considered, which happens only when
                                        // PatchUtils allows it for this attribute.
                                        TrackService.reportDownloadSuccess(attribute.getPatchId());
                                        if (PatchUtils.canHotInstall(attribute)) {
                                            callback.hotInstall();
                                        }
                                    }

                                    @Override
                                    public void downloadError(String error) {
                                        callback.downloadError(error);
                                    }
                                });

                            }
                        } else {    //请求异常
                            callback.fetchError("status = " + status);
                        }
                    } catch (JSONException e) {
                        RobustLog.logThrowable(e);
                        callback.fetchError(e.getLocalizedMessage() + ";" + response);
                    }
                }


                @Override
                public void fetchError(String error) {
                    callback.fetchError(error);
                }
            });
        } else {
            RobustLog.log("cd...");
            callback.cd(delta, targetInterval);
        }
    }

    /**
     * 校验间隔时间
     */
    private boolean canAccess(boolean isSafeProcess) {
        try {
            // An empty or missing time file counts as 0, so the first check gives delta = now −
            // interval, which passes for any interval shorter than the current epoch time.
            String lastTime = getLastTime(isSafeProcess);
            if (!FileUtil2.isNonEmpty(lastTime)) {
                lastTime = "0";
            }
            //获取最后一次获取时的时间
            long m0 = Long.parseLong(lastTime);
            targetInterval = isSafeProcess ? ConfigService.getSafeFetchInterval() : ConfigService.getFetchInterval();
            //两次请求时间间隔判断
            delta = System.currentTimeMillis() - m0 - targetInterval;
            RobustLog.log("delta = " + delta);
            return delta >= 0;
        } catch (Exception e) {
            // A parse failure, such as non-numeric file text, returns false before targetInterval
            // or delta are updated, so cd reports the values from the previous check or zero.
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return false;
    }

}
