/*
 * Builds one string map describing how an H5 page loaded and logs it under the "h5" section. URL
 * parameters go in first, then intent extras, then flags read from the HTML cache, prefetch and
 * pre-render managers. Later puts overwrite earlier ones on the same key. Reading a launch
 * reporter also resets several of its counters, so each load reports only the counts gathered
 * since the previous report.
 */
package com.torveria.duapp.modules.web.util

import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.hybrid.HtmlCacheEnhancer
import com.torveria.duapp.hybrid.HtmlCacheManager
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.web.WebViewWrapper
import app.sytetia.OfflineLaunchReporter
import prefetch.H5PreFetchManager

object WebLoadReporter {

    /**
     * preRenderFlag only selects the event name, "pre_render_app_h5" instead of "app_h5".
     */
    @JvmStatic
    fun reportLoadPoint(
        params: Map<*, *>?,
        intentExtras: MutableMap<String, Any?>,
        webView: WebViewWrapper?,
        reporter: OfflineLaunchReporter?,
        url: String?,
        preRenderFlag: Boolean = false
    ) {
        val map = mutableMapOf<String, String?>()

        //获取uri参数
        params?.let {
            // Keys and values are stringified, so a null key or value becomes the text "null".
            val xParams = it.map { currentEntry ->
                "${currentEntry.key}" to "${currentEntry.value}"
            }
            map.putAll(xParams)
        }

        // 获取intent 中的 Bundle
        val intentBundle = intentExtras.map { currentEntry ->
            currentEntry.key to "${currentEntry.value}"
        }

        val activityEntry = intentExtras.containsKey("point_entry_source_type")

        // Intent extras are added after URL parameters, so an extra with the same key replaces the
        // parameter's value.
        map.putAll(
            intentBundle
        )

        //是否活动入口
        map["point_is_activity_entry"] = if (activityEntry) "1" else "0"
        //是否并发加载
        map["point_is_concurrent"] = if(HtmlCacheManager.getInstance().isConcurrentLoad(url)) "1" else "0"

        //是否拉取过动态代码块
        var preLoadRecord = HtmlCacheManager.getInstance().getPreloadRecord(url)
        // Defaults to "0"; nothing in this method writes another value to it.
        map["point_block_cost"] = "0"
        // A preload record is reported once and then removed, so a reload of the same URL reports
        // no download cost.
        if (preLoadRecord != null){
            //如果获取动态代码超时
            if(HtmlCacheManager.GET_PRELOAD_HTML_TIMEOUT == preLoadRecord.status && HtmlCacheManager.getInstance().getProgramsInfo() != null){
                // Written only when the record's status is the timeout status and program info is
                // available.
                map["point_block_timeout"] = HtmlCacheManager.getInstance().getProgramsInfo().preRequestTimeout.toString()
            }
            //拉取动态代码费时
            map["point_html_download_cost"] = preLoadRecord.costTime?.toString()
            // 防止多次加载时页面加载埋点被多次触发
            HtmlCacheManager.getInstance().removePreloadRecord(url)
        }

        // 如果埋点参数中没有url，用真实拼接的url
        if(!map.containsKey("url")){
            // A "url" from the parameters or extras takes precedence over the url argument.
            map["url"] = url
        }

        // 需要补齐下离线请求所有请求数
        if(reporter != null){

            map["offline_number"] = reporter.offlineNumber.get().toString()
            map["offline_request"] = reporter.offlineRequests.joinToString()
            // onlineCount is the sum of plain and filtered online requests, for example 5 + 2
            // gives "7".
            map["onlineCount"] = (reporter.onlineNumber.get() + reporter.onlineFilterNumber.get()).toString()
            map["online_number_filter_track"] = reporter.onlineFilterNumber.get().toString()
            //预加载离线命中的数量
            map["point_preload_offline_count"] = reporter.preloadOfflineCount.get().toString()
            //是否完整的统计数据
            map["isFinish"] = if(reporter.reported) "1" else "0"

            // These counters are reset after being read; hasClearData is set to true only if it is
            // still false.
            reporter.onlineFilterNumber.set(0)
            reporter.onlineNumber.set(0)
            reporter.offlineNumber.set(0)
            reporter.onlineRequests.clear()
            reporter.hasClearData.compareAndSet(false, true)
        }

        //加载是否命中本地html
        map["point_is_cache"] = if(HtmlCacheManager.getInstance().isLoadLocalHtml(url)) "1" else "0"

        // 时间差
        BaseApplication.getInstance()?.let {
            // Milliseconds since the application's recorded start time, skipped when no
            // application instance exists.
            map["time_between_launch"] =
                (System.currentTimeMillis() - it.appStartTime).toString()
        }

        // A WebView that cannot go back is reported as a first load.
        webView?.let {
            //是否第一次加载
            map["point_is_first_load"] = if (it.canGoBack()) "0" else "1"
            //web engine
            map["web_engine"] = it.getWebCoreType().toString()
        }

        //是否接口预拉取
        var isPreloadApi = "0"

        val preFetchManager = H5PreFetchManager.getInstance()
        // Prefetch counts only when prefetching is enabled, the url is non-null and at least one
        // configured entry matches the url.
        if (preFetchManager.enabled && url != null) {
            preFetchManager.webConfigs?.let {
                if (it.isNotEmpty()) {
                    val any: Boolean = it.any { web ->
                        val urlMatch = H5PreFetchManager.urlMatches(web.url, url)
                        return@any urlMatch
                    }
                    if (any) {
                        isPreloadApi = "1"
                    }
                }
            }
        }
        map["point_is_preload_api"] = isPreloadApi

        //是否命中预渲染灰度实验
        val isPreRender = HtmlCacheEnhancer.getInstance().isPreRenderEnable(url)
        map["point_is_pre_render_flag"] = if(isPreRender) "1" else "0"

        val isPreLoadFlag = HtmlCacheEnhancer.getInstance().isEnable
        map["point_is_preload_2_flag"] = if(isPreLoadFlag) "1" else "0"

        val isPreLoadPage = HtmlCacheEnhancer.getInstance().isPreloadEnable(url)
        map["point_is_preload_2"] = if(isPreLoadPage) "1" else "0"

        //Code block 状态
        map["program_load_status"] = HtmlCacheManager.getInstance().getProgramLoadStatus().toString()
        // Every value is a string or null, with flags encoded as "1" or "0".
        BM.app().sectionType("h5").logMap(
            if(preRenderFlag) "pre_render_app_h5" else "app_h5",
            map
        )
    }
}
