/*
 * ARouter interceptor that runs on each navigation and hands the postcard on by calling
 * onContinue; no path calls onInterrupt. For product-detail paths it first reports whether the
 * postcard arrived with a router_trace_id. Then it puts the routed path into bridge destinations
 * and stamps a trace id if none is set. For RouterPreload destinations it reflectively calls a
 * static preload(Postcard). Reporting must run before stamping, or every report would read "1".
 */
package com.torveria.duapp.modules.du_mall_common.router.preload

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torveria.duapp.libs.bpm.BM
import java.lang.reflect.Modifier
import app.log2.AppLogger
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras
import com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity

@Interceptor(priority = Int.MAX_VALUE, name = "PreloadIntercept")
class PreloadInterceptor : IInterceptor {
    /**
     * Log tag for preload messages; it repeats the name given in the annotation.
     */
    private val interceptorName: String = "PreloadIntercept"

    /**
     * Needs no setup; all work happens per navigation in process.
     */
    override fun init(context: Context?) { }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.apply {
            // A null path becomes "", which matches no listed path, so nothing is reported.
            val currentPath = path ?: ""

            try {
                // Exact string match, so a path differing only by a trailing slash or suffix is
                // not counted.
                val isPage = currentPath in listOf(
                    "/product/ProductDetail",
                    "/product/ProductDetailPage",
                    "/product/ProductDetailV3",
                    "/product/ProductFloatingDetailV3",
                    "/product/ProductDetailV4",
                    "/product/ExhibitionDetailPage",
                )

                if (isPage) {
                    // 已带有路由追踪 id 时记为 "1"
                    val flag = if (extras.getLong("router_trace_id") != 0L) {
                        "1"
                    } else {
                        "0"
                    }

                    // Falls back to "" when the extra is absent or null; a non-String value fails
                    // the cast and lands in the catch below.
                    val sourceName = PostcardExtras.getExtra(this, "sourceName", null, String::class.java) as String? ?: ""
                    
                    BM.mall().report("mall_detail_preload_early", mapOf(
                        "early" to flag,
                        "sourceName" to sourceName,
                    ))
                }
            } catch (e: Exception) {
                // Reporting failures are printed and swallowed so they never stop the navigation.
                e.printStackTrace()
            }
        }
        postcard?.apply {
            // A bridge serves many paths with one activity: it reads the routed path from this extra.
            if (destination?.let { MallRNBridgeActivity::class.java.isAssignableFrom(it) } == true) withString("WMXdMXzP1i2XGpD9m", path)
            // getLong returns 0 for a missing key, so 0 means no trace id yet; preload also runs
            // only in this branch, so a postcard that already has an id is not preloaded again.
            if (extras.getLong("router_trace_id") == 0L) {
                // The stamp makes later checks on this postcard see a non-zero id.
                withLong("router_trace_id", System.currentTimeMillis())

                val tag = interceptorName
                val des = destination
                // Preload runs only for RouterPreload destinations. getMethod finds only
                // a public preload(Postcard), and it must be static because it is invoked with a
                // null receiver.
                if (des != null && RouterPreload::class.java.isAssignableFrom(des)) {
                    try {
                        // getMethod throws when no public preload(Postcard) exists; the catch
                        // below logs it and navigation goes on.
                        val method = des.getMethod("preload", Postcard::class.java)
                        if (!Modifier.isStatic(method.modifiers)) {
                            AppLogger.tag(tag).warn("des = ${path} please make preload static method")
                        } else {
                            // Cost is end minus start, e.g. 1000 and 1012 give 12ms; preload runs
                            // synchronously before onContinue.
                            val time = System.currentTimeMillis()
                            method.invoke(null, this)
                            AppLogger.tag(tag).info("des = ${path} invoke preload method suss, costTime = ${(System.currentTimeMillis() - time)}ms")
                        }
                    } catch (t: Throwable) {
                        // Exceptions thrown inside preload arrive wrapped in
                        // InvocationTargetException, whose message can be null here.
                        AppLogger.tag(tag).info("des = ${path} invoke preload method failed: ${t.message}")
                    }
                }
            }
        }
        // Hands on the postcard as received, null included.
        callback?.onContinue(postcard)
    }
}
