/*
 * Extends the WebView client to serve requests from offline packages or a disk cache, to route
 * non-web URLs to other apps, and to report load and renderer-crash metrics.
 * shouldInterceptRequest first tries the offline package, then HtmlCacheEnhancer, and otherwise
 * lets the request go online. Each branch updates counters on the OfflineLaunchReporter stored as
 * the WebView's extra. shouldOverrideUrlLoading wraps handleUrlOverride, which picks an intent by
 * URL scheme. The page start and finish callbacks reset and set the reporter's reported flag, so
 * each page load is reported once.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceResponse
import com.alibaba.fastjson.JSON
import com.torveria.duapp.hybrid.HtmlCacheEnhancer
import com.torveria.duapp.hybrid.offline.DuLocalResourceClient
import com.torveria.duapp.hybrid.utils.HeaderUtil
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.web.WebViewWrapper
import app.sytetia.OfflineLaunchReporter
import app.log2.AppLogger
import ui.holder.PrimaryTaskHolder
import ui.holder.SecondaryTaskHolder
import web.config.ConfigCache
import web.config.ConfigCenterReader
import webview2.RenderGoneInfo

open class DefaultWebViewClient(
    val context: Context
) : NoOpWebViewClient() {

    // 本地资源客户端，管理离线资源拦截及页面回调
    val localResourceClient = DuLocalResourceClient();
    /**
     * This is the resource context passed to every localResourceClient call, for interception and
     * for page callbacks alike.
     */
    val resourceContext = LocalResourceWebView2(context)

    /**
     * Config switches are read from the config center once and then cached in ConfigCache. Later
     * calls use the cached value while that field is non-null.
     */
    override fun shouldInterceptRequest(webView: WebViewWrapper, url: String): WebResourceResponse? {
        // 接入中台配置的本地资源开关，读取后缓存
        val useLocalRes = ConfigCache.useLocalResCache
            ?: ConfigCenterReader.readValue("hybrid", "useLocalRes", Boolean::class.java, false)
                .also { ConfigCache.useLocalResCache = it }
        if (!useLocalRes) {
            SecondaryTaskHolder.secondaryTask?.logMessage("DefaultWebViewClient", "interceptRequest(url = $url) return by !useLocalRes")
            return null
        }
        // This assumes every WebView using this client carries an OfflineLaunchReporter as its
        // extra; otherwise the cast throws.
        val duWebView = webView.getExtra() as OfflineLaunchReporter
        if (OfflineWebViewClient.isBlackListed(url)) {
            SecondaryTaskHolder.secondaryTask?.logMessage("DefaultWebViewClient", "interceptRequest(url = $url) return by !supportInterceptRequest")
            // A blacklisted URL only counts as online and then falls through to the null return at
            // the end.
            duWebView.onlineNumber.incrementAndGet()
        } else {
            // 记录开始拦截时间
            val startTime = SystemClock.uptimeMillis()
            val preIfInterceptRequest = ConfigCache.preIfInterceptRequestCache
                ?: ConfigCenterReader.readValue("hybrid", "preIfInterceptRequest", Boolean::class.java, false)
                    .also { ConfigCache.preIfInterceptRequestCache = it }
            // 拦截离线包资源请求
            val offlineResponse = if (localResourceClient.shouldInterceptByProgramInfo(url, preIfInterceptRequest)) {
                // The offline response is looked up only when the program info check accepts the
                // URL.
                localResourceClient.shouldInterceptRequest(resourceContext, url)
            } else null
            if (offlineResponse != null) {
                val interceptRequestTimeCost = SystemClock.uptimeMillis() - startTime
                duWebView.offlineNumber.getAndIncrement()
                val offlineUrl = duWebView.offlineRequests
                // The stored offline URL list stops growing at 100 entries, while the counter
                // keeps counting.
                if (offlineUrl.size < 100) {
                    offlineUrl.add(url)
                }
                duWebView.localResTimeCost.getAndAdd(interceptRequestTimeCost)
                return offlineResponse
            }
            // 拦截静态资源请求
            HtmlCacheEnhancer.getInstance().run {
                // The disk cache is only tried when no offline response was found. A cache miss
                // falls through to the online path, and the time spent on the miss is not added to
                // localResTimeCost.
                if (canInterceptRequest(url)) {
                    val localRequestResponse = loadResourceFromDisk(url)
                    val interceptRequestTimeCost = SystemClock.uptimeMillis() - startTime
                    if (localRequestResponse != null) {
                        duWebView.preloadOfflineCount.getAndIncrement()
                        duWebView.localResTimeCost.getAndAdd(interceptRequestTimeCost)
                        return localRequestResponse
                    }
                }
            }
            // 无需本地拦截时，走线上资源
            val interceptRequestTimeCost = SystemClock.uptimeMillis() - startTime
            duWebView.onlineFilterNumber.getAndIncrement()
            val onlineUrls = duWebView.onlineRequests
            // Only the first 10 online URLs are kept, while the counter still counts all of them.
            if (onlineUrls.size < 10) {
                onlineUrls.add(url)
            }
            // Time spent on lookups that found nothing is tracked apart from time spent on
            // successful local loads.
            duWebView.localResNullTimeCost.getAndAdd(interceptRequestTimeCost)
            return null
        }
        return null
    }

    /**
     * Returns true when handling finished without throwing, so the WebView does not load the URL
     * itself. A thrown error is reported, and false lets the WebView load it, as it does for a
     * scheme that is not whitelisted. startActivitySafely catches its own failures, so a failed
     * launch still returns true.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebViewWrapper,
        url: String
    ): Boolean = runCatching {
        // An exception from the handler is reported and turns into false.
        handleUrlOverride(webView, url)
    }.onFailure { error ->
        PrimaryTaskHolder.primaryTask?.reportUrlLoadingException(url, error)
    }.getOrDefault(false)

    fun handleUrlOverride(webView: WebViewWrapper, url: String): Boolean {
        AppLogger.tag("DefaultWebViewClient").log("shouldOverrideUrlLoadingInternal(webViewController = ${webView.hashCode()}, url = $url")
        val intentA = if (url.startsWith("intent://")) {
            runCatching { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) }
                .getOrNull()?.takeIf { it.`package` == "com.ss.android.lark" }
        } else null
        when {
            // An http or https URL containing "openBrowser" is opened in an external app rather
            // than in this WebView.
            url.contains("openBrowser") && isWebUrl(url) -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivitySafely(it, url) }
            }

            url.startsWith("tel:") -> {
                Intent(Intent.ACTION_DIAL, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivitySafely(it, url) }
            }

            // These fixed app schemes are sent to the system as browsable VIEW intents from a
            // non-activity context, which is why NEW_TASK is set.
            url.startsWith("weixin://") -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivitySafely(it, url) }
            }

            url.startsWith("wtloginmqq://") -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivitySafely(it, url) }
            }

            url.startsWith("market://") -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivitySafely(it, url) }
            }

            intentA != null -> {
                intentA.apply {
                    // Clearing component and selector leaves only the package, action and data to
                    // resolve the target, so the URL cannot name a specific component.
                    component = null
                    selector = null
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { startActivitySafely(it, url) }
            }

            // Any other URL that starts with "http" is loaded in this WebView with the request
            // headers. The local resource client is then told, and its return value is not used.
            url.startsWith("http") -> {
                webView.loadUrl(url, HeaderUtil.getHeaders(url))
                localResourceClient.shouldOverrideUrlLoading(resourceContext, url)
            }

            else -> {
                // The whitelist is a JSON array of prefixes, matched case-insensitively, with
                // empty entries ignored. A missing, empty or unparsable value leaves the URL to the
                // WebView's default handling instead.
                val rawRule = ConfigCenterReader.readValue(
                    "growth_module", "webclient_scheme_whitelist",
                    String::class.java, ""
                ).takeIf { it.isNotEmpty() }
                val whitelist = rawRule?.let { rules ->
                    runCatching { JSON.parseArray(rules, String::class.java) }.getOrNull()
                }
                // The first non-empty prefix matching the start of the URL, ignoring case,
                // launches a VIEW intent and returns true.
                whitelist?.takeIf { list ->
                    list.any { it.isNotEmpty() && url.startsWith(it, ignoreCase = true) }
                }?.let {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also { handler ->
                        startActivitySafely(handler, url)
                        return true
                    }
                }
                // False hands the URL back to the WebView's default handling.
                return false
            }
        }
        // Each branch of the when that does not return earlier ends here, so it counts as handled.
        return true
    }

    private fun isWebUrl(url: String): Boolean {
        // A URL with no scheme counts as non-web.
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    /**
     * Launch failures are reported, not thrown, so callers always go on as if the URL was handled.
     */
    fun startActivitySafely(intent: Intent, url: String) {
        runCatching {
            context.startActivity(intent)
        }.onFailure { error ->
            PrimaryTaskHolder.primaryTask?.reportUrlLoadingException(url, error)
        }
    }

    override fun onPageStarted2(webView: WebViewWrapper, url: String, favicon: Bitmap?) {
        (webView.getExtra() as OfflineLaunchReporter).reported = false
        localResourceClient.onPageStarted(resourceContext, url, favicon)
    }

    override fun onPageFinished2(webViewController: WebViewWrapper, url: String) {
        val duWebView = webViewController.getExtra() as OfflineLaunchReporter
        val enableOffline = localResourceClient.offlinePkgEnable()
        val programInfo = localResourceClient.getPathProgram()
        // "-1" stands for the version when no offline program matches the page.
        val version = programInfo?.version ?: "-1"
        // Only the first finish after a page start is reported, and reporting errors are
        // swallowed. The flag is set either way.
        if (!duWebView.reported) {
            runCatching {
                duWebView.reportOfflineLaunch(url, version, enableOffline)
            }
        }
        duWebView.reported = true
        localResourceClient.onPageFinished(resourceContext, url)
    }

    /**
     * Declared final, so every subclass sends the same crash event and report.
     */
    final override fun onRenderProcessGone(webViewController: WebViewWrapper, detail: RenderGoneInfo) {
        var url = webViewController.getUrl()
        val didCrash = detail.detail.didCrash()
        val rendererPriorityAtExit = detail.detail.rendererPriorityAtExit()
        val coreType = webViewController.getWebCoreType().toString()
        SecondaryTaskHolder.secondaryTask?.logError("onRenderProcessGone(url = $url, detail = { didCrash = $didCrash, rendererPriorityAtExit = $rendererPriorityAtExit })", null)
        val params = mutableMapOf<String, String>()
        // Event values are strings, so the boolean and the priority are turned into text. The URL
        // is left out when it is null or empty.
        params["didCrash"] = if (didCrash) "true" else "false"
        if (!url.isNullOrEmpty()) {
            params["url"] = url
        }
        params["rendererPriority"] = rendererPriorityAtExit.toString()
        params["coreType"] = coreType
        BM.app().sendEvent("app_webview_render_process_gone", params)
        // The URL and core type are read again for the final report, and "unknown" stands in for a
        // null URL.
        url = webViewController.getUrl()
        val currentCoreType = webViewController.getWebCoreType().toString()
        // 当前渲染进程被切
        PrimaryTaskHolder.primaryTask?.reportRenderException(url ?: "unknown", currentCoreType)
    }
}
