/*
 * One page of a photo viewer: it reads its photo model from the fragment arguments, picks an image
 * source in onViewCreated and shows it in a SubsamplingScaleImageView. A bitmap handed over
 * through PhotoBitmapHolder is shown at once; otherwise a local file or cached original goes to
 * loadBigImage, and anything else loads the preview first, which can fall back to loadBigImage on
 * failure. The flags loadingBig, isOuting and animationIdle are shared by these loaders, the enter
 * animation and exit, so late callbacks do nothing once the original is loading or the page is
 * leaving. setState switches pan and zoom and reports start and dismiss to Callback2, and exit
 * either calls exitCallback directly or animates the image back toward outLocation.
 */
package com.torveria.duapp.photoviewer.v2

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.AutoFollowDeferredTask
import com.torveria.duapp.photoviewer.model.From
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.Point
import com.torveria.duapp.photoviewer.model.Size
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import app.debug.EnvFlags
import app.log2.AppLogger
import app.log2.LogDispatcher
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File
import kotlin.math.min

/**
 * 相册浏览器单页（V2）。
 */
class PhotoFragmentV2 : Fragment(), PhotoPageController {

    /**
     * Preview bitmap kept while it is shown; set in loadPreviewImage's callback and dropped in
     * onDestroyView.
     */
    @JvmField var cachedBitmap: Bitmap? = null
    @JvmField var clickListener: ClickListener? = null
    @JvmField var callback: Callback2? = null
    var inAnimator: AnimatorSet? = null
    @JvmField var bgAnimator: AnimatorSet? = null
    var exitAnimator: AnimatorSet? = null
    /**
     * Set once loadBigImage starts; every loader checks it, so a late preview result can no longer
     * replace the original. It is reset only before a retry.
     */
    @JvmField var loadingBig = false
    /**
     * Set by exit and never cleared here, so loads and repeated exit calls after the page starts
     * leaving return early.
     */
    @JvmField var isOuting = false
    /**
     * Called from onCreateView with the model's own position, not the position argument.
     */
    var onViewBound: ((fragment: Fragment, container: FrameLayout, position: Int) -> Unit)? = null
    /**
     * Set by Factory.create and replaced by addOnReadyCallback; exit calls it directly when the
     * page is not in state -1.
     */
    @JvmField var exitCallback: (() -> Unit)? = null
    var currentPage = 0
    var position = 0

    @JvmField var binding: PhotoviewerFragmentPhotoV2Binding? = null

    /**
     * Back press path: logs, then runs exit, which ignores repeated calls.
     */
    val backHandler = {
        logger.info("clickGoBack.")
        exit()
    }
    /**
     * Image width at index 0 and height at index 1; baseScale and the long-image checks are
     * computed from these.
     */
    val imageSize = IntArray(2)
    /**
     * dragScale and bgAlpha are reset to 1.0 and 255 when setState enters -1.
     */
    @JvmField var dragScale = 1.0f
    @JvmField var bgAlpha = 255
    /**
     * Cleared while the enter animation or exit runs; the preview failure callback loads the
     * original only when this is true, and otherwise just sets it back to true.
     */
    @JvmField var animationIdle = true
    @JvmField var photoItem = PhotoItemModel()
    val photoLoader = FrescoPhotoLoader()
    /**
     * True only when the AB value for photo_use_exif_ori is 1; the first argument is 1 when
     * EnvFlags.enabled is on and 0 otherwise. When true, onViewCreated sets orientation -1 on the
     * photo view.
     */
    @JvmField val useExifOrientation =
        AbTestManager.getIntValue(if (EnvFlags.enabled) 1 else 0, "photo_use_exif_ori") == 1

    /**
     * Read from remote config on first access and then kept by lazy; when true,
     * InitZoomScaleLoadedListener leaves imageSize unchanged.
     */
    val useOrientOpt by kotlin.lazy {
        RemoteConfigHelper.getBoolean(
            "community_consume_config",
            "v584_community_scale_view_orientation_opt",
            true
        )
    }

