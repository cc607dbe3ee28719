/*
 * A Fresco SimpleDraweeView subclass that keeps its state in a DuDrawableOptions object.
 * inflateHierarchy creates the options and builds the drawee hierarchy from them, and
 * initAttributes then copies the XML attributes into the options and their DrawableHolder
 * controller. Loading goes through loadUrl, load or loadResource, which set the url and return the
 * options for the caller to apply; the inherited setImageURI overloads are deprecated. The attach
 * and detach hooks keep the attached flag, optionally normalize the url and notify the global
 * image monitor, while matrix access reaches the pipeline controller's drawable by reflection and
 * drawing errors are reported instead of thrown.
 */
package com.torveria.duapp.libs.duimageloaderview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.facebook.common.logging.FLog
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.drawable.MatrixDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable.ApngDrawable
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.AnimatedDrawable
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.NoOpAnimationListener
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoMarker
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.ScaleTypeFactory
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.duimageloaderview.util.UrlUtils
import app.uri.ImageUrlConverter
import image.loader.DrawableHolder
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

@Suppress("LeakingThis")
open class DuImageLoaderView : SimpleDraweeView {

    /**
     * Backing store for onConfigurationChangedInvoke; when it is null, onConfigurationChanged
     * skips the call.
     */
    private var onConfigurationChangedInvolve: ((Configuration?) -> Unit)? = null


    /**
     *onConfigurationChanged专用回调
     */
    var onConfigurationChangedInvoke: ((Configuration?) -> Unit)?
        get() = onConfigurationChangedInvolve
        set(value) {
            onConfigurationChangedInvolve = value
        }

    /**
     * Set true in doAttach and cleared in doDetach; onDraw also sets it, so a view that draws
     * before doAttach still reads as attached.
     */
    @JvmField
    var attached = false

    /**
     * Reads options().realUrl on each access; the view caches nothing.
     */
    val realUrl: String
        get() {
            return options().realUrl
        }

    /**
     * 代码 new操作
     */
    constructor(context: Context) : super(context) {
        // A view built in code has no attributes, so initAttributes only copies
        // options().aspectRatio into aspectRatio.
        initAttributes(context, null)
    }

    /**
     * xml inflate
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        initAttributes(context, attrs)
    }

    /**
     * Final, so subclasses cannot change how the options and hierarchy are created. options must
     * be assigned before buildHierarchy, which reads the scale type and fade settings from
     * options().
     */
    public final override fun inflateHierarchy(context: Context, attrs: AttributeSet?) {
        val drawableOption = DuDrawableOptions().apply {
            // Held through a weak reference, so the options object does not keep the view alive.
            viewRef = WeakReference(this@DuImageLoaderView)
            placeholder = context.getDrawable(com.torveria.duapp.libs.duimageloaderview.R.drawable.default_placeholder)
            setLoadingResId(context, R.drawable.default_placeholder)
            controller = DrawableHolder(this@DuImageLoaderView)
        }
        options = drawableOption
        hierarchy = buildHierarchy()
    }

    /**
     *构造fresco 配置类
     * 调用链 inflateHierarchy->  buildHierarchy
     */
    fun buildHierarchy(): GenericDraweeHierarchy {
        // One scale type, mapped from the options' DuScaleType, is applied alike to the
        // placeholder, failure, retry, actual and progress images.
        val scaleType =
                ScaleTypeFactory.instance.value.toScaleType(options().scaleType)
        // The fade duration is forced to 0 when fading is disabled, e.g. fadeEnabled false with
        // fadeDuration 300 gives 0.
        return GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(if (options().fadeEnabled) options().fadeDuration else 0)
                .setPlaceholderImageScaleType(scaleType)
                .setFailureImageScaleType(scaleType)
                .setRetryImageScaleType(scaleType)
                .setActualImageScaleType(scaleType)
                .setProgressBarImageScaleType(scaleType)
                .build()

    }

