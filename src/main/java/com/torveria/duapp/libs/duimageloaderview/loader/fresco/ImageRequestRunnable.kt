/*
 * Builds one Fresco drawee controller for a DuImageLoaderView and hands it to FrescoViewLoader's
 * mainHandler. It reads the view's options and picks a target size. It converts both the main URL
 * and the cache-key URL through ImageUrlConverter, then builds the main request and an optional
 * low-res request. These go into a LoadAsyncData message together with a FrescoControllerListener,
 * so the handler can finish the load.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco

import android.os.Message
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.ViewLoadListener
import app.uri.CdnUrlConverterOptions
import app.uri.ImageUrlConverter
import java.lang.ref.WeakReference

internal class ImageRequestRunnable(
    private val loaderView: DuImageLoaderView,
    private val handler: FrescoViewLoader,
    factory: ViewLoadListener,
) : Runnable {
    private val factory: LoadListener<*> = factory

    override fun run() {
        val view = loaderView
        val options = view.options()
        val isLocal = view.isLocalUrl()
        val size = options.size
        // An explicit options.size wins. Otherwise the measured size is used, which is 0 if the
        // view has not been measured yet.
        val width: Int = size?.width ?: view.measuredWidth
        val height: Int = size?.height ?: view.measuredHeight
        // Scaling is requested only for a remote URL with no explicit size. A network URL with
        // size null gives true; a local URL gives false either way.
        val isFixSize: Boolean = !isLocal && size == null
        FrescoViewLoader.checkImageResizeEmpty(width, height, options)

        // 主链接
        val url = ImageUrlConverter.buildUrl(
            url = options.url,
            normalize = options.enabled,
            width = width, height = height,
            scale = isFixSize,
            urlGetUseScale = isLocal,
            options = CdnUrlConverterOptions(options.cacheKeyPrefix, 3, false, false)
        )

        // 缓存 key 对应的链接
        val keyUrl = ImageUrlConverter.buildUrl(
            url = options.cacheKey,
            normalize = options.enabled,
            width = width, height = height,
            scale = isFixSize,
            urlGetUseScale = isLocal,
            options = CdnUrlConverterOptions(options.cacheKeyPrefix, 1, options.lowResOption, false)
        )

        // Overwrites whatever realUrl held with the converted main URL.
        options.realUrl = url

        // The request receives the view's measured size, not the width and height chosen above.
        val realRequest: ImageRequest =
            FrescoRequests.buildRequest(
                url,
                options,
                view.measuredWidth,
                view.measuredHeight
            )

        // Canonical name of the Context's class. It is an empty string when the class has none, as
        // with anonymous classes.
        val callerContext =
            view.context.javaClass.canonicalName.orEmpty()

        // The backup URL is read from the built request, so realRequest must exist before this
        // entity is created.
        val callerContextEntity = CallerContextEntity(
            page = callerContext,
            requestUrl = url,
            backupUrl = FrescoRequests.getBackupUriString(realRequest),
            callerStack = options.exception,
            // 是否需要记录请求
            mRecodeRequest = options.apmCallback != null
        )

        // Tap-to-retry is on only when an error drawable is set. Because retainImageOnFailure is
        // true, the last image stays visible after a failure.
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(false)
            .setCallerContext(callerContextEntity)
            .setRetainImageOnFailure(true)
            .setTapToRetryEnabled(options.errorDrawable != null)
            .setImageRequest(realRequest)

        // key 链接非空且与主链接不同时作为低分辨率图
        val lowResUrl = if (keyUrl.isNotEmpty() && url != keyUrl) {
            keyUrl
        } else null
        // If the key URL is empty or equal to url, lowResUrl is null and no low-res request is
        // set.
        lowResUrl?.let {
            controller.setLowResImageRequest(
                FrescoRequests.buildRequest(
                    it,
                    options,
                    view.measuredWidth,
                    view.measuredHeight
                )
            )
        }

        // 交给 handler 的主线程 Handler 完成加载
        val msg = Message.obtain()
        // The value 1 in what, plus the LoadAsyncData payload, is what mainHandler receives. The
        // view is held only weakly, both in the payload and in the listener.
        msg.what = 1
        msg.obj = FrescoViewLoader.LoadAsyncData(
            viewRef = WeakReference(view),
            builder = controller,
            listener = FrescoViewLoader.FrescoControllerListener(
                WeakReference(view),
                callerContextEntity,
                url,
                factory as ViewLoadListener
            )
        )
        // Putting the message at the front of the queue makes this load run ahead of messages
        // already waiting on mainHandler.
        handler.mainHandler.sendMessageAtFrontOfQueue(msg)
    }

}