    /**
     * Starts at -1, the only state in which exit plays its animation.
     */
    @JvmField var currentState = -1
    /**
     * Retries left for the original; starting at 3, a failing download is retried while the count
     * is 0 or more, so up to four retries follow the first attempt.
     */
    var retryCount = 3
    @JvmField val handler = Handler()
    /**
     * Removed from handler in onDestroyView so it cannot run after the view is gone.
     */
    val pendingTask = AutoFollowDeferredTask(this, 2)
    /** Hides the preview mask that BigImageSizeTask shows for one moment over the big image. */
    @JvmField val hideRunnable = Runnable { binding?.maskImageView?.visibility = View.GONE }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoviewerFragmentPhotoV2Binding.inflate(inflater, container, false)
        val args = arguments
        // Missing arguments fall back to an empty model and to 0 for page and position, so the
        // position == currentPage check in onViewCreated then holds.
        photoItem = args?.getParcelable<PhotoItemModel>("mPhotoItemModel") ?: PhotoItemModel()
        currentPage = args?.getInt("currentPage") ?: 0
        position = args?.getInt("position") ?: 0
        onViewBound?.invoke(this, binding!!.frameLayout, photoItem.position)
        return binding!!.root
    }

    override fun onBackPressed() {
        backHandler()
    }

    /**
     * Replaces the exitCallback passed to Factory.create.
     */
    override fun addOnReadyCallback(callback: () -> Unit) {
        exitCallback = callback
    }

    override fun setListener(callback: Callback2) {
        this.callback = callback
    }

    /**
     * Clearing callback stops setState from reporting onStart and onDismiss.
     */
    override fun release() {
        callback = null
    }

    override fun onDestroyView() {
        // The listener is removed before recycle so image events no longer reach this fragment
        // while the view is torn down.
        binding!!.pvPhotoView.setOnImageEventListener(null)
        binding!!.pvPhotoView.recycle()
        cachedBitmap = null
        handler.removeCallbacks(pendingTask)
        super.onDestroyView()
    }

    override fun onPause() {
        cancelAnimators()
        super.onPause()
    }

    /**
     * Returns before recording the state when there is no view, so currentState keeps its old
     * value. An unknown state changes no view settings but is still stored.
     */
    fun setState(state: Int) {
        if (view == null) {
            return
        }
        when (state) {
            -5 -> {
                binding!!.pvPhotoView.setPanEnabled(false)
                binding!!.pvPhotoView.setZoomEnabled(false)
            }

            -4 -> {
                // onStart fires only on entering -4 (and likewise -2), not on repeated calls with
                // the same state.
                if (currentState != -4) {
                    callback?.onStart()
                }
                binding!!.pvPhotoView.setPanEnabled(false)
                binding!!.pvPhotoView.setZoomEnabled(false)
            }

            -3 -> {
                binding!!.pvPhotoView.setPanEnabled(true)
                binding!!.pvPhotoView.setZoomEnabled(true)
                binding!!.pvPhotoView.setMinimumScaleType(3)
                // Lets the user zoom out to 80% of the width-fit scale; for a 1080 px wide root
                // and a 2160 px wide image baseScale is 0.5, so the minimum becomes 0.4.
                binding!!.pvPhotoView.setMinScale(baseScale * 0.8f)
            }

            -2 -> {
                if (currentState != -2) {
                    callback?.onStart()
                }
                binding!!.pvPhotoView.setZoomEnabled(false)
            }

            -1 -> {
                callback?.let {
                    // onDismiss fires only when returning to -1 straight from -4.
                    if (currentState == -4) {
                        it.onDismiss()
                    }
                }
                dragScale = 1.0f
                bgAlpha = 255
                binding!!.pvPhotoView.setPanEnabled(true)
                binding!!.pvPhotoView.setZoomEnabled(true)
            }
        }
        currentState = state
    }

    /**
     * False on any exception while reading fragment or activity state, and whenever the view is
     * gone.
     */
    fun isViewAlive(): Boolean {
        var alive = false
        try {
            val activity = activity
            if (activity != null && !activity.isDestroyed && !activity.isFinishing && !isDetached &&
                !isRemoving && view != null
            ) {
                alive = true
            }
        } catch (ignored: Exception) {
            // 页面状态获取失败时视为不可用
        }
        return alive
    }

    /**
     * Cancels and then nulls all three animators; exit relies on exitAnimator being null
     * afterwards.
     */
    fun cancelAnimators() {
        inAnimator?.cancel()
        bgAnimator?.cancel()
        exitAnimator?.cancel()
        inAnimator = null
        bgAnimator = null
        exitAnimator = null
    }

    /**
     * Loads the preview; skipped once the original is loading, the page is leaving, or the view is
     * not alive.
     */
    fun loadPreviewImage() {
        logger.info("loadPreviewImage. loadingBig: $loadingBig, previewImage : ${photoItem.previewImgUrl}")
        if (loadingBig || isOuting || !isViewAlive()) {
            return
        }
        val options = DuImage.createOptions(photoItem.previewImgUrl)
        options.bitmapCallback = { bitmap: Bitmap ->
            logger.info("setPreviewImage. loadingBig : $loadingBig, isOuting : $isOuting")
            if (!loadingBig && !isOuting && isViewAlive()) {
                cachedBitmap = bitmap
                setImageSize(bitmap.width, bitmap.height)
                // Runs after setImageSize, which set the maximum to at least 10, and caps zooming
                // of the preview at the width-fit scale.
                binding!!.pvPhotoView.setMaxScale(baseScale)
                binding!!.pvPhotoView.setImage(ImageSource.bitmap(bitmap))
            }
        }
        options.failureCallback = {
            if (animationIdle) {
                loadBigImage(null)
            } else {
                animationIdle = true
            }
        }
        options.lifecycleOwner = viewLifecycleOwner
        options.load()
    }

    fun loadBigImage(file: File?) {
        logger.info("loadBigImage. asFile : ${file != null}, isOuting = $isOuting, loadingBig = $loadingBig")
        if (loadingBig || isOuting || !isViewAlive()) {
            return
        }
        // Set before any async work so a second call, or a late preview result, is rejected while
        // this load is in flight.
        loadingBig = true
        if (file != null) {
            DuThreadPool.execute(PhotoFileDecodeTask(this, file))
            return
        }
        val bigImgUrl = photoItem.bigImgUrl
        photoLoader.getImageFile(bigImgUrl, { file ->
            DuThreadPool.execute(PhotoFileDecodeTask(this, file))
        }) {
            // 加载失败时按剩余次数重试
            if (retryCount >= 0) {
                if (ScreenMetricsHolder.enabled) {
                    ToastUtils.showToast("$retryCount")
                }
                logger.warn("$retryCount")
                // The count is lowered and loadingBig reset before recursing; without the reset
                // the recursive call would hit the guard and return at once.
                retryCount--
                loadingBig = false
                loadBigImage(null)
            } else {
                // After the retries are spent loadingBig stays true, so later calls return early.
                ToastUtils.showToast("图片加载出错，请稍后重试")
                logger.warn("图片加载出错，请稍后重试")
                BM.mall().reportEvent("photo_load_error", mapOf("sourceName" to photoItem.sourceName, "loadType" to ""))
            }
        }
    }

    /**
     * A new logger on each access, tagged with the model's position.
     */
    val logger: LogDispatcher
        get() = AppLogger.tag("PhotoPage ${photoItem.position}")

    /**
     * 退出：图片移回列表中的位置并淡出背景。
     */
    fun exit() {
        logger.info("exit. currentState : $currentState, isOuting : $isOuting")
        // Only the first call goes on.
        if (isOuting) {
            return
        }
        isOuting = true
        animationIdle = false
        binding?.pvPhotoView?.setOnImageEventListener(null)
        // Outside state -1 no animation plays; exitCallback finishes the exit at once.
        if (currentState != -1) {
            exitCallback?.invoke()
            return
        }
        if (binding?.pvImgPreview?.visibility == View.VISIBLE) {
            binding?.pvImgPreview?.visibility = View.GONE
        }
        cancelAnimators()
        // cancelAnimators has just nulled exitAnimator, so whether the animation plays depends
        // only on isViewAlive.
        if (exitAnimator == null && isViewAlive()) {
            // Moves the view's centre onto outLocation: for a 1080 px wide view and outLocation.x
            // of 300 the end value is 300 - 540 = -240.
            val tx = ObjectAnimator.ofFloat(
                binding!!.pvPhotoView,
                "translationX",
                0f,
                photoItem.outLocation.x.toFloat() - binding!!.pvPhotoView.width / 2
            )
            // Same centring for y, shifted further by outOffsetY.
            val ty = ObjectAnimator.ofFloat(
                binding!!.pvPhotoView,
                "translationY",
                0f,
                photoItem.outLocation.y.toFloat() + photoItem.outOffsetY - binding!!.pvPhotoView.height / 2
            )
            val ba = ObjectAnimator.ofInt(
                binding!!.rootLayout.background,
                "alpha",
                binding!!.rootLayout.background.alpha,
                0
            )
            // The scroll offset at the start is passed to the listener driving the 1-to-0
            // animator.
            val currentSX = binding!!.pvPhotoView.scrollX
            val currentSY = binding!!.pvPhotoView.scrollY
            val si = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener(PhotoScrollAnimationListener(this@PhotoFragmentV2, currentSX, currentSY))
            }

            // The background fades in 200 ms while movement and the scroll animator take 250 ms.
            ba.duration = 200
            tx.duration = 250
            ty.duration = 250
            si.duration = 250

            // Scaling is animated only once the view is ready and reports a centre.
            if (binding!!.pvPhotoView.isReady && null != binding!!.pvPhotoView.getCenter()) {
                // The minimum is lowered to the target first so the target stays within the
                // allowed range; an out width of 360 px for a 1440 px wide image gives 0.25.
                binding!!.pvPhotoView.setMinScale(
                    min(binding!!.pvPhotoView.getScale(), photoItem.outImgSize.w * 1.0f / imageSize[0])
                )
                val animationBuilder = binding!!.pvPhotoView.animateScale(
                    photoItem.outImgSize.w * 1.0f / imageSize[0]
                )
                animationBuilder?.run {
                    withDuration(250L)
                    withInterruptible(false)
                    start()
                }
            }
            // Stored so cancelAnimators and onPause can cancel it; PhotoOutAnimatorListener gets
            // the set and the scroll animator.
            exitAnimator = AnimatorSet().apply {
                playTogether(ba, tx, ty, si)
                addListener(PhotoOutAnimatorListener(this, this@PhotoFragmentV2, si))
                start()
            }
        }
    }

    /**
     * Scale at which the image width fills the root, e.g. 1080 / 2160 = 0.5.
     */
    val baseScale: Float
        get() = binding!!.rootLayout.width * 1.0f / imageSize[0].toFloat()

    fun setupGestureDetector() {
        val gestureDetector = GestureDetector(context, PhotoGestureListener(this))
        binding!!.pvPhotoView.setOnTouchListener(PhotoTouchListener(this, gestureDetector))
    }

    /**
     * True when the current scale is at most 1e-7 above baseScale and the image at baseScale is
     * shorter than the screen.
     */
    fun isAtMinScale(): Boolean {
        return binding!!.pvPhotoView.getScale() - baseScale < 0.0000001f &&
                imageSize[1] * baseScale < ScreenMetricsHolder.screenHeight.toFloat()
    }

    /**
     * A long image (taller than the screen at width-fit) starts at 1.5 × baseScale; otherwise the
     * height fills the root, so a 1080 × 2160 root and a 1080 × 1000 image give 2160 / 1000 =
     * 2.16.
     */
    fun computeInitialScale() =
        if (imageSize[1].toFloat() * baseScale > ScreenMetricsHolder.screenHeight.toFloat()) {
            // 长图显示方式
            baseScale * 1.5f
        } else {
            // 普通图片按容器高度缩放
            binding!!.rootLayout.height * 1.0f / imageSize[1].toFloat()
        }

    fun setImageSize(width: Int, height: Int) {
        AppLogger.info("setImageSize orientation = ${binding!!.pvPhotoView.getAppliedOrientation()}$width$height")
        imageSize[0] = width
        imageSize[1] = height
        // Long image: a 1080 px wide root with a 1080 × 5000 image gives baseScale 1, and 5000
        // exceeds a 2340 px screen height.
        if (baseScale * height > ScreenMetricsHolder.screenHeight.toFloat()) {
            // 长图显示方式
            binding!!.pvPhotoView.setMinimumScaleType(2)
            // Exit target moves to screen centre x and 1.5 screen heights down with a 1 × 1 size,
            // so exit shrinks the image toward a point below the screen.
            photoItem.outLocation = Point(
                ScreenMetricsHolder.screenWidth / 2,
                (ScreenMetricsHolder.screenHeight * 1.5f).toInt()
            )
            photoItem.outImgSize = Size(1, 1)
        }
        // 最大缩放至少为 10
        binding!!.pvPhotoView.setMaxScale(if (baseScale > 10f) baseScale else 10f)
    }

    //region ViewCreate
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tiles are decoded on the shared thread pool.
        binding!!.pvPhotoView.setExecutor(DuThreadPool.threadPool)
        if (photoItem.scaleType == 1) {
            binding!!.pvPhotoView.setMinimumScaleType(2)
        } else {
            binding!!.pvPhotoView.setMinimumScaleType(3)
        }

        // Opaque black; set to transparent when the enter animation runs.
        binding!!.rootLayout.setBackgroundColor(0xFF000000.toInt())

        val cachedBmp = PhotoBitmapHolder.bitmap
        // The holder bitmap is used only for the current page opened from a zoom-scale source.
        if (position == currentPage && From.isZoomScaleFrom(arguments?.getInt("from") ?: 0) && cachedBmp != null) {
            // 直接使用列表页缓存的图片
            binding!!.pvPhotoView.setNetworkImageListener(PhotoZoomScaleListener(this))
            binding!!.pvPhotoView.setMinimumScaleType(3)
            binding!!.pvPhotoView.setOnImageEventListener(PhotoReadyListener(this))
            setupGestureDetector()
            imageSize[0] = cachedBmp.width
            imageSize[1] = cachedBmp.height
            binding!!.pvPhotoView.setImage(ImageSource.bitmap(cachedBmp))
            // Cleared so the handed-over bitmap is used once.
            PhotoBitmapHolder.bitmap = null
            logger.info("lazyLoad. set cache bitmap immediately, size=${cachedBmp.width}${cachedBmp.height}")
        } else {
            logger.info("checkImgUrlLocalCrash. bigImgUrl : ${photoItem.bigImgUrl}")
            // Without an http prefix the URL is taken as a local path; if it is not a regular file
            // nothing is loaded here.
            if (!photoItem.bigImgUrl.startsWith("http")) {
                try {
                    val file = File(photoItem.bigImgUrl)
                    if (file.isFile) {
                        loadBigImage(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logger.warn("checkBigImgUrlCrash. BigImgUrlIsPath. Exception : $e")
                }
            } else if (photoItem.previewImgUrl == photoItem.bigImgUrl ||
                photoLoader.isImageLocalCached(photoItem.bigImgUrl)
            ) {
                // Reached when the preview and original URLs match or the original is cached, so
                // the preview is skipped; failing to get the file falls back to the preview.
                photoLoader.getImageFile(photoItem.bigImgUrl, { file: File ->
                    loadBigImage(file)
                }, {
                    logger.warn("图片检查出错，请稍后重试")
                    loadPreviewImage()
                })
            } else {
                loadPreviewImage()
            }
            if (photoItem.isShowInAnim) {
                animationIdle = false
                // Cleared so the enter animation plays once per model.
                photoItem.isShowInAnim = false
                val params = binding!!.pvPhotoView.layoutParams as FrameLayout.LayoutParams
                params.width = photoItem.inImgSize.w
                params.height = photoItem.inImgSize.h
                binding!!.pvPhotoView.layoutParams = params
                binding!!.rootLayout.setBackgroundColor(0x0)

                // Places the view's centre on inLocation: for inLocation.x of 200 and a width of
                // 300 the translation is 50.
                binding!!.pvPhotoView.translationX = photoItem.inLocation.x - photoItem.inImgSize.w / 2.0f
                binding!!.pvPhotoView.translationY = photoItem.inLocation.y - photoItem.inImgSize.h / 2.0f
                cancelAnimators()

                // 入场：位移缩放 250ms，背景淡入 200ms 并延迟 50ms
                val se = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(PhotoInUpdateListener(this@PhotoFragmentV2))
                }
                val bgap = ValueAnimator
                    .ofObject(ArgbEvaluator(), 0, 0xFF000000.toInt())
                    .apply {
                        addUpdateListener(BackgroundAlphaUpdateListener(this@PhotoFragmentV2))
                        duration = 200
                    }

                se.duration = 250

                // Stored in inAnimator so cancelAnimators can stop it.
                inAnimator = AnimatorSet().apply {
                    play(se)
                    play(bgap).after(50)
                    addListener(PhotoInAnimatorListener(this@PhotoFragmentV2, se, bgap))
                    start()
                }
            }
            setupGestureDetector()
            binding!!.pvPhotoView.setOnImageEventListener(PhotoImageEventListener(this))
        }
        if (useExifOrientation) {
            binding!!.pvPhotoView.setOrientation(-1)
        }
        binding!!.pvPhotoView.setOnStateChangedListener(StateChangedListener(this))
    }

    /**
     * 缩放与中心点变化监听，目前不做处理。
     */
    class StateChangedListener(val fragment: PhotoFragmentV2) :
        SubsamplingScaleImageView.OnStateChangedListener {

        override fun onScaleChanged(newScale: Float, origin: Int) {
        }

        override fun onCenterChanged(newCenter: PointF?, origin: Int) {
        }
    }
    //endregion

    object Factory {
        /**
         * Sets the process-wide preferred bitmap config on every call, before building the
         * fragment.
         */
        fun create(model: PhotoItemModel, position: Int, currentPage: Int, from: Int, finishCallback: () -> Unit): PhotoFragmentV2 {
            val args = bundleOf(
                "mPhotoItemModel" to model,
                "position" to position,
                "currentPage" to currentPage,
                "from" to from
            )

            // Android 9 上特定厂商使用 RGB_565，其余使用 ARGB_8888
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P &&
                Build.MANUFACTURER.lowercase() == ""
            ) {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.RGB_565)
            } else {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888)
            }
            return PhotoFragmentV2().apply {
                arguments = args
                // addOnReadyCallback can later replace this callback.
                exitCallback = finishCallback
            }
        }
    }

    interface ClickListener {
        fun onClick(v: View, url: String)
    }

    /**
     * onStart is reported on entering state -4 or -2, onDismiss on going from -4 to -1.
     */
    interface Callback2 {
        fun onStart()
        fun onDismiss()
    }
}