    /**
     * Copies XML attributes into options() and its controller; with null attrs only the aspect
     * ratio is copied. Values are read by index, so each index below must match the position of
     * its id in the array.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // obtainStyledAttributes expects attribute ids in ascending order, which this array
            // keeps; the indices 0 to 13 used below are positions in it, and index 9 is never
            // read.
            val a =
                    context.obtainStyledAttributes(
                            attrs,
                            intArrayOf(
                                    2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
                                    2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
                                    2130969030, 2130969031, 2130969032, 2130969033
                            )
                    )
            // getDimension returns pixels and 0 when the attribute is unset, which the later
            // greater-than-zero checks treat as absent.
            val strokeWidth = a.getDimension(3, 0F)
            val cornerSize = a.getDimension(4, 0F)

            // src is read in its own TypedArray, and any exception while loading it is printed and
            // skipped so the remaining attributes still apply.
            try {
                val srcA = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src))
                if (srcA.hasValue(0)) {
                    setDrawableSafe(srcA.getDrawable(0))
                }
                srcA.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The overlay is stored in the options and also pushed to the controller right away.
            val overlay = a.getResourceId(1, 0)
            if (overlay > 0) {
                val drawable = ContextCompat.getDrawable(context, overlay)
                options().overlayDrawable = drawable
                options().controller.setOverlay(drawable)
            }

            // One size serves all four corners, e.g. 12px gives setCorners(12, 12, 12, 12).
            if (cornerSize > 0f) {
                options().setCorners(
                        cornerSize,
                        cornerSize,
                        cornerSize,
                        cornerSize
                )
            }


            // Defaults to the framework transparent color id, which is positive, so whenever attrs
            // is present the loading drawable is set, to transparent if the attribute is missing.
            val backgroundColor =
                    a.getResourceId(6, android.R.color.transparent)
            if (backgroundColor > 0) {
                options().loadingDrawable = ContextCompat.getDrawable(context, backgroundColor)
            }

            val imageResource = a.getResourceId(7, 0)
            if (imageResource > 0) {
                setImageResource(imageResource)
            }

            // Shown at once through the controller at scale 1.0 with no flags, rather than stored
            // as options().placeholder.
            val placeholderDrawableId = a.getResourceId(8, 0)
            if (placeholderDrawableId > 0) {
                val placeholderDrawable = ContextCompat.getDrawable(context, placeholderDrawableId)
                if (placeholderDrawable != null) {
                    options().controller.setImageWithScale(placeholderDrawable, 1.0f, 0)
                }
            }

            // Index 10 replaces the placeholder that inflateHierarchy set from
            // default_placeholder.
            val pressPlaceholderDrawableId = a.getResourceId(10, 0)
            if (pressPlaceholderDrawableId > 0) {
                options().placeholder = ContextCompat.getDrawable(context, pressPlaceholderDrawableId)
            }
            /**
             * The resource allocated to be the error image to be shown,
             * or 0 if no resource is assigned.
             */
            val errorDrawableId = a.getResourceId(12, 0)
            // Kept in the options and also set as the controller's failure image.
            if (errorDrawableId > 0) {
                val errorDrawable = ContextCompat.getDrawable(context, errorDrawableId)
                options().errorDrawable = errorDrawable
                options().controller.setFailureImage(errorDrawable)
            }
            // Read as a plain float, unlike strokeWidth, so no dimension-to-pixel conversion
            // happens.
            val borderWidth = a.getFloat(11, 0f)
            if (borderWidth > 0f) {
                options().borderWidth = borderWidth
            }
            val roundAsCircle =
                    a.getBoolean(0, false)
            if (roundAsCircle) {
                options().roundAsCircle = true
            }
            // A linear search over DuScaleType values; an int that matches none, or a missing
            // attribute, leaves FIT_CENTER.
            val scaleTypeInt =
                    a.getInt(13, DuScaleType.FIT_CENTER.value)
            var scaleType: DuScaleType = DuScaleType.FIT_CENTER
            for (values in DuScaleType.values()) {
                if (values.value == scaleTypeInt) {
                    scaleType = values
                    break
                }
            }
            options().scaleType(scaleType)

