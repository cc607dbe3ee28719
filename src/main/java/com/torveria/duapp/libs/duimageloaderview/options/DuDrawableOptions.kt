package com.torveria.duapp.libs.duimageloaderview.options

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.CircleOutlineProvider
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.ViewLoadListener
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.SingleShotLoadTask
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.SingleShotLoadTaskAlt
import ralvitix.ViewDrawListener
import image.loader.EmptyImageListener
import image.loader.ImageCallback
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class DuDrawableOptions : DuImageOptions<DuDrawableOptions>() {
    var errorDrawable: Drawable? = null
    var overlayDrawable: Drawable? = null
    var cornerTopLeft = 0f
    var cornerTopRight = 0f
    var cornerBottomRight = 0f
    var cornerBottomLeft = 0f
    var cacheKey = ""
    @JvmField
    var callback: LoadCallback? = null
    @JvmField
    var url: String = ""
    @JvmField
    var controller: ImageCallback = EmptyImageListener()
    var targetSize: PixelSize? = null
    var viewRef: WeakReference<DuImageLoaderView>? = null

    var showPlaceholderOnLoad: Boolean = false

    /** Set by callers that changed these options after loadUrl, before they bind them again. */
    var dirty: Boolean = false

    /** The url a load finally requested (after conversion); set by the view loader. */
    var realUrl: String = ""
    var fadeDuration = 300
    /** Whether the image fades in over [fadeDuration]; off, it shows at once. */
    var fadeEnabled = true

    /** [fadeDuration] for chained calls. */
    @JvmName("setFadeDurationChained")
    fun setFadeDuration(duration: Int): DuDrawableOptions {
        fadeDuration = duration
        return this
    }

    /** [fadeEnabled] for chained calls. */
    @JvmName("setFadeEnabledChained")
    fun setFadeEnabled(enabled: Boolean): DuDrawableOptions {
        fadeEnabled = enabled
        return this
    }
    var aspectRatio = 0f
    /** Whether the url goes through ImageUrlConverter when the view attaches. */
    var convertUrl = true
    /** Set when a load starts, so the next detach resets the controller once. */
    var needsReset = false
    var autoPauseAnimation = true
    var animationCallback: AnimationCallback? = null
    /** Where the last load was started from (set in bindView). */
    var callStack: Throwable? = null
    var loadFinished = false
    /** Load the url as given, without CDN resizing. */
    var forceOriginalUrl = false
    /** Passed to the converter for the low-res (cache key) request. */
    var lowResOption = false
    /** Set the view's aspect ratio from the loaded image's size. */
    var autoAspectRatio = false

    /** Set by callers before bindView; no loader path reads it yet. */
    var scaleEnabled = false

    /** Set by callers before scaleType()/load(); no loader path reads it yet. */
    var toDp = false

    /** Set by callers before bindView() on options that may outlive their view; no loader path reads it yet. */
    var isLeak = false

    /** Set by callers before bindView() to let the loader pick a size bucket for the image; no loader path reads it yet. */
    var supportBucket = false
    var releaseOnDetach = false
    /** Animations resume on their last frame. */
    var showLastFrame = false
    @JvmField
    var loopCount = 0
    /** An animated image repeats without end (loopCount 0); off, a set loopCount stays. */
    var isRepeat: Boolean
        get() = loopCount == 0
        set(value) {
            if (value) loopCount = 0
        }
    /** Set by callers whose icon ships as an app resource on the CDN; no loader path reads it yet. */
    var needResource = false
    /** Cleared by the photo viewer's dialog, which loads its image unbound from the source; no loader path reads it yet. */
    var bindSource = true

    fun needBindSource(need: Boolean): DuDrawableOptions {
        bindSource = need
        return this
    }

    /** The view's current request is dropped on bind, so the same url is fetched again. */
    var forceReload = false
    /** The url is moved onto the CDN's HEIF host (HeifUrlRewriter) when bound. */
    var useHeif = false
    @JvmField
    var currentLoop = 0

    interface AnimationCallback {
        fun onAnimationRepeat()
        fun onAnimationEnd()
    }

    fun callerStack(): String = callStack?.stackTrace?.joinToString("\n\tat ") ?: ""

    /** Starts the load of [url] into the view these options belong to. */
    fun apply() {
        dirty = false
        needsReset = true
        bindView()
    }

    /** The name most callers end a load with (`loadUrl(url).start()`); the same as [apply]. */
    fun start() = apply()

    /** The name the other callers end a load with (`loadUrl(url).load()`); the same as [apply]. */
    fun load() = apply()

    fun bindView() {
        val view = viewRef?.get() ?: return

        // targetSize overrides the layout params only when it is valid.
        view.options.targetSize.let {
            if (null != it && it.isValid) {
                view.getLayoutParams().width = it.width
                view.getLayoutParams().height = it.height
            }
        }

        // When the controller is not reused and still holds a request for another URL, the view is
        // detached before the new load starts.
        if (!view.options.reuseController
            && view.controller is PipelineDraweeController
        ) {
            val context = (view.controller as PipelineDraweeController).callerContext
            if (context is CallerContextEntity &&
                (view.options.forceReload || !context.requestUrl.equals(view.options.url))
            ) {
                view.doDetach()
            }
        }

        if (view.options.useHeif) {
            view.options.url = HeifUrlRewriter.rewriteCdnUrlIfEnabled(view.options.url, true, true)
        }

        // 记录发起加载时的调用栈，便于排查
        view.options.callStack = Throwable()
        if (view.options.skipPlaceholder) {
            view.options.controller.setPlaceholder(null)
        }
        if (view.options.showPlaceholderOnLoad && view.options.overlayDrawable == null) {
            view.options.controller.onShow()
        }
        // An empty URL never starts a load: it shows loadingDrawable or else placeholder, calls
        // both error callbacks and reports the stack to DuBpm.
        if (view.options.url.isEmpty()) {
            val options = view.options
            val drawable = options.loadingDrawable ?: options.placeholder
            val topLeft = options.cornerTopLeft
            val topRight = options.cornerTopRight
            val bottomLeft = options.cornerBottomLeft
            val bottomRight = options.cornerBottomRight
            // A non-zero radius equal on all four corners goes to setCornerRadius, e.g. all 8f
            // gives setCornerRadius(8f); anything else only applies the circle outline when
            // roundAsCircle is set.
            if (topLeft == 0f || topLeft != topRight || topLeft != bottomLeft || topLeft != bottomRight) {
                if (options.roundAsCircle) {
                    view.clipToOutline = true
                    view.outlineProvider = CircleOutlineProvider(view)
                }
            } else {
                // 四个角半径一致时统一设置圆角
                options.controller.setCornerRadius(topLeft.toInt())
            }
            view.setImageDrawable(drawable)
            options.failureCallback?.invoke(Throwable("URL\u4e3a\u7a7a"))
            options.failureConsumer?.accept(Throwable("URL\u4e3a\u7a7a"))
            FLog.d("LoadFactory", "loadView url null ," + view.options.stackTraceString)
            DuBpm.report(DuBpm.Section.EmptyUrlLoadImg, mapOf(Pair("stack", view.options.stackTraceString)))
        } else {
            view.options.loadFinished = false
            // The blank-image monitor hears of every image that a view is about to show.
            DuImageGlobalConfig.imageTarget?.display(WeakReference<ImageView>(view), view.options.url)
            val imageLoader = view.options.frescoExtras
            val listener = ViewLoadListener(view)
            val viewLoader = imageLoader.viewLoader
            val size = view.options.size
            // A resize larger than 1x1 lets the load start before measure, but only when
            // loadWithoutMeasure is on; otherwise both measured sides must exceed 1.
            if (size != null && size.width > 1 && size.height > 1 && DuImageGlobalConfig.loadWithoutMeasure) {
                viewLoader.loadImage(view, listener)
            } else if (view.measuredHeight > 1 && view.measuredWidth > 1) {
                viewLoader.loadImage(view, listener)
            } else {
                // 尚未测量完成时，等待绘制前或 post 回调中只加载一次
                val loaded = Ref.BooleanRef()
                val task = SingleShotLoadTask(loaded, viewLoader, view, listener)
                val drawListener = ViewDrawListener(view, task)
                view.viewTreeObserver.addOnPreDrawListener(drawListener)
                view.addOnAttachStateChangeListener(drawListener)
                view.post(SingleShotLoadTaskAlt(loaded, viewLoader, view, listener))
            }
        }
    }

    var scaleType: DuScaleType = DuScaleType.FIT_CENTER

    /**
     * A null type resets the stored value to FIT_CENTER but leaves the controller's scale type as
     * it was.
     */
    fun scaleType(type: DuScaleType?) {
        scaleType = type ?: DuScaleType.FIT_CENTER
        if (type != null) {
            controller.setScaleType(type)
        }
    }

    /** [scaleType] for chained calls. */
    @JvmName("setScaleTypeChained")
    fun setScaleType(type: DuScaleType): DuDrawableOptions {
        scaleType(type)
        return this
    }

    val memoryCacheEnabled: Boolean = true

    var progressiveRender = false

    var priority = 0

    var animated = false

    var retryOnError = false

    var reuseController = false

    var loadDelay = 0

    var autoPlay = true

    /** [autoPlay] for chained calls. */
    @JvmName("setAutoPlayChained")
    fun setAutoPlay(play: Boolean): DuDrawableOptions {
        autoPlay = play
        return this
    }

    fun setAutoPlayAnimations(play: Boolean): DuDrawableOptions = setAutoPlay(play)

    val diskCacheEnabled: Boolean = true

    var tag: String = ""

    var traceEnabled = DuImageGlobalConfig.debugState.traceEnabled

    /**
     * Unspecified corners default to 0, so setCorners(8f) rounds only the top-left corner.
     */
    fun setCorners(topLeft: Float, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f): DuDrawableOptions {
        this.cornerTopLeft = topLeft
        this.cornerBottomRight = bottomRight
        this.cornerTopRight = topRight
        this.cornerBottomLeft = bottomLeft
        controller.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
        return this
    }

    fun setLoadingResId(context: Context?, resId: Int?): DuDrawableOptions {
        // A null resId throws here; a null context sets loadingDrawable to null, which also clears
        // the controller placeholder.
        val id = resId!!
        loadingDrawable = context?.getDrawable(id)
        return this
    }

    var loadingDrawable: Drawable? = null
        get() = field
        set(value) {
            field = value
            controller.setPlaceholder(value)
        }

    var gravity = 0
        set(value) {
            field = value
            controller.setBorderColor(value)
        }

    /** [gravity] for chained calls. */
    @JvmName("setGravityChained")
    fun setGravity(value: Int): DuDrawableOptions {
        gravity = value
        return this
    }

    var placeholder: Drawable? = null
        set(value) {
            field = value
            controller.setPlaceholder(value)
        }

    /** [placeholder] for chained calls. */
    @JvmName("setPlaceholderChained")
    fun setPlaceholder(drawable: Drawable?): DuDrawableOptions {
        placeholder = drawable
        return this
    }

    /** Chained setters of the load's size and callbacks. */
    fun setSize(size: ImageSize?): DuDrawableOptions {
        this.size = size
        return this
    }

    /** The size given to setSize is already in px (not dp): the opposite of toDp. */
    fun setSizeOfPx(isPx: Boolean): DuDrawableOptions {
        toDp = !isPx
        return this
    }

    fun setBitmapCallback(callback: (Bitmap?) -> Unit): DuDrawableOptions {
        bitmapCallback = callback
        return this
    }

    fun setFailureCallback(callback: (Throwable) -> Unit): DuDrawableOptions {
        failureCallback = callback
        return this
    }

    var borderWidth = 0f
        set(value) {
            field = value
            controller.setStrokeWidth(value)
        }

    /** [borderWidth] for chained calls. */
    @JvmName("setBorderWidthChained")
    fun setBorderWidth(width: Float): DuDrawableOptions {
        borderWidth = width
        return this
    }

    var roundAsCircle = false
        set(value) {
            field = value
            controller.setRoundAsCircle(value)
        }

    /** [roundAsCircle] for chained calls. */
    @JvmName("setRoundAsCircleChained")
    fun setRoundAsCircle(circle: Boolean): DuDrawableOptions {
        roundAsCircle = circle
        return this
    }

    /** [loadingDrawable] for chained calls. */
    @JvmName("setLoadingDrawableChained")
    fun setLoadingDrawable(drawable: Drawable?): DuDrawableOptions {
        loadingDrawable = drawable
        return this
    }

    /** No placeholder shows while the load runs (bindView clears the controller's placeholder). */
    var skipPlaceholder = false

    /** The callers' other name for [autoAspectRatio]. */
    var autoSize: Boolean
        get() = autoAspectRatio
        set(value) {
            autoAspectRatio = value
        }

    /** [targetSize] for chained calls. */
    @JvmName("setTargetSizeChained")
    fun setTargetSize(size: PixelSize?): DuDrawableOptions {
        targetSize = size
        return this
    }

    /** Without a border the stroke width goes back to 0; with one, the width set is kept. */
    fun setHasBorder(hasBorder: Boolean): DuDrawableOptions {
        if (!hasBorder) borderWidth = 0f
        return this
    }

    fun setBorderColor(color: Int): DuDrawableOptions {
        controller.setBorderColor(color)
        return this
    }

    /** A flat colour shown while the load runs. */
    fun setPlaceHoldColor(color: Int): DuDrawableOptions = setLoadingDrawable(ColorDrawable(color))

    /** Draws [drawable] over the image, as the view's overlay attribute does. */
    fun applyDrawable(drawable: Drawable?): DuDrawableOptions {
        overlayDrawable = drawable
        controller.setOverlay(drawable)
        return this
    }

    /** The same radius on all four corners. */
    fun applyCorners(radius: Int): DuDrawableOptions {
        val r = radius.toFloat()
        setCorners(r, r, r, r)
        return this
    }
}
