/*
 * Preloads whitelisted HTML pages in one hidden WebView so that their scripts, styles and images
 * are fetched and cached on disk before the user opens them. Work passes through two queues
 * drained by drainQueue: general tasks run first, then the WebView is created, then queued pages
 * are loaded one at a time. Each step runs from a main-thread idle handler and only on a fast
 * network. The pending flags, cleared by taskFinish, onPageFinished or the watchdog, keep one step
 * in flight. The client serves subresources from offline packages, the disk cache or the network,
 * and the URL maps are persisted in MMKV.
 */
package com.torveria.duapp.hybrid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.download.NetHelper;
import com.torveria.duapp.hybrid.model.HtmlCacheModel;
import com.torveria.duapp.hybrid.offline.LocalResourceManager;
import com.torveria.duapp.hybrid.offline.model.FileInputStreamWrapper;
import com.torveria.duapp.hybrid.offline.model.PreloadResourceInfo;
import com.torveria.duapp.hybrid.request.ProgramsInfo;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.hybrid.utils.StringUtil;
import com.torveria.duapp.libs.bpm.BM;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;

import api.model.RestClient;

import app.log2.AppLogger;

public class HtmlCacheEnhancer {
  private Context context;
  private StorageManager storageManager;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private WebView webView;
  /**
   * Counts failed WebView creations; initWebView stops trying once it exceeds 3.
   */
  private int wvCreateExceptionNum;
  private RequestWebClient wvClient;
  /**
   * Once the preload renderer has died, queued pages are no longer loaded into this WebView.
   */
  private boolean hasRenderProcessGone;
  private PreRenderProvider preRenderProvider;
  private ProgramsInfo.PreRenderConfig preRenderConfig;
  /**
   * Set while a page is loading in the preload WebView; cleared by onPageFinished at full progress
   * or by the watchdog.
   */
  private volatile boolean isPreloadPending; //正在加载
  /**
   * Set while a queued task or WebView creation is running; cleared by taskFinish, a successful
   * initWebView or the watchdog.
   */
  private volatile boolean isTaskPending; //正在加载
  /**
   * False while any offline package named in pendingPrograms is still downloading; page preloads
   * wait, but general tasks do not.
   */
  private boolean offlineProgramReady = true;
  private boolean enable;
  private ProgramsInfo.PreloadConfig config = null;
  /**
   * Substrings of MIME types whose requests the preload client intercepts; configuration can
   * replace the defaults.
   */
  private final List<String> mimeWhitelist = new CopyOnWriteArrayList<>();
  private final List<String> pendingPrograms = new ArrayList<>();
  private final Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
  private final Queue<HtmlCacheModel> preloadTaskQueue = new ConcurrentLinkedQueue<>();
  /**
   * Request URL to on-disk copy, filled by downloads and restored from MMKV; exact-URL lookup
   * decides whether a request can be served from disk.
   */
  private final Map<String, PreloadResourceInfo> preloadResourceMap = new ConcurrentHashMap<>();
  /**
   * Main-frame URLs whose preload downloaded at least one resource; only key presence matters,
   * values are empty.
   */
  private final Map<String, String> preloadUrlMap = new ConcurrentHashMap<>();
  /**
   * Watchdog body: if a step never reports completion within the configured timeout, both flags
   * are cleared so the queues can move on.
   */
  private final Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      isTaskPending = false;
      isPreloadPending = false;
      drainQueue();
    }
  };
  /**
   * Real URL (from HtmlCacheManager.getRealUrl) to the URL that was pre-rendered.
   */
  private final ConcurrentHashMap<String, String> preRenderMap = new ConcurrentHashMap<>();

  private void clearExpireCache() {
    if (storageManager == null) {
      return;
    }
    // The remote value is in seconds, default 2592000; times 1000 this gives 2,592,000,000 ms, so
    // entries updated more than that long before now are removed.
    long expire = storageManager.getRemoteConfig("preload_enhancer_expire", Long.class, 2592000L);
    long now = System.currentTimeMillis();
    expire = expire * 1000;
    try {
      // ConcurrentHashMap iteration tolerates removing entries during the loop.
      for (Map.Entry<String, PreloadResourceInfo> entry : preloadResourceMap.entrySet()) {
        PreloadResourceInfo info = entry.getValue();
        if (info == null) {
          continue;
        }
        if (info.updateTime < now - expire) {
          File file = new File(info.filePath);
          FileUtil.deleteFileSafely(file);
          preloadResourceMap.remove(entry.getKey());
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  private void drainQueue() {
    // Only one step may be in flight; the flags are released by taskFinish, onPageFinished or
    // timeoutRunnable, which then call back here.
    if (isTaskPending || isPreloadPending) {
      return;
    }
    try {
      Runnable task = taskQueue.poll();
      if (task != null) {
        isTaskPending = true;
        runOnUiThread(task);
        return;
      }
      // General tasks above are not gated by offline packages; WebView creation and page loads
      // wait until all pending packages have finished.
      if (!offlineProgramReady) {
        return;
      }
      if (webView == null) {
        isTaskPending = true;
        // isTaskPending stays set until initWebView succeeds, so nothing else is drained
        // meanwhile; if creation throws, only the watchdog clears it.
        runOnUiThread(this::initWebView);
        return;
      }
      HtmlCacheModel cacheModel = preloadTaskQueue.poll();
      if (cacheModel == null) {
        return;
      }
      isPreloadPending = true;
      runOnUiThread(() -> {
        // After a renderer crash the load is skipped and isPreloadPending stays set until the
        // watchdog clears it.
        if (hasRenderProcessGone) {
          return;
        }
        // Recording the page URL lets the client pass it to the offline lookup and resets the
        // once-per-page URL save.
        wvClient.setMainFrameUrl(cacheModel.getUrl());
        WebView wv = webView;
        String url = cacheModel.getUrl();
        String data = new String(cacheModel.getFileData());
        String mimeType = "text/html";
        String encode = "utf-8";
        // Using the page URL as base makes relative resource URLs resolve against it, so they
        // reach shouldInterceptRequest and get cached.
        wv.loadDataWithBaseURL(url, data, mimeType, encode, null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(wv, url, data, mimeType, encode, null);
      });
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }

  }

  private void initWebView() {
    // Each failure increments the counter, so creation is attempted at most four times (counts 0
    // to 3) and only the first failure is reported.
    if (wvCreateExceptionNum > 3) {
      return;
    }
    if (webView != null) {
      drainQueue();
      return;
    }
    try {
      WebView wv = new WebView(context);
      wvClient = new RequestWebClient();
      wv.setWebViewClient(wvClient);
      WebSettings settings = wv.getSettings();
      settings.setJavaScriptEnabled(true);
      String ua = settings.getUserAgentString();
      // For example, release "13" yields the existing agent followed by
      // "/duapp_preload/(android;13)".
      ua += "/duapp_preload/(android;";
      settings.setUserAgentString(ua + Build.VERSION.RELEASE + ")");
      webView = wv;
      isTaskPending = false;
      drainQueue();
    } catch (Throwable throwable) {
      if (wvCreateExceptionNum++ == 0) {
        BM.SectionLogger reporter = BM.app();
        reporter.section.set("h5");
        reporter.logError("preload_enhancer_wv_init", throwable);
      }
      throwable.printStackTrace();
    }
  }

  private void loadConfigIfMissing() {
    // Either config being present counts as loaded, so this fetches from HtmlCacheManager only
    // when both are still null.
    if (config != null || preRenderConfig != null) {
      return;
    }
    ProgramsInfo programsInfo = HtmlCacheManager.getInstance().getProgramsInfo();
    if (programsInfo == null) {
      return;
    }
    updateConfig(programsInfo.preloadConfig);
    updatePreRenderConfig(programsInfo.preRenderConfig);
  }

  public static HtmlCacheEnhancer getInstance() {
    return Holder.instance;
  }

  public static class Holder {
    private static final HtmlCacheEnhancer instance = new HtmlCacheEnhancer();

    private Holder() {
    }
  }

  private HtmlCacheEnhancer() {
    mimeWhitelist.addAll(Arrays.asList("javascript", "css", "image"));
  }

  /**
   * Defers the runnable until the main looper is idle, so preloading does not compete with visible
   * UI work.
   */
  private void runOnUiThread(final Runnable runnable) {
    //版本太低不需要
    if (!isSystemSupport()) {
      return;
    }
    MessageQueue queue = Looper.getMainLooper().getQueue();
    queue.addIdleHandler(() -> {
      try {
        //查询当前网络状况
        if (!NetHelper.getInstance().isHighSpeed(NetHelper.getInstance().getActiveNetworkInfo())) {
          NetHelper.getInstance().addTask(() -> runOnUiThread(runnable));
          return false;
        }

        runnable.run();
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
      // The watchdog is armed after the runnable starts, so a step that never signals completion
      // is released after the timeout.
      startWatchdog();
      // Returning false removes the idle handler, so each call runs the runnable at most once.
      return false;
    });
  }

  private void savePreloadResourceConfig() {
    // The whole map is rewritten on each save, under the same key that updateConfig reads back.
    String json = GsonHelper.toJson(preloadResourceMap);
    MMKV configMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    configMMKV.putString("h5_preload_enhancer_config", json);
  }

  private void startWatchdog() {
    if (config == null) {
      return;
    }
    // The timeout is passed to postDelayed, so it is in milliseconds; zero disables the watchdog.
    int timeout = config.getPreloadTimeout();
    if (timeout == 0) {
      return;
    }
    // Removing first keeps only one pending timeout, restarted from now.
    uiHandler.removeCallbacks(timeoutRunnable);
    uiHandler.postDelayed(timeoutRunnable, timeout);
  }

  /**
   * Adds a package to wait for; page preloads stay blocked until notifyProgramDownloadEnd has
   * removed every name.
   */
  public void addPendingProgram(String programName) {
    pendingPrograms.add(programName);
    //有一个离线包未下载完成
    offlineProgramReady = false;
  }

  /**
   * The runnable is expected to call taskFinish when done; otherwise the queue waits for the
   * watchdog.
   */
  public void addTask(Runnable runnable) {
    taskQueue.offer(runnable);
    drainQueue();
  }

  /**
   * Exact string match; a URL differing only in query or fragment is not found.
   */
  public boolean canInterceptRequest(String url) {
    return preloadResourceMap.containsKey(url);
  }

  public boolean canInterceptRequest(WebResourceRequest request) {
    String url = request.getUrl().toString();
    return preloadResourceMap.containsKey(url);
  }

  public long getPageShowNoticeExceptionDuration() {
    // Zero counts as unset, so a configured 0 falls back to the default 10000.
    if (preRenderConfig != null && preRenderConfig.getOnPageShowNoticeExceptionDuration() != 0) {
      return preRenderConfig.getOnPageShowNoticeExceptionDuration();
    }
    return 10000L;
  }

  public long getPageShowNoticeInterval() {
    if (preRenderConfig != null && preRenderConfig.getOnPageShowNoticeInterval() != 0) {
      return preRenderConfig.getOnPageShowNoticeInterval();
    }
    return 50L;
  }

  public long getPageShowNoticeMaxDuration() {
    if (preRenderConfig != null && preRenderConfig.getOnPageShowNoticeMaxDuration() != 0) {
      return preRenderConfig.getOnPageShowNoticeMaxDuration();
    }
    return 60000L;
  }

  /**
   * Zero counts as unset and yields the default 120.
   */
  public int getPreRenderExpire() {

    if (preRenderConfig != null && preRenderConfig.getExpireTime() != 0) {
      return preRenderConfig.getExpireTime();
    }
    return 120;
  }

  public void init(Context context, StorageManager storageManager) {
    //api 版本太低不需要
    if (!isSystemSupport()) {
      return;
    }
    this.context = context;
    this.storageManager = storageManager;
    // Config loading is moved to the hybrid worker thread instead of running on the caller.
    HybridWorkHandler.getHandler().post(this::loadConfigIfMissing);
  }

  public boolean isEnable() {
    return enable;
  }

  /**
   * Matches only URLs recorded by the level-based preRender, keyed by real URL.
   */
  public boolean isPreRenderEnable(String realUrl) {
    if (TextUtils.isEmpty(realUrl)) {
      return false;
    }
    return preRenderMap.containsKey(realUrl);
  }

  public boolean isPreRenderInWhitelist(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    if (preRenderConfig == null) {
      return false;
    }
    List<String> whitePage = preRenderConfig.getWhitePage();
    if (whitePage == null || whitePage.size() == 0) {
      return false;
    }
    for (String wp : whitePage) {
      if (url.contains(wp)) {
        return true;
      }
    }
    return false;
  }

  public boolean isPreloadEnable(String url) {
    return preloadUrlMap.containsKey(url);
  }

  public boolean isPreloadInWhitelist(HtmlCacheModel cacheModel) {
    if (cacheModel == null) {
      return false;
    }
    String url = cacheModel.getUrl();
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    // Both the config and its level-2 page list must be present before any page qualifies.
    if (config == null || config.getPreloadLevel2whitePage() == null) {
      return false;
    }
    List<String> whitePageList = config.getPreloadLevel2whitePage();
    if (whitePageList == null || whitePageList.size() == 0) {
      return false;
    }
    for (String wp : whitePageList) {
      if (url.contains(wp)) {
        return true;
      }
    }
    return false;
  }

  public boolean isSystemSupport() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public WebResourceResponse loadResourceFromDisk(WebResourceRequest request) {
    String url = request.getUrl().toString();
    return loadResourceFromDisk(url);
  }

  /**
   * Returns null when the URL is unknown, has no path or its file has been deleted, so callers
   * fall back to other sources.
   */
  public WebResourceResponse loadResourceFromDisk(String url) {
    PreloadResourceInfo info = preloadResourceMap.get(url);
    if (info == null || TextUtils.isEmpty(info.filePath)) {
      return null;
    }
    File file = new File(info.filePath);
    if (!file.exists()) {
      return null;
    }
    try {
      //noinspection ConstantConditions
      String mineType = DuHybrid.getInstance().getMimeTypeFromPath(url);
      InputStream inputStream = new FileInputStreamWrapper(file);
      return new WebResourceResponse(mineType, "utf-8", inputStream);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return null;
  }

  /**
   * Pending names are removed one at a time; the last removal releases queued page preloads.
   */
  public void notifyProgramDownloadEnd(String programName) {
    pendingPrograms.remove(programName);
    if (pendingPrograms.size() == 0) {
      offlineProgramReady();
    }
  }

  public void offlineProgramReady() {
    offlineProgramReady = true;
    drainQueue();
  }

  /**
   * Gated by provider, config, API level, the config's level rule and the page whitelist, in that
   * order; only then is the URL recorded and rendered.
   */
  public void preRender(int enhanceLevel, String program, int level, String url) {
    if (preRenderProvider == null || preRenderConfig == null) {
      return;
    }
    if (!isSystemSupport()) {
      return;
    }
    boolean needRender = preRenderConfig.needRender(enhanceLevel, program, level);
    if (!needRender) {
      return;
    }
    if (!isPreRenderInWhitelist(url)) {
      return;
    }
    String realUrl = HtmlCacheManager.getRealUrl(url);
    preRenderMap.put(realUrl, url);
    preRenderProvider.preRender(context, url);
  }

  /**
   * Only URLs first recorded by the level-based overload are rendered again.
   */
  public void preRender(String url) {
    if (!isPreRenderEnable(url)) {
      return;
    }
    preRenderProvider.preRender(context, url);
  }

  public void preloadHtmlResource(int enhanceLevel, HtmlCacheModel cacheModel) {
    if (enhanceLevel != 1) {
      return;
    }
    if (!enable) {
      return;
    }
    //版本太低不需要
    if (!isSystemSupport()) {
      return;
    }
    if (!isPreloadInWhitelist(cacheModel)) {
      return;
    }
    // The page is queued even while offline packages are pending; offlineProgramReady drains it
    // later.
    preloadTaskQueue.offer(cacheModel);
    if (!offlineProgramReady) {
      return;
    }
    drainQueue();
  }

  public void register(PreRenderProvider preRenderProvider) {
    this.preRenderProvider = preRenderProvider;
  }

  /**
   * Completion signal for runnables added through addTask; cancels the watchdog before releasing
   * the slot.
   */
  public void taskFinish() {
    uiHandler.removeCallbacks(timeoutRunnable);
    isTaskPending = false;
    drainQueue();
  }

  public void updateConfig(ProgramsInfo.PreloadConfig config) {
    //配置项是空的
    if (config == null) {
      return;
    }
    //如果版本不支持
    if (!isSystemSupport()) {
      return;
    }
    this.config = config;
    //是否打开
    this.enable = config.getEnablePreloadLevel2() == 1;
    AppLogger.tag("HtmlCacheEnhancer")
        .debug("enable ::: %s", enable);
    // 配置项的开关没有打开
    if (!enable) {
      return;
    }
    //支持增强的Mime数据
    if (config.getMimeType() != null) {
      mimeWhitelist.clear();
      mimeWhitelist.addAll(config.getMimeType());
    }
    //已经加载过了
    if (preloadResourceMap.size() > 0) {
      return;
    }
    try {
      MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
      String urlJson = mmkv.getString("h5_preload_enhancer_preload_urls", "");
      if (!TextUtils.isEmpty(urlJson)) {
        Map<String, String> urlMap = (Map<String, String>) GsonHelper.fromJson(urlJson, GsonHelper.mapTypeOf(String.class), "GsonHelper_fromJson");
        if (urlMap != null) {
          preloadUrlMap.putAll(urlMap);
        }
      }
      String json = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("h5_preload_enhancer_config", "");
      if (!TextUtils.isEmpty(json)) {
        Map<String, PreloadResourceInfo> map = (Map<String, PreloadResourceInfo>) GsonHelper.fromJson(json, GsonHelper.mapTypeOf(PreloadResourceInfo.class), "GsonHelper_fromJson");
        if (map != null) {
          preloadResourceMap.putAll(map);
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    // Expired entries are removed on the worker thread after restoring, so stale files are deleted
    // before they are served.
    HybridWorkHandler.getHandler().post(this::clearExpireCache);
  }

  public void updatePreRenderConfig(ProgramsInfo.PreRenderConfig preRenderConfig) {
    this.preRenderConfig = preRenderConfig;
  }

  public class RequestWebClient extends WebViewClient {
    /**
     * Makes savePreloadUrls write the main-frame URL at most once per loaded page.
     */
    private boolean hasStoreMainFrameUrl;
    private String mainFrameUrl = "";

    private RequestWebClient() {
    }

    /**
     * Runs synchronously on the WebView's request thread with the original request headers;
     * returns null for non-200 or failing requests so the WebView loads them itself.
     */
    private WebResourceResponse download(WebResourceRequest request) {
      okhttp3.Response response;
      try {
        String uri = request.getUrl().toString();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.headers(Headers.of(request.getRequestHeaders()));
        builder.url(uri);
        response = RestClient.getInstance().getWebClient().newCall(builder.build()).execute();
        if (response.code() == 200 && response.body() != null) {
          byte[] bytes = response.body().bytes();//注意：可能会发生OOM异常，
          // The bytes are cached to disk and also served from memory, so this request does not
          // wait to read the file back.
          storeDownloadResource(uri, bytes);
          String mimeType = DuHybrid.getInstance().getMimeTypeFromPath(uri);
          ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
          return new WebResourceResponse(mimeType, "utf-8", inputStream);
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        return null;
      }
      try {
        // Reached only for non-200 or bodiless responses; the body is closed and null returned.
        if (response.body() != null) {
          response.body().close();
        }
      } catch (Throwable ignore) {

      }
      return null;
    }

    /**
     * A URL containing any blacklist entry gets an empty text/plain response, so the resource is
     * blocked instead of fetched.
     */
    private WebResourceResponse interceptBlackResource(String url) {
      if (config == null) {
        return null;
      }
      //查询黑名单中是否包含
      List<String> staticBlackList = config.getStaticBlackList();
      if (staticBlackList == null || staticBlackList.size() == 0) {
        return null;
      }
      for (String blackUrl : staticBlackList) {
        if (url.contains(blackUrl)) {
          //查询到包含的
          ByteArrayInputStream inputStream = new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8));
          return new WebResourceResponse("text/plain", "utf-8", inputStream);
        }
      }
      //都没有找到
      return null;
    }

    private boolean needIntercept(WebResourceRequest request) {
      String uri = request.getUrl().toString();
      //必须以http开始
      if (!uri.startsWith("http")) {
        return false;
      }
      String mimeType = DuHybrid.getInstance().getMimeTypeFromPath(uri);
      if (TextUtils.isEmpty(mimeType)) {
        return false;
      }
      //和我们的白名单比较
      for (String whiteType : mimeWhitelist) {
        if (whiteType == null) {
          continue;
        }
        // Substring match: "application/javascript" matches "javascript", and "image/png" matches
        // "image".
        if (mimeType.contains(whiteType)) {
          //需要过滤了
          return true;
        }
      }
      return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Calls before full progress are ignored so the next page does not start while this one is
      // still loading.
      if (view.getProgress() < 100) {
        return;
      }
      isPreloadPending = false;
      drainQueue();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      hasRenderProcessGone = true;
      HashMap<String, String> map = new HashMap<>();
      map.put("didCrash", detail.didCrash() ? "true" : "false");
      if (view != null && !TextUtils.isEmpty(view.getUrl())) {
        map.put("url", view.getUrl());
      }
      map.put("rendererPriority", detail.rendererPriorityAtExit() + "");
      BM.SectionLogger reporter = BM.app();
      reporter.section.set("h5");
      reporter.logMap("preload_webview_render_process_gone", map);
      // Returning true tells the WebView the app handled the renderer loss, so the app process is
      // not terminated.
      return true;
    }

    private void savePreloadUrls() {
      if (hasStoreMainFrameUrl) {
        return;
      }
      preloadUrlMap.put(mainFrameUrl, "");
      hasStoreMainFrameUrl = true;
      String json = GsonHelper.toJson(preloadUrlMap);
      MMKV configMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
      configMMKV.putString("h5_preload_enhancer_preload_urls", json);
    }

    public void setMainFrameUrl(String url) {
      mainFrameUrl = url;
      hasStoreMainFrameUrl = false;
    }

    private void storeDownloadResource(String uri, byte[] bytes) {
      try {
        PreloadResourceInfo info = new PreloadResourceInfo();
        //以 url 的 md5值为名字，没有任何后缀
        String fileName = StringUtil.getMD5(uri);
        File targetDirectory = HybridPathManager.require().getPreloadResourceRootDir();
        File targetFile = new File(targetDirectory, fileName);
        try (FileOutputStream stream = new FileOutputStream(targetFile)) {
          stream.write(bytes);
        } catch (Throwable writeError) {
          FileUtil.deleteFileSafely(targetFile);
          // Rethrowing skips the map update below, so a partly written file is never recorded.
          throw writeError;
        }
        info.url = uri;
        info.fileName = fileName;
        info.filePath = targetFile.getAbsolutePath();
        info.updateTime = System.currentTimeMillis();
        // The entry is added before the whole map is persisted, so the saved config includes this
        // resource.
        preloadResourceMap.put(uri, info);
        savePreloadResourceConfig();
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      String uri = request.getUrl().toString();
      WebResourceResponse res = interceptBlackResource(uri);
      if (res != null) {
        return res;
      }
      //是否需要激进
      if (!needIntercept(request)) {
        return super.shouldInterceptRequest(view, request);
      }
      // Resources in downloaded offline packages take priority over the disk cache and the
      // network.
      WebResourceResponse resourceResponse = LocalResourceManager.getInstance()
          .loadResourceForPreload(view, request.getUrl().toString(), mainFrameUrl);
      if (resourceResponse != null) {
        return resourceResponse;
      }
      if (HtmlCacheEnhancer.this.canInterceptRequest(uri)) {
        resourceResponse = loadResourceFromDisk(uri);
        if (resourceResponse != null) {
          return resourceResponse;
        }
      }
      resourceResponse = download(request);
      if (resourceResponse != null) {
        // The page URL is recorded only when a network download succeeded, not when served from
        // offline packages or disk.
        savePreloadUrls();
        return resourceResponse;
      }
      return super.shouldInterceptRequest(view, request);
    }
  }
}