            val placeholderBackgroundColor =
                    a.getColor(2, 0)
            // Color 0, fully transparent black, counts as unset and is not applied.
            if (placeholderBackgroundColor != 0) {
                options().controller.setBackgroundColor(placeholderBackgroundColor)
            }
            if (strokeWidth > 0f) {
                options().controller.setStrokeWidth(strokeWidth)
            }
            val defaultTint = a.getColorStateList(5)?.defaultColor
            // Recycled only after every read, since a recycled TypedArray must not be read.
            a.recycle()
        }
        // Runs even with null attrs, so the view's aspect ratio always follows the options.
        aspectRatio = this.options().aspectRatio
    }

    /**
     * The flag is set before the url work, so it stays true even when conversion fails.
     */
    public final override fun doAttach() {
        super.doAttach()
        attached = true
        var url = options().url
        // Conversion needs both the global switch and the per-load convertUrl flag. The converted
        // url goes only to the monitor; options().url stays unchanged.
        if (DuImageGlobalConfig.enableUrlConvert && options().convertUrl) {
            try {
                url = ImageUrlConverter.findConverter(url).normalize(url)
            } catch (e: UnsupportedOperationException) {
                FLog.e("URL\u975e\u6cd5", url, e)
                val map = LinkedHashMap<String, String>()
                map["error"] = "URL\u975e\u6cd5"
                map["url"] = url
                DuBpm.report(DuBpm.Section.CommonImage, map, e)
                url = ""
            }
        }
        // The monitor is optional, and the url passed to it has its suffix stripped by UrlUtils.
        DuImageGlobalConfig.imageMonitor?.onViewAttached(
                WeakReference(this),
                UrlUtils.stripUrlSuffix(url)
        )
    }

    public final override fun doDetach() {
        // needsReset is cleared before onReset, so the reset runs once per request, and it runs
        // before super.doDetach.
        if (this.options().needsReset) {
            this.options().needsReset = false
            this.options().controller.onReset()
        }
        super.doDetach()
        attached = false
        // Uses options().url without conversion, so it can differ from the value passed in
        // doAttach.
        DuImageGlobalConfig.imageMonitor?.onViewDetached(UrlUtils.stripUrlSuffix(options().url))
    }


    fun isLocalUrl(): Boolean {
        return options().url.startsWith("res") ||
                options().url.startsWith("file") ||
                options().url.startsWith("/storage/emulated/")
    }

    /**
     * Stores a new Throwable in options().exception, whose stack trace records this call site; a
     * null bitmap falls back to the huoxing_loading_anim resource.
     */
    fun setBitmapSafe(bitmap: Bitmap?) {
        options().exception = Throwable()
        bitmap?.apply {
            super.setImageBitmap(this)
        } ?: let {
            setImageResource(R.drawable.huoxing_loading_anim)
        }
    }

    /**
     * Works like setBitmapSafe but for drawables; initAttributes uses it for android:src.
     */
    fun setDrawableSafe(drawable: Drawable?) {
        options().exception = Throwable()
        drawable?.apply {
            super.setImageDrawable(this)
        } ?: let {
            setImageResource(R.drawable.huoxing_loading_anim)
        }
    }

    /**
     * Reads the controller's private mDrawable field by reflection and returns that drawable's own
     * matrix when it is a MatrixDrawable; otherwise, or when there is no pipeline controller, it
     * returns the ImageView matrix.
     */
    override fun getImageMatrix(): Matrix {
        val controller: DraweeController = controller ?: return super.getImageMatrix()
        if (controller is PipelineDraweeController) {
            val declaredField =
                    AbstractDraweeController::class.java.getDeclaredField("mDrawable")
            declaredField.isAccessible = true
            val drawable = declaredField[controller]
            if (drawable is MatrixDrawable) {
                val matrixDrawable = drawable
                return matrixDrawable.matrix
            }
        }
        return super.getImageMatrix()
    }

    /**
     * The callback runs after the superclass has handled the change.
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChangedInvolve?.invoke(newConfig)
    }

    /**
     * Any Throwable from drawing is caught, reported with the url, caller stack and exception
     * text, and logged, so it does not escape onDraw.
     */
    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            val map = LinkedHashMap<String, String>()
            map["url"] = options().url
            map["callerStack"] = options().callerStack()
            map["Throwable"] = "$e"
            DuBpm.report(DuBpm.Section.DrawError, map)
            FLog.e(
                    "onDrawError",
                    "url:" + options().url + "\n exception:" + e + " \n callerStack:" + options().callerStack()
            )
        }
        if (!attached) {
            attached = true

        }
    }

    @Deprecated(
            "Deprecated. This function would never working properly. use function load(String url) instant",
            ReplaceWith("load(url)")
    )
    /**
     * Only passes the call through to the superclass.
     */
    override fun setActualImageResource(resId: Int) {
        super.setActualImageResource(resId)
    }

    /**
     * 设置自动暂停动画(AutoPlayAnimations)的开关
     *
     * @param autoPauseAnimation 开关
     */
    fun setAutoPauseAnimation(autoPauseAnimation: Boolean) {
        options().autoPauseAnimation = autoPauseAnimation
    }

    fun setDrawableScaleType(scaleType: DuScaleType) {
        options().scaleType(scaleType)
    }

    /**
     * Mirrors getImageMatrix: it writes into the MatrixDrawable when one is present and returns
     * without touching the ImageView matrix; otherwise it falls back to super.
     */
    override fun setImageMatrix(matrix: Matrix?) {
        val controller: DraweeController = controller ?: return super.setImageMatrix(matrix)
        if (controller is PipelineDraweeController) {
            val declaredField =
                    AbstractDraweeController::class.java.getDeclaredField("mDrawable")
            declaredField.isAccessible = true
            val drawable = declaredField[controller]
            if (drawable is MatrixDrawable) {
                val matrixDrawable = drawable
                matrixDrawable.setMatrix(matrix)
                return
            }
        }
        super.setImageMatrix(matrix)
    }

    @Deprecated(
            "Deprecated. This function would never working properly. use function load(String url) instant",
            ReplaceWith("load(url)")
    )
    /**
     * The body is empty, so the uri and caller context are ignored.
     */
    public final override fun setImageURI(uri: Uri?, callerContext: Any?) {
    }

    @Deprecated(
            "Deprecated. This function would never working properly. use function load(String url) instant",
            ReplaceWith("load(url)")
    )
    override fun setImageURI(uri: String?) {

    }

    @Deprecated(
            "Deprecated. This function would never working properly. use function load(String url) instant",
            ReplaceWith("load(url)")
    )
    public final override fun setImageURI(uriString: String?, callerContext: Any?) {
    }

    @Deprecated(
            "Deprecated. This function would never working properly. use function load(String url) instant",
            ReplaceWith("load(url)")
    )
    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
    }

    @Deprecated(
            message = ""
    )
    fun setImageWrapper(wrapper: FrescoMarker) {
        throw NullPointerException()
    }

    @Deprecated(
            "Deprecated. This function would never working properly. use function load(String url) instant",
            ReplaceWith("setDrawableScaleType")
    )
    override fun setScaleType(scaleType: ImageView.ScaleType?) {
        super.setScaleType(scaleType)
    }

    /**
     * Sets autoPauseAnimation to true and, if the controller has an animatable, attaches a
     * listener that forwards repeat and stop to options().animationCallback before calling
     * start().
     */
    fun startAnimation() {
        options().autoPauseAnimation = true
        val animatable = controller?.animatable
        if (animatable != null) {
            val listener = object : NoOpAnimationListener() {
                override fun onAnimationStart(drawable: AnimatedDrawable2) {
                    options().animationCallback
                }

                override fun onAnimationRepeat(drawable: AnimatedDrawable2) {
                    options().animationCallback?.onAnimationRepeat()
                }

                override fun onAnimationStop(drawable: AnimatedDrawable2) {
                    options().animationCallback?.onAnimationEnd()
                }
            }
            // AnimatedDrawable also gets ended cleared and loopCount reset to 0, so a finished
            // animation plays again from a fresh loop count.
            if (animatable is AnimatedDrawable) {
                animatable.listener = listener
                animatable.ended = false
                animatable.loopCount = 0
            }
            // For ApngDrawable the same listener is installed as its scheduler.
            if (animatable is ApngDrawable) {
                animatable.scheduler = listener
            }
            animatable.start()
        }
    }

    /**
     * Without a controller or animatable, only the flag changes.
     */
    fun stopAnimation() {
        options().autoPauseAnimation = false
        controller?.animatable?.stop()
    }


    /**
     * use loadWith(url).apply()
     */
    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("loadWith(url ?: \"\").apply()")
    )
    /**
     * Sets the url, with null becoming an empty string, and applies the options at once, unlike
     * loadUrl.
     */
    open fun setUrl(url: String?) {
        options().url = url ?: ""
        options().apply()
    }

    /**
     * Only stores the url, with null as an empty string, and returns the options for chaining;
     * nothing loads until the caller applies them.
     */
    open fun loadUrl(url: String?): DuDrawableOptions {
        options().url = url ?: ""
        return options()
    }

    /** [loadUrl] under its other name. */
    fun load(url: String?): DuDrawableOptions = loadUrl(url)

    fun loadResource(resId: Int): DuDrawableOptions {
        // Fresco's UriUtil turns the id into a resource URI string, so it takes the same url path,
        // and isLocalUrl sees it as starting with "res".
        val uriString = UriUtil.getUriForResourceId(resId).toString()
        return this.loadUrl(uriString)
    }

    /**
     * use [options]
     */
    @Deprecated(
        replaceWith = ReplaceWith("options()"),
        message = "",
        level = DeprecationLevel.HIDDEN
    )
    val ui: DuDrawableOptions
        get() = options()

    fun options(): DuDrawableOptions = options
    /**
     * A lateinit field set in inflateHierarchy; any access before then throws
     * UninitializedPropertyAccessException, and options() returns this same object.
     */
    lateinit var options: DuDrawableOptions

    companion object {
        /**
         * The flags value that setPlaceholder passes to setImageWithScale.
         */
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun DuImageLoaderView.setPlaceholder(res: Drawable) {
            options().controller.setImageWithScale(res, 1.0f, DEFAULT_FLAGS)
        }
    }
}
