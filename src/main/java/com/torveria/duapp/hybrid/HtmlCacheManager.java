/*
 * Keeps downloaded HTML pages in a memory map keyed by the MD5 of a normalised URL, mirrors them
 * to files and to a JSON snapshot in MMKV, and serves them back through getHtmlData. Each preload
 * entry point checks the server-supplied ProgramsInfo rules and hands a DownLoadHtmlTask with a
 * numeric request type to the thread pool. The task filters the URL and calls doCacheHtml, which
 * limits types 1, 2 and 4 through the shared semaphore counter and a pending queue before download
 * sends the HTTP request. While a request runs, fetchingMap holds a blocking queue so a reader can
 * wait up to preloadTimeout for the bytes, and preloadRecordMap keeps timing and status per key
 * for tracing. A configuration must be set through setProgramsInfo, or restored from MMKV by
 * getProgramsInfo, before most preloads do anything; setProgramsInfo also starts ad and recall
 * preloads and either host keep-alive or DNS warm-up.
 */
package com.torveria.duapp.hybrid;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.NamedThreadFactory;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.hybrid.model.HtmlCacheModel;
import com.torveria.duapp.hybrid.model.HtmlConfigModel;
import com.torveria.duapp.hybrid.model.HtmlConfigResponse;
import com.torveria.duapp.hybrid.model.HtmlPreloadModel;
import com.torveria.duapp.hybrid.model.HtmlRequestItem;
import com.torveria.duapp.hybrid.model.PreLoadAdvModel;
import com.torveria.duapp.hybrid.request.HtmlInfo;
import com.torveria.duapp.hybrid.request.ProgramsInfo;
import com.torveria.duapp.hybrid.utils.DataGsonUtil;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.hybrid.utils.HeaderUtil;
import com.torveria.duapp.hybrid.utils.StringUtil;
import com.torveria.duapp.libs.bpm.BM;
import com.tencent.mmkv.MMKV;

import app.file.FileUtils;

import app.debug.HostManager;

import appinfo.AppInfo;

import api.model.JsonParamsBody;
import api.model.RestClient;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

import logging.Logger2;

import net.melsatia.CallbackAdapter;
import net.melsatia.HttpClientHolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Used as a process-wide singleton through getInstance; its private constructor restores the saved
 * cache and contacts the server.
 */
public class HtmlCacheManager {
    public static final Integer GET_PRELOAD_HTML_SUCCESS = 1;//获取HTML成功
    public static final Integer GET_PRELOAD_HTML_TIMEOUT = 2;//阻塞超时
    public static final Integer GET_PRELOAD_HTML_FAILED = 3;//获取HTML失败
    /**
     * Counts downloads of request types 1, 2 and 4 that currently hold a permit. It stays null
     * until getProgramsInfo first finds a configuration, and while it is null those types run with
     * no limit.
     */
    static volatile AtomicInteger semaphore = null;
    private static final Long HOUR_MS;
    private static final Long MONTH_MS;
    /**
     * Keyed by the preload key, not by its MD5 name. An entry exists only from the start of
     * download until its onComplete, which is what htmlIsFetching tests, and its queue passes the
     * fetched bytes to a waiting getHtmlData.
     */
    private final ConcurrentHashMap<String, LinkedBlockingQueue<byte[]>> fetchingMap = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<PreLoadAdvModel> mPreLoadAdvModels;
    private static volatile HtmlCacheManager mInstance = null;
    private long expireTime;
    /**
     * Lifetime of new entries, and of availability checks while no ProgramsInfo is loaded;
     * replaced by setProgramsInfo.
     */
    private long defaultxpireTime;
    /**
     * Milliseconds that getHtmlData blocks on an in-flight download before giving up.
     */
    private long preloadTimeout;
    /**
     * Keyed by the MD5 of getPreloadHtmlKey(url), which is also the file name in the offline
     * directory; restored from and saved to MMKV under HTML_CONFIG_KEY.
     */
    private final ConcurrentHashMap<String, HtmlCacheModel> htmlCachedMap;
    /**
     * One record per preload key, replaced by each new download of that key and read by
     * getDuration, getPreloadRecord and the timeout marking in getHtmlData.
     */
    private ConcurrentHashMap<String, HtmlPreloadModel> preloadRecordMap = new ConcurrentHashMap<>();
    /**
     * URL fragments whose cached pages survive loginStatusChanged.
     */
    private List<String> cleanHtmlWhitePage;
    private Boolean cacheHtml;
    private ProgramsInfo programsInfo;
    public static boolean concurrentLoad = false;
    private int programLoadStatus;


    /**
     * URLs waiting for a permit, head first. The list is guarded by synchronizing on itself, and
     * pendingTaskMap maps each URL to its prepared task.
     */
    private final LinkedList<String> pendingTask;
    private final ConcurrentHashMap<String, PendingDownloadTask> pendingTaskMap;


    /**
     * Sampled once in initHtmlConfig; when true, the checks inside preloadHtml(String) and
     * preLoadRecallHtml run on a pool thread instead of the caller's thread.
     */
    private boolean asyncOptimize;//启用异步优化
    /**
     * Read at the start of every DownLoadHtmlTask, so tasks already queued also stop once it is
     * set.
     */
    private boolean preloadDisable = false;

    /**
     * Filters one URL before caching it. The disable flag, the page blacklist and the URL syntax
     * are checked in that order, and only then does doCacheHtml run on the current thread.
     */
    public class DownLoadHtmlTask implements Runnable {
        private final String url;
        private final int requestType;


        public DownLoadHtmlTask(String url, int requestType) {
            this.url = url;
            this.requestType = requestType;
        }

        /**
         * HttpUrl.get throws for a string that is not a valid http or https URL; the throwable
         * text and the URL are recorded as a preload_url_illegal event and the task stops.
         */
        private boolean isUrlValid(String url) {
            try {
                HttpUrl.get(url);
            } catch (Throwable ignore) {
                HashMap<String, String> infoMap = new HashMap<>();
                infoMap.put("err_msg", ignore.toString());
                infoMap.put("url", url);
                BM.SectionLogger sectionLogger = BM.app();
                sectionLogger.section.set("h5");
                sectionLogger.logMap("preload_url_illegal", infoMap);
                return false;
            }
            return true;
        }

        @Override
        public void run() {
            if (preloadDisable) {
                return;
            }
            // isBlackPage also counts a missing configuration as blacklisted, and it deletes any
            // cached copy of a blacklisted page.
            if (isBlackPage(url)) {
                return;
            }
            if (!isUrlValid(url)) {
                return;
            }
            doCacheHtml(url, requestType);
        }
    }

    /**
     * Holds a fully prepared HtmlInfo for a download that found no free permit. When doNextTask
     * starts it, the finishing download's permit passes to it, so run goes straight to download
     * without acquiring one again.
     */
    public class PendingDownloadTask implements Runnable {
        private final String url;
        private final int requestType;
        private final HtmlInfo info;

        public PendingDownloadTask(String url, int requestType, HtmlInfo info) {
            this.url = url;
            this.requestType = requestType;
            this.info = info;
        }

        @Override
        public void run() {
            download(info, requestType);
        }
    }

    static {
        // HOUR_MS is 3,600,000 ms, and MONTH_MS is thirty such days, 2,592,000,000 ms, the age
        // limit used by clearHtmlDiskCacheNow.
        HOUR_MS = 3600 * 1000L;
        MONTH_MS = HOUR_MS * 24 * 30;
    }

    public static String TAG = "HtmlCacheManager";

