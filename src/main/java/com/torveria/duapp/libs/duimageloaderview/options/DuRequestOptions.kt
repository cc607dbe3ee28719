package com.torveria.duapp.libs.duimageloaderview.options

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadFactory
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.PreLoadEnqueueTask
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 单次请求级配置（与 [DuImageOptions] 配合）。
 */
class DuRequestOptions : DuImageOptions<DuRequestOptions>() {

    @JvmField
    var viewRef: WeakReference<View>? = null
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    var retryCount2: Int = 0

    /** A download only, to fill the disk cache (DuImage.getCacheFile). */
    var isPrefetch = false

    /** Where load() was called from; the preload reports it with its caller context. */
    @JvmField
    var callerStack: Throwable? = null

    var contextRef: WeakReference<Context>? = null

    @JvmField
    val listeners = CopyOnWriteArraySet<Any>()

    /** The urls of the request: [listeners] holds them (DuImage.createOptions adds the url there). */
    val urls: MutableSet<Any>
        get() = listeners

    @JvmField
    var priorityType: PriorityType = PriorityType.LIFO

    @JvmField
    val cacheKey: String = ""

    val cancelCallback: Callback2 = NoOpCallback()

    @JvmField
    val pendingUrls: MutableSet<String> = CopyOnWriteArraySet()

    /** The urls are converted for the CDN (ImageUrlConverter's normalize step) before loading. */
    @JvmField
    var urlConvertEnabled = true

    /** A request that carries a tag is recorded with its caller context. */
    @JvmField
    var tag: Any? = null

    /**
     * 记录调用栈后在主线程把请求交给分发器。
     */
    fun load() {
        // Until DuImage is initialized the request is dropped without any callback.
        if (DuImage.isInitialized()) {
            // The stack is captured here, on the caller's thread, because after the hop to the
            // main thread it would only show the executor.
            callerStack = Throwable()
            val dispatcher = LoadFactory.instance.value.requestDispatcher
            // This executor runs the task inline when already on the main thread and posts it to
            // the main looper otherwise.
            UiThreadImmediateExecutorService.getInstance().execute(PreLoadEnqueueTask(0, this, dispatcher))
        }
    }

    /**
     * Loads the image into the cache only, as a prefetch.
     */
    fun preload() {
        isPrefetch = true
        listeners.forEach { url -> if (url is String) DuImageGlobalConfig.imageTarget?.prefetch(url) }
        load()
    }

    fun resolveOwner(): LifecycleOwner? {
        lifecycleOwner?.let { return it }
        return contextRef?.get() as? LifecycleOwner
    }

    enum class PriorityType {
        FIFO,
        LIFO,
        CUSTOM
    }

    interface Callback2 {
        fun run()
    }

    class NoOpCallback : Callback2 {
        override fun run() {
        }
    }
}
