/*
 * Builds Fresco drawee controllers for DuImageLoaderView and handles the events they produce.
 * `loadImage` either passes the work to a pipeline executor through ImageRequestRunnable or, on
 * the calling thread, turns the option URLs into a sized main URL and an optional low-res URL,
 * builds the request and a CallerContextEntity, and assigns the built controller to the view.
 * MainHandler does the last step of a background build on the main looper: it gets a LoadAsyncData
 * message with what 1, sets the listener and old controller, builds, and assigns.
 * FrescoControllerListener holds the view weakly and tracks request ids that are still pending and
 * animatables that it did not start. It forwards each event to the ViewLoadListener and to every
 * ApmRequestListener in the pipeline. The shared flag `options.apmEnabled` turns off later failure
 * callbacks and bitmap callbacks once one of them has run.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.debug.DebugControllerOverlayDrawable
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.producers.ApmRequestListener
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.BackgroundTaskRunnable
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.R
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.ApngDrawable
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.AnimatedDrawable
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.DuAnimationBitmapBackend
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.ViewLoadListener
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import app.uri.CdnUrlConverterOptions
import app.uri.ImageUrlConverter
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import kotlin.math.abs

class FrescoViewLoader {
    /**
     * Bound to the main looper so MainHandler.handleMessage runs on the UI thread, where
     * `view.controller` may be assigned.
     */
    val mainHandler = MainHandler(Looper.getMainLooper())

    /**
     * When `asyncLoad` is set, everything is handed to ImageRequestRunnable and this method
     * returns at once. Otherwise the controller is built and assigned on the calling thread, so
     * that thread must be one where the view may be changed.
     */
    fun loadImage(view: DuImageLoaderView, listener: ViewLoadListener) {
        if (DuImageGlobalConfig.asyncLoad) {
            ExecutorHolder.chooseExecutor().execute(ImageRequestRunnable(view, this, listener))
        } else {
            val options = view.options
            val forceOriginalUrl = options.forceOriginalUrl
            // An explicit `options.size` overrides the measured size. If there is no size and the
            // view has not been measured, both values are 0 and checkImageResizeEmpty reports
            // them. Example: size null and measured 300x0 gives width 300 and height 0, which is
            // not reported.
            val width = options.size?.let {
                it.width
            } ?: view.measuredWidth
            val height = options.size?.let {
                it.height
            } ?: view.measuredHeight
            // True only when neither a fixed size nor `forceOriginalUrl` is set. It is passed to
            // buildUrl for both URLs.
            val readSize = options.size == null && !options.forceOriginalUrl
            checkImageResizeEmpty(width, height, options)
            // The main URL comes from `options.url` and the low-res URL from `options.cacheKey`.
            // Both use the same size and flags, but each has its own converter options. Only the
            // low-res call carries `lowResOption`.
            val mainUrl = ImageUrlConverter.buildUrl(
                options.url, width, height, readSize, forceOriginalUrl, options.enabled,
                CdnUrlConverterOptions(options.cacheKeyPrefix, 3, false, false)
            )
            var smallUrl: String? = ImageUrlConverter.buildUrl(
                options.cacheKey, width, height, readSize, forceOriginalUrl,
                options.enabled, CdnUrlConverterOptions(options.cacheKeyPrefix, 1, options.lowResOption, false)
            )
            // Stored on the options before the request is built, so later readers of the options
            // see the converted URL, not the raw one.
            view.options.realUrl = mainUrl
            //生成请求
            val request = FrescoRequests.buildRequest(
                mainUrl, view.options,
                view.measuredWidth, view.measuredHeight
            )
            //生成自定义参数
            val contextEntity = CallerContextEntity(
                view.context?.javaClass?.canonicalName ?: "",
                mainUrl, FrescoRequests.getBackupUriString(request),
                view.options.exception, view.options.apmCallback != null
            )
            // The view is held weakly so the controller listener does not keep it alive. Each
            // callback re-reads the reference and stops when it has been collected.
            val callback = FrescoControllerListener(
                WeakReference(view), contextEntity, mainUrl,
                listener
            )
            // Auto-play is off so that onFinalImageSet alone decides, through `options.autoPlay`,
            // whether an animation starts. Tap-to-retry is enabled only when an error drawable
            // exists. The old controller is passed so the builder can reuse it.
            val builder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setCallerContext(contextEntity)
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(view.options.errorDrawable != null)
                .setImageRequest(request)
                .setOldController(view.controller)
                .setImageOriginListener(callback)
                .setControllerListener(callback)
            // A low-res request is attached only when the cache-key URL is non-empty and differs
            // from mainUrl. Otherwise the same image would be requested twice.
            smallUrl = if (!smallUrl.isNullOrEmpty() && mainUrl != smallUrl) {
                smallUrl
            } else {
                null
            }
            if (smallUrl != null) {
                builder.setLowResImageRequest(
                    FrescoRequests.buildRequest(
                        smallUrl, view.options, view.measuredWidth, view.measuredHeight
                    )
                )
            }

            // Assigning the controller to the view starts the request lifecycle, which
            // FrescoControllerListener observes from onSubmit onward.
            val controller = builder.build()
            view.controller = controller
            // The debug overlay is switched only for PipelineDraweeController instances and only
            // while debug mode is on.
            if (DuImageGlobalConfig.debugState.debugEnabled && controller is PipelineDraweeController) {
                controller.setDrawDebugOverlay(DuImageGlobalConfig.isDebugOverlayEnabled())
            }

        }
    }

    /**
     * Chooses between the background and lightweight background executors of DuImage's pipeline
     * config, based on `useBackgroundExecutor`. The same choice is used for async loads and for
     * large-animation reports.
     */
    object ExecutorHolder {
        @JvmStatic
        fun chooseExecutor(): Executor {
            return if (DuImageGlobalConfig.useBackgroundExecutor) {
                DuImage.getPipelineConfig().executorSupplier.forBackgroundTasks()
            } else {
                DuImage.getPipelineConfig().executorSupplier.forLightweightBackgroundTasks()
            }
        }
    }

    /**
     * Message payload for MainHandler. It carries a builder prepared off the main thread and a
     * weak view reference, so a queued message does not keep the view alive.
     */
    data class LoadAsyncData(
        val viewRef: WeakReference<DuImageLoaderView>,
        val builder: PipelineDraweeControllerBuilder,
        val listener: FrescoControllerListener
    ) {
        override fun toString(): String {
            return "LoadAsyncData(view=$viewRef, builder=$builder, lister=$listener)"
        }
    }

    class MainHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages with what 1 are handled, and their `obj` must be a LoadAsyncData or
            // the cast throws. The old controller is read here, on the main thread just before
            // build, so it is the view's controller at the moment of assignment. The message is
            // dropped if the view has been collected.
            if (msg.what == 1) {
                val data = msg.obj as LoadAsyncData
                val builder = data.builder
                val view = data.viewRef.get() ?: return
                builder.setControllerListener(data.listener)
                builder.setOldController(view.controller)

                val controller = builder.build()
                view.controller = controller
                if (DuImageGlobalConfig.debugState.debugEnabled && controller is PipelineDraweeController) {
                    controller.setDrawDebugOverlay(DuImageGlobalConfig.isDebugOverlayEnabled())
                }
            }
        }
    }

    /**
     * Listens to a single controller's events. It also receives image-origin events because
     * loadImage registers it as both listeners.
     */
    class FrescoControllerListener(
        val viewRef: WeakReference<DuImageLoaderView>,
        @JvmField val callerContext: CallerContextEntity,
        @JvmField val url: String,
        listener: ViewLoadListener
    ) : ControllerListener<Any?>, ImageOriginListener {
        /**
         * The ViewLoadListener is assumed to be a LoadListener<String> that receives controller
         * ids. A null id reaches onStart and onSuccess as an empty string, but reaches onFailure
         * as the text "null".
         */
        @Suppress("UNCHECKED_CAST")
        val callback: LoadListener<String> = listener as LoadListener<String>
        /**
         * Animatables that were not running when the final image was set, keyed by controller id.
         * onRelease stops and removes them.
         */
        val animatables = LinkedHashMap<String, Animatable>()
        /**
         * Ids that were submitted but have had no success or failure yet. Example: if "a" is
         * submitted and released before any result, onRelease calls onFailure("a") and reports
         * isFail true to APM.
         */
        val pendingIds = LinkedHashSet<String?>()

        override fun onSubmit(id: String?, callerContext: Any?) {
            if (DuImageGlobalConfig.logSubmitAsWarning) {
                FLog.w("FrescoViewLoader", "onSubmit ID=$id  => $url ")
            } else {
                FLog.d("FrescoViewLoader", "onSubmit ID=$id  => $url ")
            }
            callback.onStart(id ?: "")
            pendingIds.add(id)
            // APM listeners are told about the submit only when the caller context is the
            // CallerContextEntity built in loadImage. Other request listeners are skipped.
            if (callerContext is CallerContextEntity) {
                val listeners =
                    Fresco.getImagePipeline().config.requestListener2s
                //                在网络请求提交的时候增加requestId
                if (listeners != null) {
                    for (listener in listeners) {
                        if (listener is ApmRequestListener) {
                            listener.onSubmit(id, callerContext)
                        }
                    }
                }
            }
        }

        /**
         * Order: client callback, pending removal, log, APM listeners, then the configured failure
         * callbacks, which may be skipped if the view is hidden.
         */
        override fun onFailure(id: String?, throwable: Throwable?) {
            callback.onFailure(id.toString())
            pendingIds.remove(id)
            FLog.e("FrescoViewLoader", "onFailure  ID=$id   URL=$url   $throwable")
            notifyRequestFailure(id, throwable)
            dispatchFailureCallbacks(id, throwable)
        }

        /**
         * APM is notified before the view is needed, so the success is reported even if the view
         * has been collected.
         */
        override fun onFinalImageSet(id: String?, imageInfo: Any?, anim: Animatable?) {
            val info = imageInfo as ImageInfo?
            callback.onSuccess(id ?: "")
            pendingIds.remove(id)
            FLog.d(
                "FrescoViewLoader",
                "onSuccess  ID=$id => $url"
            )
            notifyRequestSuccess(id, false, info)
            val view = viewRef.get() ?: return
            val options = view.options ?: return
            val view1 = viewRef.get()
            // Runs only without a valid target size, with image info present, and with a visible
            // view. Example: a view laid out 600 wide with a 1200x800 image gets width 600,
            // wrap-content height and ratio 1.5. When neither side is over 1, the layout width
            // becomes the image width in pixels.
            if (view1 != null && view1.options.autoAspectRatio) {
                val fixedSize = view1.options.targetSize
                if ((fixedSize == null || !fixedSize.isValid) && info != null && view1.visibility == View.VISIBLE) {
                    if (view1.width > 1) {
                        view1.layoutParams.width = view1.width
                        view1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        view1.aspectRatio =
                            info.width / info.height.toFloat()
                    } else if (view1.height > 1) {
                        view1.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        view1.layoutParams.height = view1.height
                        view1.aspectRatio =
                            info.width / info.height.toFloat()
                    } else {
                        view1.layoutParams.width = info.width
                        view1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        view1.aspectRatio =
                            info.width / info.height.toFloat()
                    }
                }
            }

            // Only animations that are not running are set up here; the builder disables
            // auto-play, so a fresh result normally arrives stopped.
            if (anim != null && !anim.isRunning) {
                if (anim is AnimatedDrawable) {
                    val backend: DuAnimationBitmapBackend = anim.backend
                    // scheduleOversizedDecode is evaluated first and runs in every case. Its
                    // report and debug side effects happen even when `forceStopAnimation` would
                    // already stop the animation.
                    if (scheduleOversizedDecode(id, anim, backend.animationBackend.frameCount)
                        || DuImageGlobalConfig.forceStopAnimation
                    ) {
                        anim.ended = true
                    }
                    backend.imageUrl = this.url
                    anim.released = options.releaseOnDetach
                    anim.listener = AnimationStateCallback(options, anim)
                    // Resumes on the last frame index. Example: 10 frames gives frame 9, and the
                    // same index is written into `options.retryCount`.
                    if (options.showLastFrame) {
                        val frame = backend.animationBackend.frameCount - 1
                        anim.resumeFrame = frame
                        options.retryCount = frame
                    }

                    // For this drawable type the loop count is set whether or not auto-play is on.
                    // The APNG branch below sets it only when auto-play is on.
                    anim.loopCount = options.loopCount
                    if (options.autoPlay) {
                        anim.currentLoop = options.currentLoop
                        anim.start()
                    }
                } else if (anim is ApngDrawable) {
                    val url = options.url
                    FLog.d(
                        "FrescoViewLoader",
                        "APNGDrawable $imageInfo  $url"
                    )
                    if (scheduleOversizedDecode(
                            id, anim, anim.decoder.frames.size
                        ) || DuImageGlobalConfig.forceStopAnimation
                    ) {
                        anim.stopped = true
                    }
                    val frames = anim.decoder.frames
                    // Each decoded APNG frame buffer is tagged with the request URL.
                    for (frame in frames) {
                        frame.buffer.url = this.url
                    }
                    anim.scheduler = FrameCountCallback(options)
                    if (options.showLastFrame) {
                        options.retryCount = frames.size - 1
                    }
                    if (options.autoPlay) {
                        anim.currentLoop = options.currentLoop
                        anim.loopCount = options.loopCount
                        anim.start()
                    }
                } else if (anim is AnimatedDrawable2) {
                    val url = options.url
                    FLog.d(
                        "FrescoViewLoader",
                        "AnimatedDrawable2 $imageInfo  $url"
                    )
                    if (options.autoPlay) {
                        anim.start()
                    }
                    if (DuImageGlobalConfig.debugState.debugEnabled) {
                        throw RuntimeException("图片库异常，未能使用到图片库自定义动图流程，将影响全部动图播放场景,请检查三方组件引用Fresco和初始化逻辑")
                    }
                }
                // Tracked only when the id is non-null, so onRelease can stop the animation later.
                if (id != null) {
                    animatables[id] = anim
                }
            }
            // Once set, `apmEnabled` skips the size check and the bitmap callback. It is set after
            // a bitmap callback is queued and after failure dispatch, so later final images on the
            // same options do nothing here.
            if (options.apmEnabled) {
                return
            }
            if (info == null) {
                FLog.w("FrescoViewLoader", "return by imageInfo == null")
                return
            }
            val isAnimatedImage = info is CloseableAnimatedImage
            // Only static bitmaps are checked, and only when the view is measured above 1 on both
            // sides.
            if (info is CloseableBitmap) {
                val target = viewRef.get()
                if (target != null) {
                    if (target.measuredWidth > 1 && target.measuredHeight > 1) {
                        val imageWidthDiff = abs(target.measuredWidth - info.width)
                        val imageHeightDiff = abs(target.measuredHeight - info.height)
                        // Each difference is compared with half the matching measured side. Example: a
                        // 400x400 view and a 1200x1200 bitmap give diffs of 800 each, both > 200.
                        if (imageWidthDiff > 0.5 * target.measuredWidth && imageHeightDiff > 0.5 * target.measuredHeight) {
                            val size: Int = info.sizeInBytes
                            // The limit is `picMaxStaticSizeInMemory` in MiB. Example: with a
                            // limit of 5, it is 5,242,880 bytes, so a bitmap with sizeInBytes
                            // 5,760,000 is reported.
                            if (size > DuImageGlobalConfig.picMaxStaticSizeInMemory * 1024 * 1024) {
                                val report =
                                    mutableMapOf<String, Any?>()
                                report["url"] = this.url
                                // Integer division truncates, so 5,760,000 bytes appears as "5MB".
                                report["bitmapSize"] = "${(size / 1024 / 1024)}MB"
                                report["bitmapWidth"] = info.width.toString()
                                report["bitmapHeight"] = info.height.toString()
                                report["viewWidth"] = target.width.toString()
                                report["viewHeight"] = target.height.toString()
                                report["page"] = callerContext.page
                                report["forceOriginalUrl"] = target.options.forceOriginalUrl.toString()
                                report["callerStack"] = callerContext.callerStack?.let {
                                    it.stackTraceToString()
                                } ?: ""
                                DuBpm.report(DuBpm.Section.BigStaticImg, report, null, 12)
                                FLog.e(
                                    "FrescoViewLoader",
                                    "单张图太大啦，ID = $id, info: $report"
                                )
                                // In debug mode an oversized bitmap also replaces the view's
                                // placeholder with the library's own placeholder drawable.
                                if (DuImageGlobalConfig.debugState.debugEnabled) {
                                    val placeholderDrawable =
                                        target.context.getDrawable(R.drawable.duimage_placeholder)
                                    if (placeholderDrawable != null) {
                                        DuImageLoaderView.run { target.setPlaceholder(placeholderDrawable) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // `bitmapCallback` takes precedence over `bitmapConsumer`. The copy runs on Fresco's
            // lightweight executor, and the flag is set as soon as the task is queued, so the same
            // options never queue it twice.
            val bitmapCallback = options.bitmapCallback ?: options.bitmapConsumer
            if (bitmapCallback != null) {
                lightweightExecutor().execute(CloneBitmapTask(info, options, this, id))
                options.apmEnabled = true
            }
        }

        /**
         * Estimates decoded memory as width times height times frames times 4 bytes. Example:
         * 500x500 with 60 frames is 60,000,000 bytes, above a 50 MiB limit of 52,428,800. It
         * returns true only when the estimate is over the limit and either `limitBigAnimation` is
         * set or the SDK is below O. Otherwise it only reports and returns false.
         */
        fun scheduleOversizedDecode(id: String?, anim: Drawable, frameCount: Int): Boolean {
            val frameWidth = anim.intrinsicWidth
            val frameHeight = anim.intrinsicHeight
            // Converting the width to Long first keeps the whole product in Long. totalSize is
            // clamped to Int.MAX_VALUE for the report.
            val totalBytes: Long = frameWidth.toLong() * frameHeight * frameCount * 4
            val totalSize: Int = totalBytes.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            var needDownscale = totalBytes > DuImageGlobalConfig.picMaxSizeInMemory * 1024L * 1024L
            // The overlay is reached by reflection on AbstractDraweeController's declared field
            // `mControllerOverlay`. If that field is absent, getDeclaredField throws
            // NoSuchFieldException, and the exception propagates out of onFinalImageSet.
            if (DuImageGlobalConfig.isDebugOverlayEnabled()) {
                val view = viewRef.get()
                if (view != null) {
                    val controller = view.controller
                    if (controller != null && controller is PipelineDraweeController) {
                        val controllerOverlay = AbstractDraweeController::class.java.getDeclaredField("mControllerOverlay")
                        controllerOverlay.isAccessible = true
                        val overlay = controllerOverlay[controller]
                        if (overlay != null && overlay is DebugControllerOverlayDrawable) {
                            overlay.setAnimationInfo(frameCount, view.options.loopCount)
                        }
                    }
                    if (DuImageGlobalConfig.debugState.debugEnabled) {
                        // Reached only when the debug overlay and debug mode are both on. This
                        // comparison uses the clamped Int size against an Int limit.
                        if (totalSize > DuImageGlobalConfig.picMaxSizeInMemory * 1024 * 1024) {
                            val placeholderDrawable =
                                view.context.getDrawable(R.drawable.duimage_placeholder)
                            if (placeholderDrawable != null) {
                                DuImageLoaderView.run { view.setPlaceholder(placeholderDrawable) }
                            }
                        }
                    }
                }
            }
            // The report task is queued whenever the limit is exceeded, even when the method ends
            // up returning false.
            if (needDownscale) {
                ExecutorHolder.chooseExecutor().execute(
                    BigAnimationReportTask(
                        totalSize,
                        anim,
                        frameCount,
                        this,
                        id
                    )
                )
                needDownscale = DuImageGlobalConfig.limitBigAnimation || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            }
            return needDownscale
        }


        /**
         * Stops and forgets a tracked animation, then counts a still-pending id as a failure both
         * for the client and for APM.
         */
        override fun onRelease(id: String?) {
            FLog.d(
                "FrescoViewLoader",
                "onRelease  ID=$id   URL=$url   "
            )
            var drawable: Animatable? = null
            if (id != null && animatables[id] != null) {
                drawable = animatables[id]
                if (drawable != null && drawable.isRunning) {
                    drawable.stop()
                }
                animatables.remove(id)
            }
            // LinkedHashSet.remove returns true only if the id was still present, that is, if no
            // success or failure arrived first.
            val isFail = pendingIds.remove(id)
            if (isFail) {
                callback.onFailure(id.toString())
            }
            val listeners =
                Fresco.getImagePipeline().config.requestListener2s
            if (listeners != null) {
                for (listener in listeners) {
                    if (listener is ApmRequestListener) {
                        listener.onImageRelease(id, callerContext, isFail)
                    }
                }
            }
        }

        /**
         * Only the image origin is forwarded to APM listeners. The success flag and producer name
         * are not passed on.
         */
        override fun onImageLoaded(id: String?, imageOrigin: Int, successful: Boolean, ultimateProducerName: String?) {
            val listeners =
                Fresco.getImagePipeline().config.requestListener2s
            if (listeners != null) {
                for (listener in listeners) {
                    if (listener is ApmRequestListener) {
                        listener.onImageLoaded(id, callerContext, imageOrigin)
                    }
                }
            }
        }

        fun onProducerLoaded(id: String?, producerName: String?, extra: String?) {
        }

        /**
         * Removing the id here means a release after a low-res image is not counted as a failure.
         * Aspect ratio, animation setup and size checks run only for the final image.
         */
        override fun onIntermediateImageSet(id: String?, imageInfo: Any?) {
            callback.onSuccess(id ?: "")
            pendingIds.remove(id)
            FLog.d(
                "FrescoViewLoader",
                "onSuccessIntermediate  ID=$id  =>$url"
            )
            notifyRequestSuccess(id, true, imageInfo as ImageInfo?)
        }

        /**
         * An intermediate failure is logged and reported to APM listeners. The configured failure
         * callbacks run only for a final failure.
         */
        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
            // Removing the id stops a later onRelease from reporting this request as failed a
            // second time.
            callback.onFailure(id.toString())
            pendingIds.remove(id)
            FLog.d(
                "FrescoViewLoader",
                "onIntermediateImageFailed  ID=$id  URL=$url   $throwable"
            )
            notifyRequestFailure(id, throwable)
        }

        /**
         * 通知配置中的失败回调，并在后台上报失败信息
         */
        fun dispatchFailureCallbacks(id: String?, throwable: Throwable?) {
            // Returns early when the view is collected, hidden, detached, or already handled. Each
            // callback gets its own Throwable wrapping the URL. If one throws, the callbacks after
            // it are skipped and control moves to the catch block.
            val context = callerContext
            val view = viewRef.get() ?: return
            if (view.visibility != View.VISIBLE || !view.isAttachedToWindow || !view.attached) {
                //如果控件不显示，根本不执行，减少点次数
                return
            }
            val options = view.options
            if (options.apmEnabled) {
                //不重复回调
                return
            }
            try {
                options.callback?.onError(Throwable("图片加载失败  url:$url", throwable))
                options.failureCallback?.invoke(Throwable("图片加载失败  url:$url", throwable))
                options.failureConsumer?.accept(Throwable("图片加载失败  url:$url", throwable))
            } catch (e: Throwable) {
                try {
                    FLog.e(
                        "FrescoViewLoader",
                        "图片失败回调处理异常,url=$url,ID=$id\n" + context.callerStack
                    )
                } catch (t: Throwable) {
                    FLog.e(
                        "FrescoViewLoader",
                        "图片 $url 加载失败  ${context.page} \n $throwable "
                    )
                    lightweightExecutor().execute(
                        BackgroundTaskRunnable(
                            1,
                            throwable,
                            this
                        )
                    )
                    throw t
                }
                FLog.e(
                    "FrescoViewLoader",
                    "图片 $url 加载失败  ${context.page} \n $throwable "
                )
                lightweightExecutor().execute(
                    BackgroundTaskRunnable(
                        1,
                        throwable,
                        this
                    )
                )
                options.apmEnabled = true //已经处理不需再次处理
                return
            }
            FLog.e(
                "FrescoViewLoader",
                "图片 $url 加载失败  ${context.page} \n $throwable "
            )
            lightweightExecutor().execute(
                BackgroundTaskRunnable(
                    1,
                    throwable,
                    this
                )
            )
            options.apmEnabled = true //已经处理不需再次处理
        }

        /**
         * When the view has been collected, APM receives default DuDrawableOptions, a size of 0x0
         * and an empty extras map.
         */
        fun notifyRequestSuccess(
            id: String?,
            fromIntermediateResult: Boolean,
            imageInfo: ImageInfo?
        ) {
            val view = viewRef.get()
            val options = view?.options ?: DuDrawableOptions()
            val width = view?.measuredWidth ?: 0
            val height = view?.measuredHeight ?: 0
            val listeners =
                Fresco.getImagePipeline().config.requestListener2s
            if (listeners != null) {
                for (listener in listeners) {
                    if (listener is ApmRequestListener) {
                        listener.onFinalImageSet(
                            id, fromIntermediateResult, callerContext, imageInfo, width, height,
                            options.apmCallback, options.extras ?: HashMap(), options.apmEnabled
                        )
                    }
                }
            }
        }

        /**
         * The view and its options are looked up again for each APM listener, so a view collected
         * partway through gives later listeners the defaults.
         */
        fun notifyRequestFailure(id: String?, throwable: Throwable?) {
            val listeners =
                Fresco.getImagePipeline().config.requestListener2s
            if (listeners != null) {
                for (listener in listeners) {
                    if (listener is ApmRequestListener) {
                        val view = viewRef.get()
                        val options = view?.options ?: DuDrawableOptions()
                        listener.onImageFailed(
                            id, callerContext, throwable,
                            options.apmCallback, options.apmEnabled
                        )
                    }
                }
            }
        }

        companion object {
            @JvmStatic
            fun lightweightExecutor(): Executor {
                return Fresco.getImagePipeline().config.executorSupplier
                    .forLightweightBackgroundTasks()
            }
        }
    }

    companion object {
        @JvmStatic
        fun checkImageResizeEmpty(
            width: Int,
            height: Int,
            options: DuDrawableOptions
        ) {
            if (width <= 0 && height <= 0) {
                try {
                    val info =
                        LinkedHashMap<String, Any?>()
                    info["url"] = options.url
                    info["viewWidth"] = width.toString()
                    info["viewHeight"] = height.toString()
                    info["stack"] = options.getStackTraceString()
                    DuBpm.report(DuBpm.Section.NoSizeImage, info, null, 12)
                } catch (ex: Exception) {
                    FLog.w("checkImageResizeEmpty", ex.localizedMessage)
                }
            }
        }
    }

}
