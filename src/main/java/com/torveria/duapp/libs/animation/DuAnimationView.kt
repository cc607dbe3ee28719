/*
 * A FrameLayout that drives an animation engine chosen by an integer type, and that can also show
 * a static image child loaded through DuImageLoaderView. Construction runs the one-time global
 * DuAnimation setup and reads the styled attributes. setAnimationType then picks the engine
 * factory whose priority equals the type and creates the engine. The params setters replace
 * engine.params with modified copies, and startAnimation later loads them from the UI message
 * queue. Events reach normalListener, which is held in animationListeners, and
 * mWorkProcessCallback. These update isPlaying, forward errors to the internal hooks and report
 * results through mBmModel. The engine params are parcelled in SavedState so that
 * onRestoreInstanceState can rebuild the engine and its source.
 */
package com.torveria.duapp.libs.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.tencent.qgame.animplayer.util.ALog
import app.log2.AppLogger
import app.debug.EnvFlags
import monitor.BmModel
import java.io.File
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.android.parcel.Parcelize

class DuAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Source-only retention: the annotation is dropped at compile time and is never visible at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScaleType

    /** Debug log of the listener callbacks (only with DuAnimation.config.debug). */
    private fun logP(message: String) {
        AppLogger.tag("DuAnimationView").info(message)
    }

    /**
     * Set by lifecycleOwner() or picked up in onAttachedToWindow, and nulled by
     * LifecycleViewObserver on destroy. setAnimationType binds a new engine only when this is
     * non-null at that moment.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Drawable id that startAnimation may show after loading. startAnimation resets it to 0
     * whenever the engine has not ended.
     */
    private var imageRes: Int = 0
    /**
     * Changed by the engine callbacks below and by reset(); outside code can read it but not set
     * it.
     */
    var isPlaying = false
        private set

    /**
     * Stays null until setAnimationType finds a factory for the type. The params setters go
     * through ensureEngine and engine?.let, so with no engine their changes are dropped.
     */
    var engine: BaseAnimationEngine<Any>? = null

    /**
     * Optional hooks invoked from both normalListener and mWorkProcessCallback. release() and
     * setAnimationType() reset all three to null.
     */
    internal var onErrorCallback: ((DuAnimationError) -> Unit)? = null
    internal var onFailureCallback: ((DuAnimationError) -> Unit)? = null
    internal var onSizeChangedCallback: ((Int, Int) -> Unit)? = null
    /**
     * Engine type; 0 means not chosen yet, and init turns an unresolved 0 into 1.
     */
    internal var type: Int = 0
    private val url: String = ""
    /**
     * When this class reports an error itself, each listener gets onFailed and then onError.
     * normalListener is re-added after every clear.
     */
    val animationListeners = ArrayList<AnimationListener2>()

    /**
     * Read on first use with no locking. That first read happens in setAnimationType during init,
     * after the init block has assigned DuAnimation.config.
     */
    private val config: AnimationConfig by lazy(LazyThreadSafetyMode.NONE) {
        DuAnimation.config
    }

    /**
     * Static image child filling the whole view. It is added only when an image is shown, and
     * removed by reset() or when the engine reports the onComplete event.
     */
    private val imageView = DuImageLoaderView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Collects url, file path, flag value and failure data for DuAnimation.reportResult; it is
     * reset on each setAnimationType.
     */
    private val mBmModel by lazy { BmModel() }

    /**
     * Does not create an engine. When none exists it only notifies every listener (onFailed, then
     * onError) and sends code 9002 to mWorkProcessCallback, so callers still null-check engine
     * afterwards.
     */
    internal fun ensureEngine() {
        if (engine == null) {
            val error = DuAnimationError("engine is null for ${DuAnimation.getPriorityName(type)}")
            animationListeners.forEach {
                it.onFailed(error)
                it.onError(error)
            }
            mWorkProcessCallback.notifyFrameError(9002, error)
        }
    }

    /**
     * Drops all external listeners and hooks, keeps only normalListener, then cancels the engine.
     * With no engine, ensureEngine reports the engine-null error to normalListener instead.
     */
    fun release() {
        animationListeners.clear()
        onErrorCallback = null
        onFailureCallback = null
        onSizeChangedCallback = null
        animationListeners.add(normalListener)
        onErrorCallback = null
        onFailureCallback = null
        onSizeChangedCallback = null
        ensureEngine()
        engine?.cancel()
    }

    /**
     * Back to idle: the engine (if any) is cancelled, the view counts as not playing and shows
     * nothing (the static image is taken out) until the next startAnimation.
     */
    fun reset() {
        engine?.cancel()
        isPlaying = false
        removeView(imageView)
        visibility = View.INVISIBLE
    }

    @SuppressLint("DuPostDelayCheck")
    fun startAnimation() {
        // Undoes the INVISIBLE state left by reset() before anything loads.
        visibility = View.VISIBLE
        ensureEngine()
        engine?.let {
            // post defers the load to a later pass of the UI message queue. The lambda reads
            // it.params when it runs, so params changed right after this call in the same pass
            // still take effect.
            post {
                val params = it.params
                logParams(params)
                it.load()
                // Example: imageRes 5 with ended false becomes 0, and with an empty url nothing
                // more happens; with ended true, drawable 5 is shown instead.
                if (!it.ended) {
                    imageRes = 0
                }
                if (imageRes == 0 && url.isEmpty()) {
                    return@post
                }
                // imageRes takes precedence over url when both are set.
                if (imageRes != 0) {
                    showImageResource(imageRes)
                } else {
                    showImage(url, DuScaleType.FIT_CENTER)
                }
            }
        }
    }

    /**
     * Runs on each start with the params about to be loaded; the flag value passed on may be null
     * when the key is absent from abTests.
     */
    private fun logParams(params: Params) {
        mBmModel.setUrl(params.url)
        mBmModel.setFilePath(params.filePath)
        mBmModel.setUpgrade(DuAnimation.abTests["v569_du_animation_upgrade"])
    }

    /**
     * Both values may be null; they overwrite any earlier cache settings rather than merging with
     * them.
     */
    fun setCacheFile(parentDir: String?, fileName: String?) {
        ensureEngine()
        engine?.let {
            it.params = it.params.copy(
                cacheParentDir = parentDir,
                cacheFileName = fileName
            )
        }
    }

    /**
     * Stored as given. setAnimationType starts every new engine at 1, and init maps a true loop
     * attribute to 0.
     */
    fun setRepeatCount(count: Int) {
        ensureEngine()
        engine?.let {
            it.params = it.params.copy(repeatCount = count)
        }
    }

    fun setScaleType(scaleType: Int) {
        ensureEngine()
        engine?.let {
            it.params = it.params.copy(scaleType = scaleType)
        }
    }

    /**
     * addView throws if the child already has a parent, hence the parent check. The image request
     * is then bound with the given scale type.
     */
    fun showImage(url: String, scaleType: DuScaleType) {
        if (imageView.parent == null) {
            addView(imageView)
        }
        imageView.loadUrl(url)
            .apply { scaleType(scaleType) }
            .bindView()
    }

    fun setShowLastFrameWhenStop(showLastFrameWhenStop: Boolean) {
        ensureEngine()
        engine?.let {
            it.params = it.params.copy(showLastFrameWhenStop = showLastFrameWhenStop)
        }
    }

    /**
     * Runs only when no owner was set explicitly. It prefers the enclosing fragment (its view
     * lifecycle once its view exists, else the fragment itself), then the activity, then a
     * LifecycleOwner one wrapper level below a theme wrapper.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleOwner == null) {
            context?.let {
                findFragment(it)?.let { fragment ->
                    lifecycleOwner(if (fragment.view != null) fragment.viewLifecycleOwner else fragment)
                } ?: run {
                    // FragmentActivity must be tested first, because activities also extend the
                    // platform ContextThemeWrapper and would otherwise be unwrapped. The AppCompat
                    // wrapper is checked separately because it does not extend the platform one.
                    when (it) {
                        is FragmentActivity -> {
                            lifecycleOwner(it)
                        }

                        is android.view.ContextThemeWrapper -> {
                            (it.baseContext as? LifecycleOwner)?.let { owner ->
                                lifecycleOwner(owner)
                            }
                        }

                        is ContextThemeWrapper -> {
                            (it.baseContext as? LifecycleOwner)?.let { owner ->
                                lifecycleOwner(owner)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the shared DuAnimation.fragmentViews map (view to fragment) from the activity's
     * fragments, then walks up from this view. The map is cleared before and after, so no entries
     * outlive the call.
     */
    private fun findFragment(context: Context): Fragment? {
        var fragment: Fragment? = null
        if (context is FragmentActivity) {
            val fragmentViews = DuAnimation.fragmentViews
            fragmentViews.clear()
            DuAnimation.collectFragmentViews(fragmentViews, context.supportFragmentManager.fragments)
            val content = context.findViewById<View>(android.R.id.content)
            // Walk up the view tree until a fragment's root view or the content view is reached.
            var current: View = this
            // Stops at the content root, at the first view that is a fragment's root, or when the
            // parent is not a View. Example: this -> FrameLayout -> fragment root returns that
            // fragment after two steps; if this view is the content root itself, the result is
            // null.
            while (current != content) {
                fragment = fragmentViews[current]
                if (fragment != null || current.parent !is View) {
                    break
                }
                current = current.parent as View
            }
            fragmentViews.clear()
            return fragment
        }
        // Theme wrappers are unwrapped recursively, so a FragmentActivity several wrappers deep is
        // still found; any other context yields null.
        if (context is ContextThemeWrapper) {
            fragment = findFragment(context.baseContext)
        } else if (context is android.view.ContextThemeWrapper) {
            fragment = findFragment(context.baseContext)
        }
        return fragment
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Reports only when an engine exists; with none, listeners get the engine-null error from
     * ensureEngine and strMsg is dropped. Unlike ensureEngine, it also calls notifyError after
     * notifyFrameError with code 9004.
     */
    fun reportError(strMsg: String) {
        ensureEngine()
        engine?.let {
            val error = DuAnimationError(strMsg)
            animationListeners.forEach { callback ->
                callback.onFailed(error)
                callback.onError(error)
            }
            mWorkProcessCallback.notifyFrameError(9004, error)
            mWorkProcessCallback.notifyError(error)
        }
    }

    /**
     * Example: an empty url reports "url isEmpty" and leaves params untouched. A non-empty url
     * clears the raw, drawable, asset and file sources, so only one source stays set before
     * loadUrl.
     */
    fun setUrl(url: String) {
        if (url.isEmpty()) {
            reportError("url isEmpty")
            return
        }
        ensureEngine()
        engine?.let { engine ->
            engine.params = engine.params.copy(
                url = url,
                rawRes = 0,
                drawableRes = 0,
                assetPath = "",
                filePath = ""
            )
            engine.loadUrl(url)
        }
    }

    /**
     * Shows the url as a static image with FIT_CENTER; engine params are left unchanged.
     */
    fun setImageResource(url: String) {
        showImage(url, DuScaleType.FIT_CENTER)
    }

    /**
     * 设置动画引擎类型
     *
     * @param type 类型
     */
    fun setAnimationType(type: Int) {
        // Every call starts from scratch: report data, child views, external listeners and hooks
        // are dropped, so anything registered before a type change is lost.
        mBmModel.reset()
        removeAllViews()
        animationListeners.clear()
        onErrorCallback = null
        onFailureCallback = null
        onSizeChangedCallback = null
        animationListeners.add(normalListener)
        if (!animationListeners.contains(normalListener)) {
            animationListeners.add(normalListener)
        }
        // The old engine is cancelled before replacement only when the flag is 1; otherwise it is
        // simply overwritten below once a factory is found.
        if ((DuAnimation.abTests["v569_du_animation_upgrade"] ?: 0) == 1) {
            engine?.cancel()
        }
        // The type parameter shadows the type property, and this method does not update the
        // property; init and onRestoreInstanceState assign it first. If two factories share a
        // priority, list order decides which one is used.
        val factory = config.engineFactories.firstOrNull { factory ->
            type == factory.priority
        }
        // When no factory matches, code 9003 goes to the listeners and to mWorkProcessCallback,
        // and the previous engine, if any, is kept.
        if (factory == null) {
            val error = DuAnimationError("can't find engine factory for ${DuAnimation.getPriorityName(type)}")
            animationListeners.forEach {
                it.onFailed(error)
                it.onError(error)
            }
            mWorkProcessCallback.notifyFrameError(9003, error)
            mWorkProcessCallback.notifyError(error)
        } else {
            // Each new engine starts with repeatCount 1. It is bound to a lifecycle only if an
            // owner is already known; otherwise lifecycleOwner() or onAttachedToWindow binds it
            // later.
            val engine = factory.createEngine(this)
            engine.params = engine.params.copy(repeatCount = 1)
            engine.onStart()
            this.engine = engine
            val owner = lifecycleOwner
            if (owner != null) {
                ensureEngine()
                this.engine?.bindLifecycle(owner)
            }
        }
    }

    fun setImageResource(@DrawableRes imageResId: Int) {
        showImageResource(imageResId)
    }

    /**
     * Same attach-once check as showImage; the drawable is always shown with FIT_CENTER.
     */
    private fun showImageResource(@DrawableRes imageResId: Int) {
        if (imageView.parent == null) {
            addView(imageView)
        }
        imageView.loadResource(imageResId)
            .apply { scaleType(DuScaleType.FIT_CENTER) }
            .bindView()
    }

    @Deprecated("")
    override fun setAnimation(animation: Animation?) {
        // No-op.
    }

    @Deprecated("")
    override fun setAnimationMatrix(matrix: Matrix?) {
        // No-op.
    }

    /**
     * Each call registers another LifecycleViewObserver on the owner, then binds the current
     * engine. With no engine, ensureEngine reports the error instead.
     */
    fun lifecycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
        owner.lifecycle.addObserver(LifecycleViewObserver(this))
        ensureEngine()
        engine?.bindLifecycle(owner)
    }

    /**
     * The lambdas are passed positionally, in the order their log labels name. Every lambda except
     * the one labelled onCellStart updates isPlaying before any hook runs, so hooks see the new
     * state.
     */
    private val normalListener = AnimationCallbacks(
        {
            isPlaying = true
            if (DuAnimation.config.debug) {
                logP(
                    "onComplete:engine.params:${engine?.params},${Thread.currentThread().name}"
                )
            }
            // Drops the static image child on this event, if it is attached.
            if (imageView.parent != null) {
                removeView(imageView)
            }
        },
        {
            if (DuAnimation.config.debug) {
                logP(
                    "onCellStart:engine.params:${engine?.params},${Thread.currentThread().name}"
                )
            }
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP(
                    "onError:engine.params:${engine?.params},${Thread.currentThread().name}"
                )
            }
            onErrorCallback?.invoke(it)
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP(
                    "onFailed:${it.message},${Thread.currentThread().name}"
                )
            }
            onFailureCallback?.invoke(it)
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP("onStart")
            }
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP("onPause")
            }
        },
        {
            isPlaying = true
            if (DuAnimation.config.debug) {
                logP("onResume")
            }
        },
        { width, height ->
            isPlaying = true
            if (DuAnimation.config.debug) {
                logP("onSizeChanged:width:${width},height:${height}")
            }
            onSizeChangedCallback?.invoke(width, height)
        },
    )
    /**
     * Same handlers as normalListener, except that the error and failure lambdas also mark
     * mBmModel failed and submit it through DuAnimation.reportResult. ensureEngine,
     * setAnimationType and reportError call it directly with codes 9002, 9003 and 9004.
     */
    val mWorkProcessCallback = WorkProcessCallbacks(
        {
            isPlaying = true
            if (DuAnimation.config.debug) {
                logP(
                    "onComplete:engine.params:${engine?.params},${Thread.currentThread().name}"
                )
            }
            if (imageView.parent != null) {
                removeView(imageView)
            }
        },
        {
            if (DuAnimation.config.debug) {
                logP(
                    "onCellStart:engine.params:${engine?.params},${Thread.currentThread().name}"
                )
            }
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP(
                    "onError:engine.params:${engine?.params},${Thread.currentThread().name}"
                )
            }
            onErrorCallback?.invoke(it)
            mBmModel.setFailed()
            DuAnimation.reportResult(mBmModel)
        },
        { _, it ->
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP(
                    "onFailed:${it.message},${Thread.currentThread().name}"
                )
            }
            onFailureCallback?.invoke(it)
            // The failure lambda also records the error message, whereas the error lambda above
            // records only the failed state.
            mBmModel.setFailed()
            mBmModel.setErrorMessage(it.message)
            DuAnimation.reportResult(mBmModel)
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP("onStart")
            }
        },
        {
            isPlaying = false
            if (DuAnimation.config.debug) {
                logP("onPause")
            }
        },
        {
            isPlaying = true
            if (DuAnimation.config.debug) {
                logP("onResume")
            }
        },
        { width, height ->
            isPlaying = true
            if (DuAnimation.config.debug) {
                logP("onSizeChanged:width:${width},height:${height}")
            }
            onSizeChangedCallback?.invoke(width, height)
        },
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so imageView,
     * normalListener and mWorkProcessCallback already exist here. setAnimationType below depends
     * on them.
     */
    init {
        // One-time setup of the shared animation environment.
        if (!DuAnimation.initialized && !isInEditMode) {
            val debug = EnvFlags.isDebug
            val customFactories = emptyList<EngineFactory<Any>>()
            if (!DuAnimation.initialized) {
                // The outer checks skip the lock once setup is done, and the check inside
                // synchronized stops a second view from repeating it. Edit mode skips setup
                // entirely.
                synchronized(DuAnimation::class.java) {
                    if (!DuAnimation.initialized) {
                        // Falls back to internal storage when getExternalFilesDir returns null,
                        // for example when external storage is unavailable.
                        val rootDir = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
                        DuAnimation.rootDir = rootDir
                        val dir = File(rootDir, "duAnimation")
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        DuAnimation.animationDir = dir.absolutePath
                        ALog.isDebug = debug
                        // The logger is installed only when debug is on.
                        if (ALog.isDebug) {
                            ALog.log = DuAnimationLogger()
                        }
                        // require throws IllegalArgumentException when a custom factory's priority
                        // is already used by a registered factory.
                        customFactories.forEach { custom ->
                            require(AnimationEngineRegistry.factories.firstOrNull { it.priority == custom.priority } == null) {
                                "the custom engine type must not be 0, 1, 2, 3, 4, 5!"
                            }
                        }
                        // initialized is set only after config is assigned, inside the lock.
                        DuAnimation.config = AnimationConfig(AnimationEngineRegistry.factories + customFactories, debug)
                        DuAnimation.initialized = true
                    }
                }
            }
        }
        // Attribute indices: 0 = loop flag, 1 = repeat count, 2 = animation type.
        val array = getContext().obtainStyledAttributes(
            attrs,
            intArrayOf(2130969034, 2130969035, 2130969036),
            2130969019,
            0
        )
        // These indices are positions in the attribute array passed above, not attribute ids.
        val hasType = array.hasValue(2)
        val hasRepeatCount = array.hasValue(1)
        val hasLoop = array.hasValue(0)
        // An attribute type applies only if nothing set type before. Example: with no attribute,
        // type stays 0 and becomes 1.
        if (hasType && type == 0) {
            type = array.getInt(2, 0)
        }
        if (type == 0) {
            type = 1
        }
        // Example: with the flag at 1, type 3 or 5 becomes 10; other types are kept.
        if ((DuAnimation.abTests["v569_du_animation_upgrade"] ?: 0) == 1) {
            if (type == 3 || type == 5) {
                type = 10
            }
        }
        // The engine is created before the repeat and loop attributes are applied, because those
        // setters need it.
        setAnimationType(type)
        if (hasRepeatCount) {
            setRepeatCount(array.getInt(1, 1))
        }
        // The loop attribute is applied after repeatCount, so it wins. True sets 0; false keeps
        // the current value (repeatCount 4 stays 4), or 1 when there is no engine.
        if (hasLoop) {
            val repeatCount = if (array.getBoolean(0, false)) {
                0
            } else {
                engine?.params?.repeatCount ?: 1
            }
            setRepeatCount(repeatCount)
        }
        // The TypedArray must be recycled once its values are read.
        array.recycle()
    }

    /**
     * Immutable snapshot of an engine's settings; setters replace it through copy, and it is
     * parcelled by hand in a fixed field order.
     */
    @SuppressLint("ParcelCreator")
    @InternalDuAnimationApi
    data class Params @JvmOverloads constructor(
        val type: Int,
        val repeatCount: Int = 1,
        val url: String = "",
        @RawRes val rawRes: Int = 0,
        @DrawableRes val drawableRes: Int = 0,
        val assetPath: String = "",
        val filePath: String = "",
        val scaleType: Int = 3,
        val portraitScaleType: Int = 8,
        val landscapeScaleType: Int = 2,
        val cacheParentDir: String? = null,
        val cacheFileName: String? = null,
        val showLastFrameWhenStop: Boolean = false,
        val resourcePriority: DuAnimation.ResourcePriority = DuAnimation.ResourcePriority.DEFAULT
    ) : Parcelable {

        // resourcePriority is not parcelled and falls back to its default.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        /**
         * The write order must match the Parcel constructor's read order exactly. The Boolean
         * travels as 1 or 0, and url, assetPath and filePath come back empty if null is read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeInt(repeatCount)
            parcel.writeString(url)
            parcel.writeInt(rawRes)
            parcel.writeInt(drawableRes)
            parcel.writeString(assetPath)
            parcel.writeString(filePath)
            parcel.writeInt(scaleType)
            parcel.writeInt(portraitScaleType)
            parcel.writeInt(landscapeScaleType)
            parcel.writeString(cacheParentDir)
            parcel.writeString(cacheFileName)
            parcel.writeInt(if (showLastFrameWhenStop) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParamsCreator : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ParamsCreator()
        }
    }

    /**
     * Returns null when the superclass saved nothing, which discards params too. With no engine,
     * null params are saved and restore falls back to the superclass.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(superState)
        savedState.setParams(engine?.params)
        return savedState
    }

    /**
     * The engine is rebuilt from the saved type, then each source is applied in turn. Empty
     * sources are skipped, and every non-empty one replaces the previous source. Example:
     * saved params holding only a url load that url.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Anything other than a SavedState, or a SavedState without params, goes straight to the
        // superclass.
        val savedState = parcelable as? SavedState ?: return super.onRestoreInstanceState(parcelable)
        val params = savedState.getParams() ?: return super.onRestoreInstanceState(savedState.superState)
        type = params.type
        setAnimationType(type)
        // Example: a filePath that is a bare name without '/' only reports an error, and restore
        // goes on with the other sources.
        val filePath = params.filePath
        if (filePath.isEmpty()) {
            // No file path was saved.
        } else if (!filePath.contains('/')) {
            reportError("$filePath is invalid!")
        } else {
            ensureEngine()
            engine?.let {
                it.params = it.params.copy(
                    url = "",
                    rawRes = 0,
                    drawableRes = 0,
                    assetPath = "",
                    filePath = filePath
                )
                it.loadFile(filePath)
            }
        }
        // Sources are applied in the order file, url, asset, raw, drawable; setUrl both clears the
        // other sources and loads.
        if (params.url.isNotEmpty()) {
            setUrl(params.url)
        }
        val assetPath = params.assetPath
        if (assetPath.isNotEmpty()) {
            ensureEngine()
            engine?.let {
                it.params = it.params.copy(
                    url = "",
                    rawRes = 0,
                    drawableRes = 0,
                    assetPath = assetPath,
                    filePath = ""
                )
                it.loadAsset(assetPath)
            }
        }
        val rawRes = params.rawRes
        if (rawRes != 0) {
            ensureEngine()
            engine?.let {
                it.params = it.params.copy(
                    url = "",
                    rawRes = rawRes,
                    drawableRes = 0,
                    assetPath = "",
                    filePath = ""
                )
                it.loadRawResource(rawRes)
            }
        }
        val drawableRes = params.drawableRes
        if (drawableRes != 0) {
            ensureEngine()
            engine?.let {
                it.params = it.params.copy(
                    url = "",
                    rawRes = 0,
                    drawableRes = drawableRes,
                    assetPath = "",
                    filePath = ""
                )
                it.loadDrawableResource(drawableRes)
            }
        }
        // The remaining settings are applied after the load calls above; portrait and landscape
        // scale types have no setters and are copied in directly.
        setScaleType(params.scaleType)
        setCacheFile(params.cacheParentDir, params.cacheFileName)
        setRepeatCount(params.repeatCount)
        val portraitScaleType = params.portraitScaleType
        ensureEngine()
        engine?.let {
            it.params = it.params.copy(portraitScaleType = portraitScaleType)
        }
        val landscapeScaleType = params.landscapeScaleType
        ensureEngine()
        engine?.let {
            it.params = it.params.copy(landscapeScaleType = landscapeScaleType)
        }
        setShowLastFrameWhenStop(params.showLastFrameWhenStop)
        // The superclass state is restored last, after the engine has been rebuilt.
        super.onRestoreInstanceState(savedState.superState)
    }

    class SavedState : View.BaseSavedState {
        /**
         * Null when the view had no engine at save time.
         */
        private var params: Params? = null

        fun getParams(): Params? = params

        fun setParams(params: Params?) {
            this.params = params
        }

        constructor(source: Parcel) : super(source) {
            // Params' class loader is used so that Params.CREATOR can be resolved while
            // unparcelling.
            params = source.readParcelable(Params::class.java.classLoader)
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Superclass data is written first, matching the Parcel constructor, which reads the
            // superclass state before params.
            super.writeToParcel(out, flags)
            out.writeParcelable(params, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Static CREATOR field that View state unparcelling looks up by reflection.
             */
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }
}
