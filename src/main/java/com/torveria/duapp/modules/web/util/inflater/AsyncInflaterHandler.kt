/*
 * Keeps per-name inflation state: views waiting to be used, a main-thread handler, weak links to a
 * context and a lifecycle owner, a map of soft-held views, futures and listeners. CachedViewFinder
 * reads that state from outside. It walks the map for entries under the string form of one layout
 * id and skips views that already have a parent or belong to another context. The first usable
 * view is removed from the map and returned. The lists and map are concurrent collections, so they
 * can be filled and read from different threads.
 */
package com.torveria.duapp.modules.web.util.inflater

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor
import app.debug.EnvFlags
import app.log2.AppLogger
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future

@RestrictTo(RestrictTo.Scope.LIBRARY)
class AsyncInflaterHandler(
    val name: String
) {

    val pendingViews = ArrayList<View>()

    init {
        // Reads the shared thread pool; the value is not kept
        val pool: ShadowThreadPoolExecutor = DuThreadPool.threadPool
    }

    /**
     * Built on first access and bound to the main looper, so anything posted through it runs on
     * the UI thread.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Held weakly so this handler never keeps the context alive; get() returns null once it is
     * collected.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Volatile so a reference written on one thread is seen by readers on others.
     */
    @Volatile
    var lifecycleOwnerRef: WeakReference<Any>? = null
    /**
     * Soft references let the GC clear views under memory pressure; a cleared entry yields null
     * and is passed over by findCachedView without being removed.
     */
    val viewCache = ConcurrentHashMap<String, SoftReference<View>>(32)
    /**
     * Copy-on-write lists give iterators a snapshot, so adding or removing during iteration never
     * throws.
     */
    val futures = CopyOnWriteArrayList<Future<List<View?>>>()
    val listeners = CopyOnWriteArrayList<(Context, List<() -> Unit>) -> Unit>()

    object CachedViewFinder {
        fun findCachedView(handler: AsyncInflaterHandler, container: ViewGroup): View? {
            val context = handler.contextRef?.get()

            // 遍历缓存查找匹配View
            var foundView: View? = null
            // The map's iterator is weakly consistent and supports remove, so a hit can be taken
            // out mid-scan without ConcurrentModificationException.
            val iterator = handler.viewCache.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.equals(R.layout.protocol_web_template.toString())) {
                    val cachedView = entry.value?.get()
                    if (cachedView != null) {
                        when {
                            // A view that still has a parent cannot be added to another ViewGroup;
                            // addView throws IllegalStateException, so such views are skipped.
                            cachedView.parent != null -> {
                                // View已被其他容器占用
                                if (EnvFlags.enabled) {
                                    AppLogger.tag("AsyncInflaterManager")
                                }
                            }

                            // Contexts are compared with equals; a view built for another context
                            // is left in the map.
                            cachedView.context != container.context -> {
                                // Context不兼容
                                if (EnvFlags.enabled) {
                                    AppLogger.tag("AsyncInflaterManager")
                                }
                            }

                            else -> {
                                // 命中缓存，从池中移除并返回
                                iterator.remove()
                                if (EnvFlags.enabled) {
                                    AppLogger.tag("AsyncInflaterManager")
                                }
                                foundView = cachedView
                                break
                            }
                        }
                    }
                }
            }

            // Reached with null when no key matched, every referent was cleared, or every
            // candidate was rejected.
            if (foundView == null && EnvFlags.enabled) {
                AppLogger.tag("AsyncInflaterManager")
            }
            return foundView
        }
    }

}