    /**
     * Deletes offline HTML files whose last-modified time is more than thirty days old, whether or
     * not htmlCachedMap still refers to them. A file reporting time 0 is kept, and any throwable
     * ends the sweep without a report.
     */
    public static void clearHtmlDiskCacheNow() {
        try {
            File[] files = HybridPathManager.require().getTargetOfflineHtmlDir().listFiles();
            // listFiles returns null when the directory does not exist or cannot be read.
            if (files == null) {
                return;
            }

            long now = System.currentTimeMillis();
            for (File file : files) {
                long lastModified = file.lastModified();
                if (lastModified > 0 && now - lastModified > MONTH_MS) {
                    FileUtil.deleteFileSafely(file);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Defaults are 7 days, 5 minutes and 2 seconds until setProgramsInfo replaces them. init runs
     * last, reading the MMKV snapshot and sending a server request, so the first getInstance call
     * already does this work.
     */
    private HtmlCacheManager() {
        expireTime = TimeUnit.DAYS.toMillis(7);
        defaultxpireTime = TimeUnit.MINUTES.toMillis(5);
        preloadTimeout = 2 * 1000;
        cleanHtmlWhitePage = new ArrayList<>();
        htmlCachedMap = new ConcurrentHashMap<>();
        cacheHtml = null;
        mPreLoadAdvModels = new CopyOnWriteArrayList<>();
        hostKeepAliveTaskFuture = null;


        pendingTask = new LinkedList<>();
        pendingTaskMap = new ConcurrentHashMap<>();
        asyncOptimize = false;


        init();
    }

    /**
     * A configured limit of 0 means unset and gives 2 concurrent limited downloads. programsInfo
     * is read directly; semaphore is created only once programsInfo is non-null, and the field is
     * never set back to null.
     */
    private int getPermits() {
        int count = programsInfo.maxConcurrentCount;
        return count == 0 ? 2 : count;
    }

    /**
     * New waiters go to the head, so the most recently requested page starts first when a permit
     * frees. Queuing the same URL twice leaves two list entries but only one map entry, the later
     * task.
     */
    private void addPendingTask(PendingDownloadTask task) {
        synchronized (pendingTask) {
            pendingTask.addFirst(task.url);
        }
        pendingTaskMap.put(task.url, task);
    }

    /**
     * Keys are the trimmed URLs that doCacheHtml queued.
     */
    public boolean htmlIsPending(String url) {
        return pendingTaskMap.containsKey(url);
    }

    /**
     * Moves a waiting URL to the head so it is the next one started; nothing happens if the URL is
     * no longer queued.
     */
    private void adjustPendingTask(String url) {
        synchronized (pendingTask) {
            if (pendingTask.remove(url)) {
                pendingTask.addFirst(url);
            }
        }
    }

    /**
     * Called when a limited download finishes. If a waiting task exists it is started and takes
     * over the finishing download's permit, so the counter stays the same; otherwise the counter
     * is decremented. A list entry whose map task was already taken, from a URL queued twice, also
     * releases the permit.
     */
    private void doNextTask(){
        String url = null;
        PendingDownloadTask pendingDownloadTask = null;
        synchronized (pendingTask) {
            url = pendingTask.poll();
        }
        if (url != null) {
            pendingDownloadTask = pendingTaskMap.remove(url);
        }
        if (pendingDownloadTask == null) {
            semaphore.decrementAndGet();
            return;
        }
        DuThreadPool.execute(pendingDownloadTask);
    }

    /**
     * Must be called on a thread with a Looper; drainDnsList then runs whenever that thread's
     * queue goes idle, until it returns false. setProgramsInfo posts this call to the main thread.
     */
    public static void scheduleDnsPrefetch(HtmlCacheManager cacheManager) {
        Looper.myQueue().addIdleHandler(cacheManager::drainDnsList);
    }

    /**
     * Double-checked locking; the volatile mInstance makes the fully built object visible to other
     * threads.
     */
    public static HtmlCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (HtmlCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new HtmlCacheManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds the HtmlInfo for a URL: download URL from getRealUrl, cache key from
     * getPreloadHtmlKey, file name as the MD5 of that key, and file path inside the offline
     * directory. It stops when the path manager is not installed or the URL gives nothing to
     * download.
     */
    private void doCacheHtml(String url, int requestType) {
        if (!HybridPathManager.installed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String trimUrl = url.trim();
        HtmlInfo info = new HtmlInfo();
        info.originalUrl = trimUrl;
        info.downloadUrl = getRealUrl(trimUrl);
        if (TextUtils.isEmpty(info.downloadUrl)) {
            return;
        }
        info.preloadHtmlKey = getPreloadHtmlKey(trimUrl);
        info.name = getMd5Str(info.preloadHtmlKey);
        info.path = HybridPathManager.require().getTargetOfflineHtmlDir().getAbsolutePath() + "/" + info.name;
        // 这几类请求受并发许可数限制，超出时进入等待队列
        if (requestType == 4 || requestType == 1 || requestType == 2) {
            // The volatile field is read once so the loop works on a single counter. Without a
            // loaded configuration it is null and these request types are not limited.
            AtomicInteger permits = semaphore;
            if (permits != null) {
                int current;
                // Compare-and-set loop: with a limit of 2, a count of 1 becomes 2 and the download
                // starts, while a count of 2 queues the task and returns. If another thread
                // changes the count between get and compareAndSet, the loop reads it again.
                do {
                    current = permits.get();
                    if (current >= getPermits()) {
                        addPendingTask(new PendingDownloadTask(trimUrl, requestType, info));
                        return;
                    }
                } while (!permits.compareAndSet(current, current + 1));
            }
        }
        Logger2.tag(TAG).e("当前线程：=%s,requestType=%d,获取许可证成功 urlKey=%s", Thread.currentThread().getName(), requestType, getMd5Str(getPreloadHtmlKey(trimUrl)));
        download(info, requestType);
    }

    /**
     * Registers the in-flight queue and a fresh preload record before sending, so htmlIsFetching
     * and getHtmlData see the request at once. The listener's success and failure paths end in
     * onComplete, which hands on or releases the permit, traces the result and removes the queue.
     */
    private void download(final HtmlInfo info, final int requestType) {
        final long start = System.currentTimeMillis();
        Logger2.tag(TAG).d("HtmlCacheManager doCacheHtml(): url=%s", info.downloadUrl);
        // download offers at most one byte array to this queue.
        fetchingMap.put(info.preloadHtmlKey, new LinkedBlockingQueue<byte[]>(16));

        // The HeaderUtil headers are copied into a new map before request-specific headers are
        // added.
        HashMap<String, String> headerMap = new HashMap<>(HeaderUtil.getRiskHeaders());
        HtmlPreloadModel htmlPreloadModel = new HtmlPreloadModel(info.downloadUrl);
        htmlPreloadModel.setRequestType(requestType);
        preloadRecordMap.put(info.preloadHtmlKey, htmlPreloadModel);
        // Types 3, 2 and 5 are labelled for the server, and type 5 also gets a preload suffix on
        // the User-Agent; types 1 and 4 send no requestType header.
        if (requestType == 3) {
            headerMap.put("requestType", "concurrent");
        } else if (requestType == 2) {
            headerMap.put("requestType", "concurrentExit");
        } else if (requestType == 5) {
            headerMap.put("requestType", "h5Preload");
            headerMap.put("User-Agent", AppInfo.current.getUserAgent() + " preload/html");
        }

        headerMap.put("traceid", HeaderUtil.getTraceId(info.originalUrl));
        if (!HeaderUtil.isLogin()) {
            headerMap.put("visitorid", HeaderUtil.getVisitorId());
        }
        // An existing entry makes the request conditional on its ETag; when its header map has no
        // ETag, If-None-Match is sent empty. headersToMap stores the ETag under exactly this
        // spelling.
        HtmlCacheModel htmlCacheModel = htmlCachedMap.get(info.name);
        if (htmlCacheModel != null && htmlCacheModel.getHeaderMap() != null) {
            headerMap.put("If-None-Match", htmlCacheModel.getHeaderMap().get("ETag") != null ? (String) htmlCacheModel.getHeaderMap().get("ETag") : "");
        }



        getWebDataAsyn(info.downloadUrl, new HttpClientHolder.ResponseListener() {
            @Override
            public void success(Call call, @Nullable Response response) {
                // The record put in preloadRecordMap at the start, unless a later download of the
                // same key has replaced it.
                HtmlPreloadModel builder = preloadRecordMap.get(info.preloadHtmlKey);
                if (response != null && builder != null) {
                    builder.setHttpCode(response.code());
                }
                if (response == null || !response.isSuccessful()) {
                    // A 304 means the cached copy is still current: it counts as success, and the
                    // stored entry, including its cacheTime, is left untouched.
                    if (response != null && response.code() == 304) {
                        onComplete(null);
                    } else {
                        failed(call, new IOException("response == null || !response.isSuccessful()"));
                    }
                    // The body is closed on every non-2xx path so its connection is released.
                    try {
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                    } catch (Throwable ignore) {
                    }
                } else {
                    if (response.body() == null) {
                        failed(call, new IOException("response.body() == null"));
                        return;
                    }
                    try {
                        // bytes() reads the whole page into memory; an IOException here is routed
                        // to failed.
                        byte[] data = response.body().bytes();
                        // headersMap and the model both keep the response headers under the MD5
                        // name; getHeaderMap returns them when the page is served from cache.
                        headersMap.put(info.name, headersToMap(response.headers()));

                        // A new model replaces any older one, so cacheTime and expiry restart at
                        // now plus the per-URL lifetime.
                        HtmlCacheModel htmlCacheModel = getHtmlCacheModel(info.downloadUrl);
                        htmlCacheModel.setFileData(data);
                        htmlCacheModel.setHeaderMap(headersToMap(response.headers()));
                        htmlCacheModel.setRequestType(requestType);


                        // The map is filled before the bytes are offered, so a getHtmlData caller
                        // that misses the queue still finds the page on its second lookup.
                        htmlCachedMap.put(info.name, htmlCacheModel);
                        LinkedBlockingQueue<byte[]> queue = fetchingMap.get(info.preloadHtmlKey);
                        Logger2.tag(TAG).d("HtmlCacheManager doCacheHtml() success(): data.length=%s", data.length);
                        if (queue != null) {
                            queue.offer(data);
                        }
                        // onComplete runs before the disk write, so the permit and the fetching
                        // entry are released while the file is still waiting on the work handler.
                        onComplete(null);
                        cacheToDisk(info, htmlCacheModel);

                        HtmlCacheEnhancer.getInstance().preloadHtmlResource(requestType, htmlCacheModel);
                    } catch (IOException ex) {
                        failed(call, ex);
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void failed(Call call, IOException ex) {
                onComplete(ex);
            }

            private void onComplete(IOException ex) {
                // Only types 1, 2 and 4 took a permit in doCacheHtml, so only they hand it on or
                // release it here.
                if ((requestType == 4 || requestType == 1 || requestType == 2) && semaphore != null) {
                    Logger2.tag(TAG).e("当前线程：=%s,requestType=%d,释放许可证成功 urlKey=%s", Thread.currentThread().getName(), requestType, info.name);
                    doNextTask();
                }
                // start is taken in download, so a task that waited for a permit is timed from
                // when it left the queue.
                HtmlPreloadModel htmlPreloadModel = preloadRecordMap.get(info.preloadHtmlKey);
                if (htmlPreloadModel != null) {
                    htmlPreloadModel.setCostTime(System.currentTimeMillis() - start);
                    if (ex != null) {
                        htmlPreloadModel.setErrMsg(ex.getMessage());
                        htmlPreloadModel.setStatus(GET_PRELOAD_HTML_FAILED);
                    } else {
                        htmlPreloadModel.setStatus(GET_PRELOAD_HTML_SUCCESS);
                    }
                    traceDownLoadHtml(htmlPreloadModel);
                }
                // Removing the queue ends htmlIsFetching for this key; a reader already blocked in
                // poll keeps its own reference and waits out its timeout if nothing was offered.
                fetchingMap.remove(info.preloadHtmlKey);
                Logger2.tag(TAG).d("HtmlCacheManager doCacheHtml() onComplete(): HtmlPreloadModel=%s", GsonHelper.toJson(htmlPreloadModel));
            }
        }, headerMap, false);
    }


    /**
     * Linear scan that returns the first cached entry whose stored URL contains the given string;
     * when several match, the map's iteration order decides.
     */
    private HtmlCacheModel getHtmlCacheModelByHtmlConfigModel(String url) {
        if (htmlCachedMap.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (HtmlCacheModel htmlCacheModel : htmlCachedMap.values()) {
            if (TextUtils.isEmpty(htmlCacheModel.getUrl())) {
                continue;
            }
            if (htmlCacheModel.getUrl().contains(url)) {
                return htmlCacheModel;
            }
        }
        return null;
    }

    /**
     * Expiry is now plus defaultxpireTime, or now plus the per-URL lifetime once a ProgramsInfo is
     * loaded. modifyTime starts equal to cacheTime and is compared with server values in
     * updatePage.
     */
    private HtmlCacheModel getHtmlCacheModel(String url) {
        HtmlCacheModel htmlCacheModel = new HtmlCacheModel();
        htmlCacheModel.setUrl(url);
        long now = System.currentTimeMillis();
        htmlCacheModel.cacheTime = now;
        htmlCacheModel.expireTime = now + defaultxpireTime;
        if (programsInfo != null) {
            htmlCacheModel.expireTime = now + programsInfo.getExpireTimeByUrl(url);
        }
        htmlCacheModel.modifyTime = htmlCacheModel.cacheTime;
        return htmlCacheModel;
    }

    /**
     * err_msg stays null on success, and the type field is added only for type 5 downloads.
     */
    private void traceDownLoadHtml(HtmlPreloadModel htmlPreloadModel) {
        if (htmlPreloadModel == null) {
            return;
        }
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("url", htmlPreloadModel.getUrl());
        infoMap.put("cost_time", htmlPreloadModel.getCostTime() + "");
        infoMap.put("status", htmlPreloadModel.getStatus() + "");
        infoMap.put("http_code", htmlPreloadModel.getHttpCode() + "");
        infoMap.put("err_msg", htmlPreloadModel.getErrMsg());
        if (htmlPreloadModel.getRequestType() == 5) {
            infoMap.put("type", "h5Preload");
        }
        BM.SectionLogger sectionLogger = BM.app();
        sectionLogger.section.set("h5");
        sectionLogger.logMap("download_html", infoMap);
    }

    public static String getRealUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (!url.contains("?")) {
            return url.split("&")[0];
        } else {
            if (url.contains("&pointPageType")) {
                return url.substring(0, url.indexOf("&pointPageType"));
            } else {
                return url;
            }
        }
    }

    public static String getHostPathUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.split("\\?")[0].split("&")[0];
    }


    private String getMd5Str(String str) {
        return StringUtil.getMD5(str);
    }

    private void init() {
        initHtmlConfig();
    }


    private boolean isCacheHtml() {
        return true;
    }


    /**
     * The snapshot is restored first so updateConfigs can send the cached URLs to the server.
     */
    private void initHtmlConfig() {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        String htmlConfig = mmkv.getString("HTML_CONFIG_KEY", "");
        if (!TextUtils.isEmpty(htmlConfig)) {
            // A null result from an empty or unreadable snapshot leaves the map empty.
            LinkedTreeMap fromJson = (LinkedTreeMap) GsonHelper.fromJson(htmlConfig, GsonHelper.mapTypeOf(HtmlCacheModel.class), "GsonHelper_fromJson");
            if (fromJson != null) {
                htmlCachedMap.putAll(fromJson);
            }
        }
        updateConfigs();

        // nextFloat is in [0, 1), so a stored range of 0.3 turns asyncOptimize on for about three
        // launches in ten, 0 never and 1 always.
        asyncOptimize = mmkv.getFloat("htmlAsyncOptimizeRange",0f) > new Random().nextFloat();
        // The thirty-day file sweep is posted to run ten seconds later on the work handler.
        clearHtmlDiskCache();

    }

    /**
     * Sends each distinct cached page, cut down to scheme, host and path, to the page-info
     * endpoint, and passes a reply whose code is 200 to updatePage. Failed or non-200 replies are
     * ignored, and the entries then wait for normal expiry.
     */
    private void updateConfigs() {
        String baseUrl = HostManager.getJavaHost();
        // Inserts the "/" separator only when the host string does not already end with one.
        String requestUrl = baseUrl.endsWith("/") ? baseUrl.concat("api/v1/app/wireless-platform/offline-resource/page-info")
                : baseUrl.concat("/api/v1/app/wireless-platform/offline-resource/page-info");
        Set<String> keys = ((AbstractMap<String, HtmlCacheModel>) htmlCachedMap).keySet();
        HashSet<String> cachedUrls = new HashSet<>();
        ArrayList<HtmlRequestItem> pageList = new ArrayList<>();
        for (String key : keys) {
            HtmlCacheModel htmlCacheModel = htmlCachedMap.get(key);
            if (htmlCacheModel != null && !TextUtils.isEmpty(htmlCacheModel.getUrl())) {
                cachedUrls.add(htmlCacheModel.getUrl());
            }
        }
        for (String cachedUrl : cachedUrls) {
            pageList.add(new HtmlRequestItem(getHostPathUrl(cachedUrl)));
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageList", pageList);
        // Creates the shared holder with the API client on first use, under the holder's lock.
        if (HttpClientHolder.instance == null) {
            synchronized (HttpClientHolder.LOCK) {
                if (HttpClientHolder.instance == null) {
                    HttpClientHolder holder = new HttpClientHolder();
                    holder.client = RestClient.getInstance().getApiClient();
                    RestClient.getInstance().getWebClient();
                    HttpClientHolder.instance = holder;
                }
            }
        }
        HttpClientHolder clientHolder = HttpClientHolder.instance;
        HttpClientHolder.ResponseListener listener = new HttpClientHolder.ResponseListener() {
            @Override
            public void success(Call call, @Nullable Response response) throws IOException {
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (response.body() == null) {
                    return;
                }
                HtmlConfigResponse configResponse;
                try {
                    configResponse = (HtmlConfigResponse) GsonHelper.fromJson(response.body().string(), HtmlConfigResponse.class,
                            "GsonHelper_fromJson");
                } catch (Throwable e) {
                    e.printStackTrace();
                    configResponse = null;
                }
                if (configResponse == null) {
                    return;
                }
                // code is the status field inside the JSON body, separate from the HTTP status
                // checked above.
                if (configResponse.code == 200) {
                    HtmlConfigModel data = configResponse.data;
                    if (data != null) {
                        updatePage(data);
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        };
        JsonParamsBody body = JsonParamsBody.create(ParamsBuilder.newParams(params));
        Request request = new Request.Builder().post(body).url(requestUrl).build();
        clientHolder.client.newCall(request).enqueue(new CallbackAdapter(listener));
    }

    private void updatePage(HtmlConfigModel configModel) {
        if (configModel == null) {
            return;
        }
        List<HtmlCacheModel> pageList = configModel.pageList;
        if (pageList == null || pageList.isEmpty()) {
            return;
        }
        for (HtmlCacheModel page : configModel.pageList) {
            HtmlCacheModel cachedModel = getHtmlCacheModelByHtmlConfigModel(page.getUrl());
            // Only entries the server reports as modified after they were cached are deleted;
            // checkExpire then removes expired entries and schedules the next check.
            if (cachedModel != null && cachedModel.modifyTime < page.modifyTime) {
                deleteDiskCache(cachedModel);
            }
        }
        checkExpire();
    }

    private void clearHtmlDiskCache() {
        HybridWorkHandler.getHandler().postDelayed(HtmlCacheManager::clearHtmlDiskCacheNow, 1000 * 10);
    }

    /**
     * Returns the value of the first pointPageType parameter: "a=1&pointPageType=12&b=2" gives
     * "12". It returns an empty string when the parameter is absent or has no value.
     */
    private String getPointPageType(String urlParam) {
        for (String param : urlParam.split("&")) {
            if (param.startsWith("pointPageType")) {
                String[] split = param.split("=");
                if (split.length > 1) {
                    return split[1];
                }
            }
        }
        return "";
    }

    /**
     * Takes one host per idle pass and sends it a HEAD request on the pool. Returning true keeps
     * the idle handler registered until the list is empty.
     */
    private boolean drainDnsList() {
        try {
            if (dnsList.size() > 0) {
                final String url = dnsList.poll();
                DuThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        getWebDataAsyn(url, null, null, true);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !dnsList.isEmpty();
    }

    /**
     * Hosts waiting for a warm-up HEAD request, filled by setProgramsInfo and drained by
     * drainDnsList.
     */
    private final Queue<String> dnsList = new LinkedList<>();
    public boolean dnsRequested = false;
    /**
     * Handle of the current keep-alive schedule, cancelled before a new one starts or when
     * keep-alive is turned off.
     */
    private ScheduledFuture hostKeepAliveTaskFuture = null;
    private ShadowScheduledExecutor hostKeepAliveExecutor = null;

    /**
     * Replaces any earlier schedule with one that sends a HEAD request to every configured host
     * right away and then once per period. The host list is copied, so later config changes do not
     * alter a running schedule.
     */
    private void makeHostSocketAlwaysAlive(ProgramsInfo.KeepConnectionHostConfig config) {
        if (config == null || config.getHosts() == null || config.getHosts().size() == 0) {
            return;
        }

        if (hostKeepAliveTaskFuture != null && !hostKeepAliveTaskFuture.isCancelled()) {
            hostKeepAliveTaskFuture.cancel(false);
        }
        final ArrayList<String> targetHots = new ArrayList<>(config.getHosts());
        Runnable keepAliveTask = new Runnable() {
            @Override
            public void run() {
                for (String host : targetHots) {
                    getWebDataAsyn(host, null, null, true);
                }
            }
        };
        // The period is at least one minute: a configured 30000 ms becomes 60000 ms, while 120000
        // ms is kept.
        long period = Math.max(times60Thousand, config.getWorkInterval());
        ScheduledFuture future;
        // Uses the shared scheduled pool when it is enabled, otherwise a single-thread executor
        // created once and reused. If scheduling throws, the future stays null and nothing
        // repeats.
        if (DuThreadPool.useScheduledPool) {
            future = DuThreadPool.scheduleAtFixedRate(keepAliveTask, 0L, period, TimeUnit.MILLISECONDS);
        } else {
            try {
                if (hostKeepAliveExecutor == null) {
                    hostKeepAliveExecutor = new ShadowScheduledExecutor(1, new NamedThreadFactory("DuThreadPool"), "\u200bcom.torveria.duapp.common.helper.DuThreadPool");
                }
                future = hostKeepAliveExecutor.scheduleAtFixedRate(keepAliveTask, 0L, period, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                e.printStackTrace();
                future = null;
            }
        }
        hostKeepAliveTaskFuture = future;
    }


    /**
     * The old file is deleted on the calling thread and the new bytes are written later on the
     * work handler, followed by a save of the whole map to MMKV.
     */
    private void cacheToDisk(HtmlInfo info, final HtmlCacheModel htmlCacheModel) {
        final File file = new File(info.path);
        if (file.exists() && !file.isDirectory()) {
            FileUtils.deleteFile(file);
        }
        HybridWorkHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                FileUtil.writeFileFromIS(file, new ByteArrayInputStream(htmlCacheModel.getFileData()), false);
                saveHtmlConfig();
            }
        });
    }

    /**
     * Serialises the entire map on every call; initHtmlConfig reads the same key back at startup.
     */
    private void saveHtmlConfig() {
        String json = GsonHelper.toJson(htmlCachedMap);
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("HTML_CONFIG_KEY", json);
    }

    /**
     * The blacklist is checked before the host whitelist, and a missing configuration or preload
     * config rejects the URL. A URL outside the whitelist also loses any cached copy that is still
     * valid.
     */
    private boolean validateInPreLoadWhiteHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        programsInfo = getProgramsInfo();
        if (programsInfo != null && programsInfo.preloadConfig != null) {
            if (programsInfo.preloadConfig.inBlackList(url)) {
                return false;
            }
            if (!programsInfo.preloadConfig.inWhiteHost(url)) {
                Logger2.tag(TAG).e("不在白名单内不下载HTML,urlKey=%s", getMd5Str(getPreloadHtmlKey(url)));
                deleteCacheNotInWhiteList(url);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads programsInfo without a null check; forceLoadHtml, its caller, returns earlier when it
     * is null.
     */
    private boolean validateInPreLoadWhitePage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!programsInfo.inPreLoadWhitePage(url)) {
            Logger2.tag(TAG).e("不在白名单内不下载HTML,urlKey=%s", getMd5Str(getPreloadHtmlKey(url)));
            deleteCacheNotInWhiteList(url);
            return false;
        }
        return true;
    }

    /**
     * htmlIsAvailable already deletes an expired entry, so this only has to remove entries that
     * are still valid.
     */
    private void deleteCacheNotInWhiteList(String url) {
        if (this.htmlIsAvailable(url)) {
            String urlKey = getMd5Str(getPreloadHtmlKey(url));
            HtmlCacheModel htmlCacheModel = htmlCachedMap.get(urlKey);
            if (htmlCacheModel != null) {
                deleteDiskCache(htmlCacheModel);
            }
            Logger2.tag(TAG).e("缓存有效但不在白名单内，删除缓存 urlKey=%s", getMd5Str(getPreloadHtmlKey(url)));
        }
    }

    /**
     * 缓存HTML
     *
     * @param source
     * @param point
     * @param url
     */
    @Deprecated
    public void cacheHtml(int source, int point, String url) {
    }

    /**
     * 缓存HTML
     */
    public void preloadHtml(String url) {
        // Both branches check the configuration, the concurrent switch and the pre-request domain,
        // skip an empty, cached or in-flight URL, and start a type 3 download, which is not
        // permit-limited. With asyncOptimize the checks move to a pool thread and the task runs
        // inline there.
        if (asyncOptimize) {
            DuThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    programsInfo = getProgramsInfo();
                    if (programsInfo == null) {
                        return;
                    }
                    if (!isConcurrentLoad(url)) {
                        return;
                    }
                    if (TextUtils.isEmpty(url) || htmlIsAvailable(url) || htmlIsFetching(url)) {
                        Logger2.tag(TAG).d("HtmlCacheManager preloadHtml(): TextUtils.isEmpty(url) || htmlIsAvailable(url) || htmlIsFetching(url)");
                        return;
                    }
                    new DownLoadHtmlTask(url, 3).run();
                }
            });
        } else {
            programsInfo = getProgramsInfo();
            if (programsInfo == null) {
                return;
            }
            if (!this.isConcurrentLoad(url)) {
                return;
            }
            if (TextUtils.isEmpty(url) || this.htmlIsAvailable(url) || this.htmlIsFetching(url)) {
                Logger2.tag(TAG).d("HtmlCacheManager preloadHtml(): TextUtils.isEmpty(url) || htmlIsAvailable(url) || htmlIsFetching(url)");
                return;
            }
            DuThreadPool.execute(new DownLoadHtmlTask(url, 3));
        }
    }

    /**
     * 预加载HTML
     *
     * @param webViewUrl
     */
    public Bundle preloadHtml(String webViewUrl, Uri uri, Bundle metaData) {
        // Only the BrowserPage route carries a loadUrl to preload. The start time goes into
        // metaData under routerPreloadStartTime, and a Bundle is created when none was passed.
        if (!"/web/BrowserPage".equals(webViewUrl)) {
            return metaData;
        }
        try {
            String url = uri.getQueryParameter("loadUrl");
            if (TextUtils.isEmpty(url)) {
                return metaData;
            }
            if (metaData == null) {
                metaData = new Bundle();
            }
            metaData.putLong("routerPreloadStartTime", System.currentTimeMillis());
            preloadHtml(url);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return metaData;
    }

    /**
     * Runs the same checks as preloadHtml plus the common page blacklist, then a type 5 download
     * on the calling thread; preloadHtmlFromH5 moves this whole sequence onto the pool.
     */
    public static void preloadHtmlFromH5Static(HtmlCacheManager manager,String url) {
        manager.programsInfo = manager.getProgramsInfo();
        if (manager.programsInfo == null) {
            return;
        }
        if (!manager.isConcurrentLoad(url)) {
            return;
        }
        if (TextUtils.isEmpty(url)
                || manager.htmlIsAvailable(url)
                || manager.htmlIsFetching(url)) {
            Logger2.tag(TAG).d("HtmlCacheManager preloadHtmlFromH5(): TextUtils.isEmpty(url) || htmlIsAvailable(url) || htmlIsFetching(url)");
            return;
        }
        if (manager.isBlackPageForH5Preload(url)) return;
        manager.new DownLoadHtmlTask(url, 5).run();
    }

    public void preloadHtmlFromH5(final String url) {
       DuThreadPool.execute(new Runnable() {
           @Override
           public void run() {
              preloadHtmlFromH5Static(HtmlCacheManager.this,url);
           }
       });

    }

    /**
     * Without a configuration every URL counts as blocked; otherwise a URL is blocked when it
     * contains any non-empty entry of blackPageListCommon.
     */
    private boolean isBlackPageForH5Preload(String url) {
        if (programsInfo == null) {
            return true;
        }
        List<String> blackPageListCommon = programsInfo.blackPageListCommon;
        if (blackPageListCommon == null || blackPageListCommon.isEmpty()) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String blackPageStr : blackPageListCommon) {
            if (TextUtils.isEmpty(blackPageStr)) {
                continue;
            }
            if (url.contains(blackPageStr)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 预加载召回动态
     */
    private void preLoadRecallHtml() {
        // Starts a type 4 download for each recall page that is not already valid. These share the
        // permit limit, so with a limit of 2 and five uncached pages, some of the five wait in the
        // pending queue.
        if (asyncOptimize){
            DuThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    programsInfo = getProgramsInfo();
                    if (programsInfo == null) {
                        return;
                    }
                    if (programsInfo.getRecallPages() == null || programsInfo.getRecallPages().size() < 1) {
                        return;
                    }
                    for (String url : programsInfo.getRecallPages()) {
                        if (htmlIsAvailable(url)) {
                            Logger2.tag(TAG).d("缓存有效 urlKey=%s", getMd5Str(getPreloadHtmlKey(url)));
                        } else {
                            DuThreadPool.execute(new DownLoadHtmlTask(url, 4));
                        }
                    }
                }
            });
        }else {
            programsInfo = getProgramsInfo();
            if (programsInfo == null) {
                return;
            }
            if (programsInfo.getRecallPages() == null || programsInfo.getRecallPages().size() < 1) {
                return;
            }
            for (String url : programsInfo.getRecallPages()) {
                if (htmlIsAvailable(url)) {
                    Logger2.tag(TAG).d("缓存有效 urlKey=%s", getMd5Str(getPreloadHtmlKey(url)));
                } else {
                    DuThreadPool.execute(new DownLoadHtmlTask(url, 4));
                }
            }
        }

    }

    /**
     * 预渲染-可见区域加载
     */
    public void preloadHtmlWithVisibleLoad(String url) {
        // A page already in flight is left alone, and one waiting for a permit is moved to the
        // front. Otherwise a type 1 download starts and is traced with source 9, point 0 and type
        // 201.
        programsInfo = getProgramsInfo();
        if (programsInfo != null && programsInfo.preloadConfig != null) {
            if (!validateInPreLoadWhiteHost(url)) {
                return;
            }
            if (isCacheHtml() && !htmlIsAvailable(url)) {
                if (htmlIsFetching(url)) {
                    return;
                }
                if (htmlIsPending(url)) {
                    adjustPendingTask(url);
                    return;
                }
                Logger2.tag(TAG).e("preload html=%s", url);
                DuThreadPool.execute(new DownLoadHtmlTask(url, 1));
                tracePreAndUpdate(9, 0, url, 201);
            }
        }
    }

    /**
     * 预渲染
     *
     * @param source
     * @param point
     * @param url
     */
    public void preloadHtml(int source, String entrySource, int point, String url) {
        programsInfo = getProgramsInfo();
        if (programsInfo == null || programsInfo.preloadConfig == null) {
            return;
        }
        // The enhancer's preRender runs before, and regardless of, the needCache decision below.
        HtmlCacheEnhancer.getInstance().preRender(source, entrySource, point, url);
        if (!programsInfo.preloadConfig.needCache(source, entrySource, point, url)) {
            Logger2.tag(TAG).d("preloadHtml preLoadPage.needCache=%s", "false");
            return;
        }
        if (isCacheHtml() && !htmlIsAvailable(url)) {
            if (htmlIsFetching(url)) {
                return;
            }
            if (htmlIsPending(url)) {
                adjustPendingTask(url);
                return;
            }
            Logger2.tag(TAG).e("preload html=%s", url);
            DuThreadPool.execute(new DownLoadHtmlTask(url, 1));
            tracePreAndUpdate(source, point, url, 201);
        }
    }

    /**
     * 预加载HTML，支持 BrowserPage 页面
     *
     * @param url
     * @return
     */
    public long preloadHtmlForBrowserPage(String url) {
        // Returns the time the preload was requested, or 0 when the URL is empty, router preload
        // is off or anything throws.
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        try {
            if (!isPreloadOnRouter()) {
                return 0;
            }
            preloadHtml(url);
            return System.currentTimeMillis();
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            return 0;
        }
    }

    /**
     * 预加载HTML，支持其他指定页面
     */
    public Bundle preloadHtmlForOther(String webViewUrl, Uri uri, Bundle metaData) {
        if (!"/web/BrowserPage".equals(webViewUrl)) {
            return metaData;
        }
        try {
            if (!isPreloadOnRouter()) {
                return metaData;
            }
            String url = uri.getQueryParameter("loadUrl");
            if (TextUtils.isEmpty(url)) {
                return metaData;
            }
            if (metaData == null) {
                metaData = new Bundle();
            }
            metaData.putLong("routerPreloadStartTime", System.currentTimeMillis());
            preloadHtml(url);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        return metaData;
    }

    /**
     * null until isPreloadOnRouter has sampled it.
     */
    private Boolean isPreloadOnRouter;

    public void setPreloadTimeout(Long timeout) {
        preloadTimeout = timeout;
    }

    /**
     * Sampled once and then cached: with preload_on_router_range2 at 0.2, about one instance in
     * five enables router preloads. Without a DuHybrid instance it returns false without caching,
     * so a later call samples again.
     */
    private boolean isPreloadOnRouter() {
        if (isPreloadOnRouter != null) {
            return isPreloadOnRouter;
        }
        if (!DuHybrid.hasInstance()) {
            return false;
        }
        float range = DuHybrid.getInstance().getRemoteConfig("preload_on_router_range2", float.class, 0f);
        isPreloadOnRouter = new Random().nextFloat() < range;
        Logger2.tag(TAG).d("preload_on_router_range ::: %s isPreloadOnRouter ::: %s", range, isPreloadOnRouter);
        return isPreloadOnRouter;
    }

    /**
     * Traces only router BrowserPage links that arrive with a null source while router preload is
     * on; the loadUrl value is cut out and decoded, and product recommendation pages are skipped.
     */
    public void tracePreload(Integer source, Integer point, String url, Integer type, boolean isPreloadOnRouter) {
        try {
            if (!DuHybrid.hasInstance()) {
                return;
            }
            if (!isPreloadOnRouter) {
                return;
            }
            if (source != null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!url.contains("/router/web/BrowserPage")) {
                return;
            }
            String replaceStr = url.replaceFirst(".*?/router/web/BrowserPage\\?loadUrl=", "");
            try {
                url = URLDecoder.decode(replaceStr, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (url.contains("router/product/BoutiqueRecommendDetailPage")) {
                return;
            }
            tracePreAndUpdate(source, point, url, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the URL again before reading pointPageType, so an encoded parameter is found too; a
     * null source or point is written as the text "null". Callers here use type 100 or 101 for ad
     * preloads, 200 for updates and 201 for preloads.
     */
    private void tracePreAndUpdate(final Integer source, Integer point, String url, Integer type) {
        String pointPageType;
        String originUrl;
        try {
            originUrl = URLDecoder.decode(url, "utf-8");
            pointPageType = getPointPageType(originUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("url", getRealUrl(originUrl));
        infoMap.put("type", String.valueOf(type));
        infoMap.put("point_page_type", pointPageType);
        infoMap.put("point_entry_position", String.valueOf(point));
        infoMap.put("point_entry_source_type", String.valueOf(source));
        BM.SectionLogger sectionLogger = BM.app();
        sectionLogger.section.set("h5");
        sectionLogger.logMap("preload_request", infoMap);
    }

    /**
     * Clears memory only; the files and the MMKV snapshot remain until the next saveHtmlConfig
     * overwrites the snapshot.
     */
    public void clearMemoryCache() {
        htmlCachedMap.clear();
    }

    public void disablePreload(boolean disable) {
        preloadDisable = disable;
    }

    /**
     * Loads the configuration saved by setProgramsInfo on first use. The first time a
     * configuration is available, the permit counter is created under the class lock, which
     * switches on the limit for types 1, 2 and 4.
     */
    public ProgramsInfo getProgramsInfo() {
        if (programsInfo == null) {
            String programsInfoStr = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
                    .getString("programInfo", "");
            if (!TextUtils.isEmpty(programsInfoStr)) {
                programsInfo = DataGsonUtil.stringToData(programsInfoStr, ProgramsInfo.class);
            }
        }
        if (semaphore == null && programsInfo != null) {
            synchronized (HtmlCacheManager.class) {
                if (semaphore == null) {
                    semaphore = new AtomicInteger();
                }
            }
        }
        return programsInfo;
    }

    /**
     * 创建服务端缓存相关数据
     *
     * @param programsInfo
     */

    public void setProgramsInfo(ProgramsInfo programsInfo) {
        // A null argument is ignored. Otherwise the lifetimes, the timeout and the clean list are
        // applied, the configuration is saved for getProgramsInfo, and the ad and recall preloads
        // start at once.
        if (programsInfo == null) {
            return;
        }
        this.programsInfo = programsInfo;
        expireTime = programsInfo.getExpireTime();
        defaultxpireTime = programsInfo.getDefaultExpireTime();
        preloadTimeout = programsInfo.getPreRequestTimeout();
        concurrentLoad = programsInfo.concurrent();
        cleanHtmlWhitePage.clear();
        if (programsInfo.getCleanHtmlWhitePage() != null) {
            cleanHtmlWhitePage.addAll(programsInfo.getCleanHtmlWhitePage());
        }
        String json = DataGsonUtil.dataToJsonString(programsInfo);
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("programInfo", json);
        WebPreFetchConfigManager.getInstance().onConfigUpdated(programsInfo.preFetchConfig);
        // preLoadAdvHtml finds work only if setPreLoadAdvData has already stored ad models.
        preLoadAdvHtml();
        preLoadRecallHtml();
        // Keep-alive and DNS warm-up exclude each other: an enabled keep-alive config reschedules
        // the host pings, and otherwise any running schedule is cancelled and the H5 host list is
        // queued for warm-up.
        if (programsInfo.getKeepConnectionHostConfig() != null
                && programsInfo.getKeepConnectionHostConfig().getEnable() == 1) {
            makeHostSocketAlwaysAlive(programsInfo.getKeepConnectionHostConfig());
        } else {
            if (hostKeepAliveTaskFuture != null && !hostKeepAliveTaskFuture.isCancelled()) {
                hostKeepAliveTaskFuture.cancel(false);
            }
            // dnsRequested is set once a non-empty host list is queued, so warm-up happens at most
            // once per instance, even across later configuration updates.
            if (!dnsRequested) {
                synchronized (dnsList) {
                    dnsList.clear();
                    if (programsInfo.getH5HostList() != null && programsInfo.getH5HostList().size() > 0) {
                        dnsRequested = true;
                        dnsList.addAll(programsInfo.getH5HostList());
                        DuThreadPool.postToMainThread(() -> scheduleDnsPrefetch(this));
                    }
                }
            }
        }
    }


    /**
     * Lower bound for the keep-alive period.
     */
    private final static long times60Thousand = 60 * 1000L;

    /**
     * 检查HTML 是否可用
     *
     * @param url
     * @return
     */
    public boolean htmlIsAvailable(String url) {
        // Validity is cacheTime plus the per-URL lifetime, or plus defaultxpireTime without a
        // configuration; the model's stored expireTime is not used here. An expired entry is
        // deleted as a side effect.
        String urlKey = getMd5Str(getPreloadHtmlKey(url));
        boolean isAvailable = false;
        HtmlCacheModel htmlCacheModel = htmlCachedMap.get(urlKey);
        if (htmlCacheModel != null) {
            long now = System.currentTimeMillis();
            long cacheEnd = htmlCacheModel.cacheTime + defaultxpireTime;
            if (programsInfo != null) {
                cacheEnd = htmlCacheModel.cacheTime + programsInfo.getExpireTimeByUrl(url);
            }
            // Cached at time T with a 300000 ms lifetime, the page is available until just before
            // T + 300000.
            isAvailable = now < cacheEnd;

            if (!isAvailable) {
                deleteDiskCache(htmlCacheModel);
            }
        }

        return isAvailable;
    }

    /**
     * Uses the raw preload key, matching fetchingMap, not the MD5 name used by htmlCachedMap.
     */
    public boolean htmlIsFetching(String url) {
        String preloadHtmlKey = getPreloadHtmlKey(url);
        return fetchingMap.containsKey(preloadHtmlKey);
    }

    /**
     * 黑名单
     *
     * @param url
     * @return
     */
    public boolean isBlackPage(String url) {
        // A missing configuration counts as blacklisted, so DownLoadHtmlTask does nothing until
        // one is loaded.
        programsInfo = getProgramsInfo();
        if (programsInfo == null) {
            return true;
        }
        if (programsInfo.inBlackPageList(url)) {
            String urlKey = getMd5Str(getPreloadHtmlKey(url));
            HtmlCacheModel htmlCacheModel = htmlCachedMap.get(urlKey);
            if (htmlCacheModel != null) {
                deleteDiskCache(htmlCacheModel);
            }
            return true;
        }
        return false;
    }

    /**
     * 清理过期的缓存
     */
    public void checkExpire() {
        // Deletes entries whose stored expireTime has passed and reschedules itself for the
        // soonest remaining expiry, saving the map to MMKV each time.
        Logger2.tag(TAG).d("HtmlCacheManager checkExpire() --start");
        if (htmlCachedMap.isEmpty()) {
            return;
        }
        long minExpireTime = Long.MAX_VALUE;
        Set<String> keys = ((AbstractMap<String, HtmlCacheModel>) htmlCachedMap).keySet();
        for (String key : keys) {
            HtmlCacheModel videoConfig = htmlCachedMap.get(key);
            if (videoConfig == null) {
                continue;
            }
            if (videoConfig.expireTime < System.currentTimeMillis()) {
                deleteDiskCache(videoConfig);
            } else {
                minExpireTime = Math.min(minExpireTime, videoConfig.expireTime);
            }
        }

        // With entries expiring in 5 minutes and in 2 hours, d is about 300000 ms; a difference at
        // or below 0 falls back to a one-minute check.
        long d = minExpireTime - System.currentTimeMillis();
        if (d <= 0) {
            d = 60 * 1000;//1分钟巡检周期
        }
        saveHtmlConfig();
        // Removing the pending run first keeps at most one scheduled check on the work handler.
        HybridWorkHandler.getHandler().removeCallbacks(checkExpireRunnable);
        HybridWorkHandler.getHandler().postDelayed(checkExpireRunnable, d);
    }

    private final Runnable checkExpireRunnable = new Runnable() {
        @Override
        public void run() {
            checkExpire();
        }
    };

    /**
     * 性能埋点
     */
    public Long getDuration(String originalUrl) {
        // Returns null when no download of this key has been recorded; records stay until
        // removePreloadRecord.
        String url = getPreloadHtmlKey(originalUrl);
        HtmlPreloadModel record = preloadRecordMap.get(url);
        if (record == null) {
            return null;
        }
        return record.getCostTime();
    }

    /**
     * 获取缓存类型(HTML)
     *
     * @return requestType in [h5Preload] or null
     */
    public String getCacheType(String originalUrl) {
        // Expiry is not checked; only entries downloaded with type 5 report "h5Preload".
        if (TextUtils.isEmpty(originalUrl)) {
            return null;
        }
        String urlKey = getMd5Str(getPreloadHtmlKey(originalUrl));
        HtmlCacheModel model = htmlCachedMap.get(urlKey);
        if (model == null) {
            return null;
        }
        if (model.getRequestType() == 5) {
            return "h5Preload";
        }
        return null;
    }

    private String getPreloadHtmlKey(String completeUrl) {
        String originUrl = getRealUrl(completeUrl);
        if (programsInfo == null) return originUrl;
        if (TextUtils.isEmpty(originUrl)) return originUrl;
        List<String> commonPreloadHtmlkeyWhiteList = programsInfo.commonPreloadHtmlkeyWhiteList;
        if (commonPreloadHtmlkeyWhiteList == null) return originUrl;
        if (commonPreloadHtmlkeyWhiteList.isEmpty()) return originUrl;
        try {
            for (String pattern : commonPreloadHtmlkeyWhiteList) {
                if (TextUtils.isEmpty(pattern)) continue;
                if (originUrl.contains(pattern)) {
                    HttpUrl httpUrl = HttpUrl.parse(originUrl);
                    if (httpUrl != null) {
                        return httpUrl.host() + httpUrl.encodedPath();
                    }
                    return originUrl;
                }
            }
        } catch (Throwable ignore) {
        }
        return originUrl;
    }

    /**
     * @param url 请求资源
     * @return 离线缓存的二进制
     */
    public byte[] getHtmlData(String url) {
        // Tries memory first. If a download is in flight, it blocks up to preloadTimeout for its
        // bytes, marking the record as timed out if none arrive, and then looks in memory once
        // more.
        String urlKey = getMd5Str(getPreloadHtmlKey(url));
        if (htmlCachedMap.containsKey(urlKey)) {
            Logger2.tag(TAG).d("HtmlCacheManager getHtmlData() 从htmlCachedMap获取");
            HtmlCacheModel cacheModel = htmlCachedMap.get(urlKey);
            if (cacheModel != null) {
                return cacheModel.getFileData();
            }
        }
        if (htmlIsFetching(url)) {
            try {
                String preloadHtmlKey = getPreloadHtmlKey(url);
                LinkedBlockingQueue<byte[]> queue = fetchingMap.get(preloadHtmlKey);
                if (queue != null) {
                    long start = System.currentTimeMillis();
                    Logger2.tag(TAG).d("HtmlCacheManager getHtmlData() 阻塞获取正在请求的数据-等待");
                    // poll removes the array from the queue, so when two readers wait only one
                    // receives it there; the other waits out its timeout and then finds the page
                    // in the map below.
                    byte[] result = queue.poll(preloadTimeout, TimeUnit.MILLISECONDS);
                    Logger2.tag(TAG).d("HtmlCacheManager getHtmlData() 阻塞获取正在请求的数据-已获取, 阻塞时间：%s", (System.currentTimeMillis() - start));
                    if (result != null) {
                        return result;
                    }
                    HtmlPreloadModel htmlPreloadModel = preloadRecordMap.get(preloadHtmlKey);
                    if (htmlPreloadModel != null) {
                        htmlPreloadModel.setStatus(GET_PRELOAD_HTML_TIMEOUT);
                        Logger2.tag(TAG).d("HtmlCacheManager getHtmlData() 阻塞超时---超时时间：%s", preloadTimeout);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Covers a download that finished between the first lookup and the fetching check, and a
        // reader that lost the queued bytes to another reader.
        HtmlCacheModel cacheModel = htmlCachedMap.get(urlKey);
        if (cacheModel != null) {
            Logger2.tag(TAG).d("HtmlCacheManager getHtmlData() 二次从htmlCachedMap获取");
            return cacheModel.getFileData();
        }
        Logger2.tag(TAG).d("HtmlCacheManager getHtmlData() 获取 null ");
        return null;
    }

    /**
     * Checks presence only, without expiry or data.
     */
    public boolean isLoadLocalHtml(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String urlKey = getMd5Str(getPreloadHtmlKey(url));
        return htmlCachedMap.containsKey(urlKey);
    }

    /**
     * Requires stored bytes, not just an entry; expiry is not checked.
     */
    public boolean isHtmlCached(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            String preloadHtmlKey = getPreloadHtmlKey(url);
            if (TextUtils.isEmpty(preloadHtmlKey)) {
                return false;
            }
            String urlKey = getMd5Str(preloadHtmlKey);
            if (htmlCachedMap.containsKey(urlKey)) {
                HtmlCacheModel cacheModel = htmlCachedMap.get(urlKey);
                return cacheModel != null && cacheModel.getFileData() != null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops every cached page whose URL contains none of the cleanHtmlWhitePage fragments; with an
     * empty list, all pages are dropped.
     */
    public void loginStatusChanged(boolean isLogin) {
        Logger2.tag(TAG).d("HtmlCacheManager loginStatusChanged() --isLogin=%s", isLogin);
        if (htmlCachedMap.isEmpty()) {
            return;
        }
        Set<String> keys = ((AbstractMap<String, HtmlCacheModel>) htmlCachedMap).keySet();
        for (String key : keys) {
            HtmlCacheModel videoConfig = htmlCachedMap.get(key);
            if (videoConfig == null || TextUtils.isEmpty(videoConfig.getUrl())) {
                continue;
            }
            boolean inCleanList = false;
            for (String pagePart : cleanHtmlWhitePage) {
                if (videoConfig.getUrl().contains(pagePart)) {
                    inCleanList = true;
                    break;
                }
            }
            if (inCleanList) {
                continue;
            }
            deleteDiskCache(videoConfig);
        }
    }

    /**
     * The memory entry is removed at once under the model's own file name, and the file is deleted
     * later on the work handler; an empty path skips the file delete. The MMKV snapshot keeps the
     * entry until the next saveHtmlConfig.
     */
    private void deleteDiskCache(HtmlCacheModel videoConfig) {
        htmlCachedMap.remove(videoConfig.getFileName());
        HybridWorkHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger2.tag(TAG).i("deleteDiskCache expire url = " + videoConfig.getUrl());
                String path = videoConfig.getPath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                FileUtil.deleteFileSafely(new File(path));
            }
        });
    }

    public HtmlPreloadModel getPreloadRecord(String originalUrl) {
        String url = getPreloadHtmlKey(originalUrl);
        return preloadRecordMap.get(url);
    }

    public HtmlPreloadModel removePreloadRecord(String originalUrl) {
        String url = getPreloadHtmlKey(originalUrl);
        return preloadRecordMap.remove(url);
    }

    public void setCacheHtml(boolean cacheHtml) {
        this.cacheHtml = cacheHtml;
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putBoolean("CACHE_HTML_KEY", cacheHtml);
    }

    public int getProgramLoadStatus() {
        return programLoadStatus;
    }

    /**
     * Once the status is 2 it no longer changes.
     */
    public void setProgramLoadStatus(int programLoadStatus) {
        if (this.programLoadStatus == 2) {
            return;
        }
        this.programLoadStatus = programLoadStatus;
    }

    /**
     * Sends a GET, or a HEAD when useHead is set, through the web client and forwards the callback
     * to netCall.
     */
    public void getWebDataAsyn(String url, HttpClientHolder.ResponseListener netCall, Map<String, String> head, boolean useHead) {
        try {
            Request.Builder requestBuilder = new Request.Builder();
            if (head != null && !head.isEmpty()) {
                for (Map.Entry<String, String> entry : head.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            if (useHead) {
                requestBuilder.head();
            } else {
                requestBuilder.get();
            }

            Request request = requestBuilder.url(url).build();
            RestClient.getInstance().getWebClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (netCall != null) {
                        netCall.failed(call, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // With a listener, closing the body is the listener's job; without one, the
                    // body is closed here, as for the HEAD warm-up calls.
                    if (netCall != null) {
                        netCall.success(call, response);
                    } else {
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                body.close();
                            }
                        } catch (Exception ignore) {
                        }
                    }
                }
            });
        } catch (Throwable ignore) {
            // Building the request throws for a malformed URL; the failure is recorded as
            // preload_url_exception and no listener method is called.
            HashMap<String, String> infoMap = new HashMap<>();
            infoMap.put("err_msg", ignore.toString());
            infoMap.put("url", url);
            BM.SectionLogger sectionLogger = BM.app();
            sectionLogger.section.set("h5");
            sectionLogger.logMap("preload_url_exception", infoMap);
        }
    }

    /**
     * Header names are copied with their values, and any spelling of ETag is stored as "ETag" so
     * download can look it up.
     */
    public HashMap<String, String> headersToMap(Headers headers) {
        HashMap<String, String> result = new HashMap<>();
        try {
            if (headers != null) {
                Set<String> list = headers.names();
                for (String key : list) {
                    if (key.equalsIgnoreCase("ETag")) {
                        result.put("ETag", headers.get(key));
                        continue;
                    }
                    result.put(key, headers.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private ConcurrentHashMap<String, HashMap<String, String>> headersMap = new ConcurrentHashMap<>(); //记录响应头信息（含ETag）

    //加载本地数据返回Header
    public HashMap<String, String> getHeaderMap(String key) {
        // Keyed by the MD5 file name; returns a new empty map rather than null.
        HashMap<String, String> result = headersMap.get(key);
        return result == null ? new HashMap<String, String>() : result;
    }

    /**
     * Goes through the stored ads in order and force-loads each BrowserPage link. It stops at the
     * first entry that is not a BrowserPage route or that points to a product recommendation page,
     * skipping everything after it.
     */
    private void preLoadAdvHtml() {
        if (mPreLoadAdvModels == null || mPreLoadAdvModels.size() == 0) {
            return;
        }

        for (PreLoadAdvModel advModel : mPreLoadAdvModels) {
            if (advModel == null) {
                continue;
            }
            String routerRef = advModel.routerUrl;
            if (!TextUtils.isEmpty(routerRef) && routerRef.contains("/router/web/BrowserPage")) {
                String replaceStr = routerRef.replaceFirst(".*?/router/web/BrowserPage\\?loadUrl=", "");
                try {
                    String link = URLDecoder.decode(replaceStr, "utf-8");
                    if (!link.contains("router/product/BoutiqueRecommendDetailPage")) {
                        forceLoadHtml(link, advModel.effectiveTime, mOnAppBackground);
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
    }

    /**
     * Stored by setPreLoadAdvData and passed to forceLoadHtml as hitCache, which selects trace
     * type 101 instead of 100.
     */
    private boolean mOnAppBackground;

    /**
     * Sorts the caller's list in place by effectiveTime, then adds each model whose expiryTime, in
     * seconds, has not yet passed and that is not already stored.
     */
    public void setPreLoadAdvData(List<PreLoadAdvModel> list, boolean onAppBackground) {
        mOnAppBackground = onAppBackground;
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, HtmlCacheManager::compareEffectiveTime);
        for (PreLoadAdvModel model : list) {
            if (model == null || (System.currentTimeMillis() - model.expiryTime * 1000L > 0)) {
                continue;
            }

            if (!mPreLoadAdvModels.contains(model)) {
                mPreLoadAdvModels.add(model);
            }
        }
    }

    /**
     * 按 effectiveTime 升序比较
     *
     * @param PreLoadAdvModelX
     * @param PreLoadAdvModelY
     * @return 返回PreLoadAdvModel中的X - Y的值
     */
    public static int compareEffectiveTime(PreLoadAdvModel PreLoadAdvModelX, PreLoadAdvModel PreLoadAdvModelY) {
        // Orders by the difference of effectiveTime; setPreLoadAdvData uses it to sort ascending.
        return (int) (PreLoadAdvModelX.effectiveTime - PreLoadAdvModelY.effectiveTime);
    }

    /**
     * 预拉取广告页HTML
     *
     * @param url
     */
    public void forceLoadHtml(String url, long effectiveTime, boolean hitCache) {
        // Requires a configuration with ad preloading on and a whitelisted page. It skips ads that
        // start too far ahead or pages that are still cached, and otherwise starts a
        // permit-limited type 4 download.
        programsInfo = getProgramsInfo();
        if (programsInfo == null) {
            return;
        }

        if (this.programsInfo.preLoadAd == 0) {
            return;
        }

        if (!validateInPreLoadWhitePage(url)) {
            return;
        }

        //1.有效时间距当前时间不小于 maxPreLoadTime 小时则放弃预拉取
        long now = System.currentTimeMillis();
        // effectiveTime is in seconds. With maxPreLoadTime 2 the limit is 7,200,000 ms, so an ad
        // starting 3 hours ahead (delta 10,800,000 ms) is skipped, while one already started gives
        // a negative delta and proceeds.
        long deltaTime = (effectiveTime * 1000) - now;
        long limitTime = programsInfo.maxPreLoadTime * HOUR_MS;
        if (deltaTime >= (limitTime)) {
            return;
        }

        //2.如果当前链接已预拉取过，那么在这个时间内定为数据有效，故跳过当前链接进行拉取操作
        if (this.htmlIsAvailable(url)) {
            Logger2.tag(TAG).e("缓存有效 urlKey=%s", getMd5Str(getPreloadHtmlKey(url)));
            return;
        }
        //3.通过上述所有条件判断，才能进行预拉取操作
        DuThreadPool.execute(new DownLoadHtmlTask(url, 4));
        tracePreAndUpdate(null, null, url, hitCache ? 101 : 100);
    }

    /**
     * Refreshes only pages already in memory, and only when updatePage is 1 and the URL is
     * whitelisted or in the pre-request domain; the enhancer's preRender runs first regardless.
     */
    public void updateHTMLCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        programsInfo = getProgramsInfo();
        if (programsInfo == null) {
            return;
        }
        HtmlCacheEnhancer.getInstance().preRender(url);
        if (programsInfo.updatePage != 1) {
            return;
        }
        if (!programsInfo.inPreLoadWhitePage(url) && !programsInfo.inPreRequestDomain(url)) {
            return;
        }
        String urlKey = getMd5Str(getPreloadHtmlKey(url));
        if (htmlCachedMap.get(urlKey) == null) {
            return;
        }
        // The remote switch defaults to true, so an update normally uses type 2, labelled
        // concurrentExit, and type 1 is used only when the switch is turned off.
        if (DuHybrid.hasInstance() && DuHybrid.getInstance()
                .getRemoteConfig("change_request_type_when_update", boolean.class, Boolean.TRUE).booleanValue()) {
            DuThreadPool.execute(new DownLoadHtmlTask(url, 2));
        } else {
            DuThreadPool.execute(new DownLoadHtmlTask(url, 1));
        }
        tracePreAndUpdate(null, null, url, 200);
    }

    /**
     * Reads programsInfo as it stands without loading it; callers here call getProgramsInfo first.
     */
    public boolean isConcurrentLoad(String url) {
        if (programsInfo == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (!programsInfo.concurrent()) {
            Logger2.tag(TAG).d("concurrent开关关闭");
            return false;
        }
        if (!programsInfo.inPreRequestDomain(url)) {
            Logger2.tag(TAG).d("不在白名单中");
            return false;
        }
        return true;
    }
}
