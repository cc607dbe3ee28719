/*
 * Binds one activity to a shared engine host and a lazily created surface, and forwards the
 * activity's lifecycle events to both. The constructor picks the host from the global engine cache
 * by appKey. It creates a host when none is cached and, once the cache reaches a size threshold,
 * evicts one host held by a single reference. startSurface must run to create and start the
 * surface. onDestroy tears the surface down through destroySurface, then notifies the host and
 * unregisters the component callbacks added in the constructor.
 */
package com.torveria.duapp.hawk.runtime

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.hawk.common.HawkSurface
import action.AppLogBridge
import app.view.EmbeddedPage

open class HawkDelegate(val activity: FragmentActivity, val arguments: Bundle) : LifecycleObserver {
    val host: HawkHost
    var surface: EmbeddedPage? = null
    val isCardView: Boolean
    var surfaceDestroyed: Boolean = false
    private val componentCallbacks = EmptyComponentCallbacks()

    init {
        val params = arguments
        val appKey = params.getString("appKey") ?: ""
        val viewType = arguments.getString("viewType")
        this.isCardView = viewType ?: "" == "card"
        val applicationContext = activity.applicationContext
        val cache = HawkApplication.engineCache
        // engineCache is access-ordered, so this lookup also moves an existing entry to the
        // most-recently-used end.
        var cachedHost: HawkHost? = cache[appKey]
        if (cachedHost == null) {
            val newHost = HawkHostImpl(applicationContext, appKey)
            cachedHost = newHost
            // Only a newly created host has its reference count raised here; a cached host is
            // reused as is.
            val refCount = newHost.refCount
            refCount.incrementAndGet()
            AppLogBridge.logInfo("HawkHost", "\u5f15\u7528\u8ba1\u6570+1 \u5f53\u524d\u5f15\u7528\u6570\uff1a" + refCount.get())
            AppLogBridge.logInfo(
                "HawkApplication",
                "\u68c0\u67e5host\uff0c\u5f53\u524d\u5df2\u7ecf\u6709" + cache.size +
                    "\u4e2a\u6b63\u5728\u8fd0\u884c\u7684\u5f15\u64ce"
            )
            // Once enough engines are running, release the first one held by a single reference
            if (cache.size >= 3) {
                AppLogBridge.logInfo(
                    "HawkApplication",
                    "\u68c0\u67e5host\uff0c\u8fbe\u5230\u9608\u503c\uff0c\u68c0\u67e5\u53ef\u91ca\u653e\u5f15\u64ce"
                )
                // The scan runs in access order, so the least recently used host with exactly one
                // reference is chosen; e.g. with hosts A, B, C holding 2, 1, 1 references, B is
                // removed and released.
                var releasableKey = ""
                var releasableHost: HawkHostImpl? = null
                for ((key, value) in cache) {
                    if (value.refCount.get() == 1) {
                        AppLogBridge.logInfo(
                            "HawkApplication",
                            "\u68c0\u67e5host\uff0c\u5bfb\u627e\u5230\u53ef\u91ca\u653e\u5f15\u64ce key\uff1a" + key
                        )
                        releasableKey = key
                        releasableHost = value
                        break
                    }
                }
                // Removal happens before the new host is inserted, so when a candidate is found
                // the cache size stays the same; when none qualifies, the cache grows by one.
                if (releasableHost != null) cache.remove(releasableKey)
                releasableHost?.releaseReference()
            }
            // Only new hosts are stored here; the 100-entry cap in engineCache still applies on
            // this insert.
            cache[appKey] = newHost
        }
        host = cachedHost
        // Registration makes the annotated methods below receive this activity's lifecycle events.
        activity.lifecycle.addObserver(this)
        // 注册空实现的 ComponentCallbacks
        activity.application.registerComponentCallbacks(componentCallbacks)
    }

    /**
     * 销毁 surface
     * 防止重复销毁和空指针异常
     */
    fun destroySurface() {
        // surfaceDestroyed is set only after both casts pass, so an early skip for a null surface
        // or another host type leaves a later call free to retry.
        if (surfaceDestroyed) {
            AppLogBridge.logWarning("HawkDelegate", "Surface already destroyed, skip")
            return
        }
        val surface = surface as? HawkSurface
        if (surface == null) {
            AppLogBridge.logWarning("HawkDelegate", "Surface is null, skip destroy")
            return
        }
        val host = host as? HawkHostImpl
        if (host == null) {
            AppLogBridge.logWarning("HawkDelegate", "Host is null, skip destroy")
            return
        }
        
        // The flag is set before the try, so a failure partway through still blocks any second
        // attempt; nothing in this class clears it.
        surfaceDestroyed = true
        try {
            // The order is detach from the host, stop the surface, then drop the lifecycle
            // observer; an exception skips the remaining steps and is only logged.
            host.detachSurface2(surface)
            surface.stop()
            activity.lifecycle.removeObserver(this)
            AppLogBridge.logDebug("HawkDelegate", "Surface destroyed successfully, surfaceId=${surface.surfaceID}")
        } catch (e: Exception) {
            AppLogBridge.logError("HawkDelegate", "Failed to destroy surface: ${e.message}")
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        AppLogBridge.logDebug("HawkDelegate", "onCreate")
        host.onActivityCreate(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {
        // Surface teardown runs first, and it also removes this observer, before the host is told
        // of the destroy.
        destroySurface()
        AppLogBridge.logDebug("HawkDelegate", "onDestroy")
        host.onActivityDestroy(activity)
        // Pairs the registration in the constructor, so the application stops holding the
        // callbacks object.
        activity.application.unregisterComponentCallbacks(componentCallbacks)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AppLogBridge.logDebug("HawkDelegate", "onPause")
        host.onActivityPause()
        // The surface is paused here whatever the view type.
        surface?.onPause()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        AppLogBridge.logDebug("HawkDelegate", "onResume")
        host.onActivityResume(activity)

        // Card views leave their surface untouched on resume; other surfaces resume after the
        // host.
        if (!this.isCardView) {
            surface?.onResume()
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        AppLogBridge.logDebug("HawkDelegate", "onStart")
        host.onActivityStart(activity)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        AppLogBridge.logDebug("HawkDelegate", "onStop")
        host.onActivityStop(activity)
    }

    companion object {
        @JvmStatic
        fun startSurface(delegate: HawkDelegate) {
            (delegate.surface ?: delegate.host.createSurface(delegate.activity, delegate.arguments).also {
                delegate.surface = it
            }).start()
        }
    }

    /**
     * 空实现的 ComponentCallbacks
     */
    class EmptyComponentCallbacks : ComponentCallbacks {
        /**
         * Both callbacks are no-ops, so registering them changes nothing beyond the application
         * holding a reference to this object.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            // do nothing
        }
        override fun onLowMemory() {
            // do nothing
        }
    }
}
