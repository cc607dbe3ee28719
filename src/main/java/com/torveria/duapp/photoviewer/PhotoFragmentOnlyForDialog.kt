/*
 * Shows a single photo inside a dialog-style pager, with a zoomable still-image view, a GIF view,
 * and a mask view that holds the preview bitmap while the full image loads. Lifecycle overrides go
 * through BoostWeaver, which times each step and calls the matching Impl method. The view setup
 * picks a source: a GIF URL, a local file path, or a remote URL. A remote URL is loaded from the
 * disk cache, or else the preview is loaded first. The integer state and the flags loadingBig and
 * outing gate every load and animation, so enter, load and exit steps running out of order are
 * ignored. exit() chooses between a fly-back animation and telling the exit listener at once.
 */
package com.torveria.duapp.photoviewer

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import boost.UIComponentDispatcher
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding
import com.torveria.duapp.photoviewer.controller.PhotoDynamicFilterController
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.log2.LogDispatcher

/**
 * Expects a parent fragment, because the view model is resolved from the parent's ViewModelStore,
 * and expects arguments read in onCreateView before the view is created.
 */
class PhotoFragmentOnlyForDialog : Fragment() {

    /**
     * Set by the preview callback and handed to the mask view by showMaskImage, which then clears
     * it; it is also cleared in onDestroyView.
     */
    @JvmField var previewBitmap: Bitmap? = null
    var exitListener: ExitListener? = null
    @JvmField var viewActionListener: ViewActionListener? = null
    @JvmField var scaleCallback: ((Float) -> Unit)? = null
    val sentinel = Any()
    /**
     * inAnimator, pendingAnimator and outAnimator are all cancelled and set to null together in
     * cancelAnimators.
     */
    var inAnimator: AnimatorSet? = null
    @JvmField var pendingAnimator: AnimatorSet? = null
    var outAnimator: AnimatorSet? = null
    /**
     * Set at the start of loadBigImage so a second call does nothing. The retry path resets it
     * before calling again, and a true value also stops the preview from being applied.
     */
    @JvmField var loadingBig = false
    /**
     * Set once by exit(); after that, big-image loads, preview application and a second exit are
     * all skipped.
     */
    @JvmField var outing = false
    var isPortrait = true
    var isForum = false   //是否是帖子图片
    var currentPage = 0     //大图页当前页
    var position: Int = 0   //图片顺序
    @JvmField var filterController: PhotoDynamicFilterController? = null

    lateinit var binding: PhotoviewerFragmentPhoto2Binding
    /**
     * Pixel width and height of the current image, filled from the preview bitmap or from the big
     * file's bounds; fitScale divides by these values.
     */
    @JvmField val imageSize = IntArray(2)
    @JvmField var currentScale = 1f
    @JvmField var currentAlpha = 255
    @JvmField var previewEnabled = true
    @JvmField var photoItem: PhotoItemModel = PhotoItemModel()
    val photoLoader: FrescoPhotoLoader = FrescoPhotoLoader()
    /**
     * Taken from remote config in onViewCreatedImpl, default true; it decides whether the cache
     * lookup for a remote URL runs on the IO dispatcher or on the calling thread.
     */
    var ioThreadCheck = true

    /**
     * Resolved from the parent fragment's store, so every page under the same parent gets one
     * shared PhotoDialogViewModel; it throws IllegalArgumentException when no parent fragment
     * exists.
     */
    internal val viewModel: PhotoDialogViewModel by ViewModelLifecycleAwareLazy(this) {
        val parentFragment =
            this.parentFragment ?: throw IllegalArgumentException("There is no parent fragment for ${javaClass.simpleName}!")
        var factory = parentFragment.getViewModelFactory()
        getViewModel(parentFragment.viewModelStore, PhotoDialogViewModel::class.java, factory, null)
    }

    /**
     * Holds one of the negative STATE_ constants and changes only through setState, which also
     * sets pan and zoom on the scale view.
     */
    @JvmField var state = STATE_INIT
    var retryCount = DEFAULT_RETRY_COUNT
    @JvmField val handler = Handler()

    /**
     * Posted by showMaskImage(true) after RETRY_DURATION milliseconds and removed in onDestroyView
     * so it cannot run against a destroyed view.
     */
    @JvmField val retryRunnable = DialogResetRunnable(this)

    /**
     * 在onCreate时即确定当前是否为竖屏。
     */
    private fun initOrientation(savedInstanceState: Bundle?) {
        // onCreate hands its work to this method through BoostWeaver and never calls super itself,
        // so the super call must stay here.
        super.onCreate(savedInstanceState)
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.activity?.display
        } else {
            (this.activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        }
        // A null display counts as portrait; any rotation other than 90 or 270 degrees also counts
        // as portrait.
        isPortrait = display == null ||
                (display.rotation != Surface.ROTATION_90 && display.rotation != Surface.ROTATION_270)
    }

    private fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.let {
            // The filter controller is created only when the fragment already has a root view, so
            // later calls through filterController? may do nothing.
            filterController = PhotoDynamicFilterController(it, this, binding)
        }
        ioThreadCheck =  RemoteConfigHelper.getBoolean(
            "community_consume_config",
            "is_enable_io_thread_check_cache2",
            true
        )

        // The scale view runs its decoding work on the shared pool instead of its own executor.
        binding.scaleImageView.setExecutor(DuThreadPool.threadPool)

        if (photoItem.scaleType == 1) {
            binding.scaleImageView.setMinimumScaleType(2)
        } else {
            binding.scaleImageView.setMinimumScaleType(3)
        }

        logger.i("checkImgUrlLocalCrash. bigImgUrl : ${photoItem.bigImgUrl}")

        // A GIF bypasses the scale view. Preview loading and the later enter animation are
        // switched off, and the GIF view runs its own enter animation from the source thumbnail.
        if (photoItem.bigImgUrl.endsWith(".gif")) {
            binding.gifImageView.visibility = View.VISIBLE
            binding.gifImageView.loadUrl(photoItem.bigImgUrl).load()
            previewEnabled = false
            photoItem.isShowInAnim = false
            val imageView = binding.gifImageView
            val params = imageView.layoutParams as FrameLayout.LayoutParams
            params.width = photoItem.inImgSize.w
            params.height = photoItem.inImgSize.h
            imageView.layoutParams = params
            binding.rootLayout.setBackgroundColor(0)
            // Translation puts the view's centre on inLocation; for example, inLocation.x 300 with
            // a width of 200 gives translationX 200.
            imageView.translationX = photoItem.inLocation.x - photoItem.inImgSize.w / 2f
            imageView.translationY = photoItem.inLocation.y - photoItem.inImgSize.h / 2f
            cancelAnimators()
            val imageTransAnimator = ValueAnimator.ofFloat(0f, 1f).also {
                it.addUpdateListener(PhotoImageUpdateListener(this))
            }
            val colorAnimator= ValueAnimator.ofObject(ArgbEvaluator(), 0, -0x1000000).also {
                it.addUpdateListener(DialogBackgroundColorUpdateListener(this))
                it.duration = 200
            }
            imageTransAnimator.duration = 250
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(imageTransAnimator, colorAnimator)
            animatorSet.addListener(PhotoPreviewAnimatorListener(this, imageTransAnimator, colorAnimator))
            animatorSet.start()
            inAnimator = animatorSet
        } else {
            binding.gifImageView.visibility = View.GONE
            // A value that does not start with "http" is treated as a file path and loaded only
            // when it names an existing regular file; any exception is printed and then ignored.
            if (!photoItem.bigImgUrl.startsWith("http")) {
                try {
                    val file = File(photoItem.bigImgUrl)
                    if (file.isFile) {
                        loadBigImage(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (ioThreadCheck) {
                    // The cache lookup is disk I/O, so it runs on the IO dispatcher within the
                    // view's lifecycle scope.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        val file = DuImage.getCacheFile(photoItem.bigImgUrl)
                        val isImageLocalCached = file != null && file!!.exists()
                        // The result is delivered on the main thread through GlobalScope, which is
                        // not tied to this view, so isViewAlive is checked before any views are
                        // touched.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (isViewAlive()) {
                                //此处需切换主线程
                                checkImgUrlLocalCrash(isImageLocalCached)
                            }
                        }
                    }
                } else {
                    // With the check switched off, the cache lookup runs on the current thread.
                    checkImgUrlLocalCrash(photoLoader.isImageLocalCached(photoItem.bigImgUrl))
                }

            }
        }

        // The GIF branch already set isShowInAnim to false, so a GIF keeps this background colour
        // and skips the enter animation below.
        binding.rootLayout.setBackgroundColor(-0x1000000)
        // Consumed once: the enter animation starts the image at the thumbnail's size and
        // position, and both previewEnabled and isShowInAnim are turned off.
        if (photoItem.isShowInAnim) {
            previewEnabled = false
            photoItem.isShowInAnim = false
            val imageView = binding.scaleImageView
            val params = imageView.layoutParams as FrameLayout.LayoutParams
            params.width = photoItem.inImgSize.w
            params.height = photoItem.inImgSize.h
            imageView.layoutParams = params
            binding.rootLayout.setBackgroundColor(0)
            imageView.translationX = photoItem.inLocation.x - photoItem.inImgSize.w / 2f
            imageView.translationY = photoItem.inLocation.y - photoItem.inImgSize.h / 2f
            cancelAnimators()
            val imageTransAnimator = ValueAnimator.ofFloat(0f, 1f).also {
                it.addUpdateListener(PhotoFrameUpdateListener(this))
            }
            val colorAnimator =
                ValueAnimator.ofObject(ArgbEvaluator(), 0, -0x1000000).also {
                    it.addUpdateListener(DialogBackgroundColorListener(this))
                    it.duration = 200
                }
            imageTransAnimator.duration = 250
            val animatorSet = AnimatorSet()
            animatorSet.play(imageTransAnimator)
            // The background fade starts 50 ms after the 250 ms image transition begins and runs
            // for 200 ms, so both finish together at 250 ms.
            animatorSet.play(colorAnimator).after(50)
            animatorSet.addListener(PhotoTransitionAnimatorListener(this, imageTransAnimator, colorAnimator))
            animatorSet.start()
            inAnimator = animatorSet
        }

        val gestureDetector =
            GestureDetector(context, PhotoDialogGestureListener(this))
        binding.scaleImageView.setOnTouchListener(DialogTouchListener(this, gestureDetector))
        binding.scaleImageView.setOnImageEventListener(DialogImageEventListener(this))
        binding.scaleImageView.setOnStateChangedListener(DialogScaleChangeListener(this))
        // Passes this page's position from the arguments, not photoItem.position.
        viewModel.requestSimilarShowEntrance(position,this)
    }

    private fun onStartImpl() {
        super.onStart()
    }

    private fun onResumeImpl() {
        super.onResume()
    }

    /**
     * Returns false when there is no activity, when the activity is destroyed or finishing, when
     * this fragment is detached or being removed, or when it has no view; any exception also gives
     * false.
     */
    fun isViewAlive(): Boolean {
        return try {
            val activity = this.activity
            !(activity?.isDestroyed == true
                    || activity == null
                    || activity!!.isFinishing
                    || isDetached
                    || isRemoving
                    || view == null)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A non-null file is shown at once. With null, the file is fetched by URL, and each failure
     * retries while retryCount is still 0 or more. Starting from 3, that gives four retries, at
     * counts 3, 2, 1 and 0, and the fifth failure shows a toast.
     */
    fun loadBigImage(file: File?) {
        if (loadingBig || outing || !this@PhotoFragmentOnlyForDialog.isViewAlive()) {
            return
        }

        loadingBig = true

        if (file != null) {

            setBigImage(file)
            return
        }

        photoLoader.getImageFile(photoItem.bigImgUrl, {
            setBigImage(it)
        }, {
            if (retryCount >= 0) {
                retryCount -= 1
                loadingBig = false
                loadBigImage(null)
            } else {
                context?.let {
                    Toast.makeText(it, "图片加载出错，请稍后重试", Toast.LENGTH_SHORT).show()
                    logger.error("图片加载出错，请稍后重试")
                }
            }
        })
    }

    /**
     * Does nothing once a big-image load has started. The loaded preview either becomes the scale
     * view's first image during the enter animation, or it is shown as a mask while the big image
     * loads.
     */
    fun loadPreviewImage() {
        if (!this@PhotoFragmentOnlyForDialog.isViewAlive()) {
            return
        }

        logger.i("loadPreviewImage. loadingBig: ${loadingBig}, previewImage : ${photoItem.previewImgUrl}")
        if (loadingBig) {
            return
        }
        val options = DuImage.createOptions(photoItem.previewImgUrl)
        options.bitmapCallback = { bitmap: Bitmap ->
            logger.i("setPreviewImage. loadingBig : $loadingBig, isOuting : $outing")
            if (!loadingBig && !outing && this@PhotoFragmentOnlyForDialog.isViewAlive()) {
                previewBitmap = bitmap
                imageSize[0] = bitmap.width
                imageSize[1] = bitmap.height
                val disallowResetOutLocation = !photoItem.disallowResetOutLocation
                // Compares the image height at fit scale with the short screen side; for example,
                // height 2400 at fitScale 0.5 gives 1200, which is more than 1080, so minimum
                // scale type 2 is used. It applies only when the item's disallowResetOutLocation
                // flag is false.
                if (imageSize[1] * fitScale > screenWidth && disallowResetOutLocation) {
                    binding.scaleImageView.setMinimumScaleType(2)
                }

                binding.scaleImageView.setMaxScale(fitScale)
                if (state == STATE_INIT_IN_ANIM) {
                    logger.i("show in anim, set first bitmap")
                    binding.scaleImageView.setImage(ImageSource.bitmap(bitmap))
                } else {
                    showMaskImage(false)
                    loadBigImage(null)
                }
            }
        }
        // The first failure while the preview is enabled goes straight to the big image. When the
        // preview is disabled, a failure only turns it back on, so a later failure will load the
        // big image.
        options.failureCallback = {
            if (previewEnabled) {
                loadBigImage(null)
            } else {
                previewEnabled = true
            }
        }
        options.lifecycleOwner = viewLifecycleOwner
        options.load()
    }

    /**
     * A new tag is built on each access so the page position in the log stays current.
     */
    val logger: LogDispatcher
        get() = Logger2.tag("Dialog PhotoPage ${photoItem.position}")

    /**
     * Runs only when no exit animation exists and the view is alive. The background alpha fades to
     * 0 over 200 ms, while translation, scroll and scale move the image to outLocation over 250
     * ms.
     */
    fun playExitAnimation() {
        cancelAnimators()
        if (outAnimator == null && this@PhotoFragmentOnlyForDialog.isViewAlive()) {
            // Ends with the view's centre on outLocation, because the target subtracts half of the
            // view's width.
            val translationXAnimator = ObjectAnimator.ofFloat(
                binding.scaleImageView,
                "translationX",
                0f,
                (photoItem.outLocation.x - binding.scaleImageView.width / 2).toFloat()
            )
            val translationYAnimator = ObjectAnimator.ofFloat(
                binding.scaleImageView,
                "translationY",
                0f,
                (photoItem.outLocation.y - binding.scaleImageView.height / 2).toFloat()
            )
            val backgroundAnimator = ObjectAnimator.ofInt(
                binding.rootLayout.background,
                "alpha",
                binding.rootLayout.background.alpha,
                0
            )
            val scrollX = binding.scaleImageView.scrollX
            val scrollY = binding.scaleImageView.scrollY
            // The factor falls from 1 to 0 and carries the scroll offsets captured at the start.
            val scrollAnimator = ValueAnimator.ofFloat(1f, 0f).also {
                it.addUpdateListener(DialogScrollUpdateListener(this, scrollX, scrollY))
            }
            backgroundAnimator.duration = 200
            translationXAnimator.duration = 250
            translationYAnimator.duration = 250
            scrollAnimator.duration = 250
            // Only when the view is ready and a center exists: the minimum scale is first lowered to the
            // smaller of the current scale and the exit scale so that the target is allowed.
            // Example: outImgSize.w 300 over imageSize[0] 1200 gives 0.25.
            if (binding.scaleImageView.isReady && binding.scaleImageView.center != null) {
                binding.scaleImageView.setMinScale(min(binding.scaleImageView.scale, photoItem.outImgSize.w * 1f / imageSize[0]))
                binding.scaleImageView.animateScale(photoItem.outImgSize.w * 1f / imageSize[0])?.run {
                    withDuration(250L).withInterruptible(false).start()
                }
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                backgroundAnimator,
                translationXAnimator,
                translationYAnimator,
                scrollAnimator
            )
            animatorSet.addListener(MemInfoTickTask(animatorSet, this, scrollAnimator))
            animatorSet.start()
            outAnimator = animatorSet
        }
    }

    /**
     * Only the file's bounds are decoded here, with no pixels loaded, to get the size that
     * fitScale and the maximum scale need.
     */
    fun setBigImage(file: File) {
        val options = BitmapFactory.Options().apply {
            this.inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.path, options)
        logger.i("setBigImage. isOuting : $outing")
        if (outing || !this@PhotoFragmentOnlyForDialog.isViewAlive()) {
            return
        }

        imageSize[0] = options.outWidth
        imageSize[1] = options.outHeight

        filterController?.updateStaticFilter()

        val disallowResetOutLocation = !photoItem.disallowResetOutLocation
        if (imageSize[1] * fitScale > screenWidth && disallowResetOutLocation) {
            binding.scaleImageView.setMinimumScaleType(2)
        }

        // The maximum zoom is fitScale or 10, whichever is larger.
        binding.scaleImageView.setMaxScale(if (fitScale > 10) fitScale else 10f)
        showMaskImage(true)
        // Posted to the handler so the image is set on a later pass of the main loop, after the
        // mask with the preview is visible.
        handler.post(DialogSetImageRunnable(this, file))
    }


    /**
     * Does nothing without a view, and state is not updated in that case. Each state sets pan and
     * zoom on the scale view.
     */
    fun setState(newState: Int) {
        if (view == null) {
            return
        }

        when (newState) {
            STATE_INIT -> {
                currentScale = 1f
                currentAlpha = 255
                binding.scaleImageView.setPanEnabled(true)
                binding.scaleImageView.setZoomEnabled(true)
            }
            STATE_INIT_IN_ANIM -> {
                binding.scaleImageView.setPanEnabled(false)
                binding.scaleImageView.setZoomEnabled(false)
            }
            STATE_INIT_LOAD -> {
                binding.scaleImageView.setZoomEnabled(false)
                filterController?.setFilterVisible(false)
            }
            STATE_OUT_ANIM_PLAYABLE -> {
                binding.scaleImageView.setPanEnabled(true)
                binding.scaleImageView.setZoomEnabled(true)
                // Lets the user zoom down to 80% of fit scale; for example, fitScale 0.5 allows
                // 0.4.
                binding.scaleImageView.setMinScale(fitScale * 0.8f)
            }
            STATE_OUT_LOAD_IMG_AND_ANIM -> {
                binding.scaleImageView.setPanEnabled(false)
                binding.scaleImageView.setZoomEnabled(false)
            }
        }

        state = newState
    }

    /**
     * Runs only when a preview bitmap exists and the state is STATE_INIT. The preview moves to the
     * mask view, which blocks pan and zoom until the big image is handled, and the bitmap
     * reference is dropped so a second call does nothing.
     */
    fun showMaskImage(retry: Boolean) {
        logger.i("showMackImage. currentState : $state")
        if (previewBitmap == null) {
            return
        }

        if (state == STATE_INIT) {
            setState(STATE_OUT_LOAD_IMG_AND_ANIM)
            binding.maskImageView.setImageBitmap(previewBitmap)
            previewBitmap = null
            binding.maskImageView.visibility = View.VISIBLE
            if (retry) {
                handler.postDelayed(retryRunnable, RETRY_DURATION)
            }
        }
    }

    /**
     * Recomputes orientation with the same rotation rule used in initOrientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.activity?.display
        } else {
            (this.activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        }
        isPortrait = display == null ||
                (display.rotation != Surface.ROTATION_90 && display.rotation != Surface.ROTATION_270)
    }

    override fun onDestroyView() {
        // The image listener is removed before recycle so no image event reaches this fragment
        // after its view is gone.
        binding.scaleImageView.setOnImageEventListener(null)
        binding.scaleImageView.recycle()
        previewBitmap = null
        handler.removeCallbacks(retryRunnable)
        super.onDestroyView()
    }


    @SensorsDataInstrumented
    override fun onPause() {
        // Running animators are cancelled before the fragment pauses.
        cancelAnimators()
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    fun cancelAnimators() {
        inAnimator?.cancel()
        pendingAnimator?.cancel()
        outAnimator?.cancel()
        inAnimator = null
        pendingAnimator = null
        outAnimator = null
    }

    /**
     * Loads the cached file as the big image; if fetching it fails, or if nothing is cached, it
     * falls back to the preview.
     */
    fun checkImgUrlLocalCrash(isImageLocalCached: Boolean) {
        if (isImageLocalCached) {
            photoLoader.getImageFile(photoItem.bigImgUrl,
                { loadBigImage(it) },
                { loadPreviewImage() }
            )
        } else {
            loadPreviewImage()
        }
    }

    /**
     * Can run only once because of outing. Outside STATE_INIT, the listener is told to exit right
     * away with no animation.
     */
    fun exit() {
        logger.i("exit. currentState : $state, isOuting : $outing")
        if (outing) {
            return
        }

        outing = true
        previewEnabled = false
        binding.scaleImageView.setOnImageEventListener(null)

        if (state != STATE_INIT) {
            exitListener?.onExit()
            return
        }

        if (binding.maskImageView.visibility == View.VISIBLE) {
            binding.maskImageView.visibility = View.GONE
        }

        if (photoItem.bigImgUrl.endsWith(".gif")) {
            exitListener?.onExit()
        } else if (isForum) {           //帖子中的大图页，判断当前页是否为该图片所在页
            if (currentPage == photoItem.position) {
                playExitAnimation()     //是则播放返回动画
            } else {
                exitListener?.onExit()
            }
        } else {
            if (photoItem.isShowOutAnim) {
                playExitAnimation()
            } else {
                exitListener?.onExit()
            }
        }
    }

    /**
     * Returns the screen's short side: the width in portrait, the height in landscape.
     */
    val screenWidth: Int
        get() = if (isPortrait) ScreenMetricsHolder.screenWidth else ScreenMetricsHolder.screenHeight

    /**
     * The largest scale at which the whole image fits the root layout. For example, a 1080x1920
     * root with a 2160x1440 image gives a width ratio of 0.5 and a height ratio of 1.33, so the
     * result is 0.5.
     */
    val fitScale: Float
        get() {
            val widthScale = binding.rootLayout.width * 1f / imageSize[0]
            val heightScale = binding.rootLayout.height * 1f / imageSize[1]
            return min(widthScale, heightScale)
        }

    /**
     * True when the scale is no more than fitScale plus 1e-7 and the image height at fit scale is
     * shorter than the screen's short side.
     */
    fun isAtFitScale() = binding.scaleImageView.scale - fitScale < 1e-7f &&
            imageSize[1] * fitScale < screenWidth

    companion object {
        private const val STATE_INIT = -1
        private const val STATE_INIT_LOAD = -2
        private const val STATE_OUT_ANIM_PLAYABLE = -3
        private const val STATE_INIT_IN_ANIM = -4
        private const val STATE_OUT_LOAD_IMG_AND_ANIM = -5
        private const val DEFAULT_RETRY_COUNT = 3
        private const val RETRY_DURATION = 200L
        /**
         * Used as the fallback position when the fragment has no arguments.
         */
        private const val DEFAULT_INDEX = 0
    }

    interface ExitListener {
        fun onExit()
        fun onHideOverlay()
    }

    interface ViewActionListener {
        fun onAction(view: View, action: String)
    }

    /**
     * Each lifecycle override below goes through BoostWeaver, which runs the matching Impl method,
     * and the Impl method calls super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BoostWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BoostWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        BoostWeaver.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this);
    }

    override fun onStart() {
        BoostWeaver.FragmentMethodWeaver_onStart(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BoostWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this,
            isVisibleToUser
        )
    }


    /**
     * Each method records the time before and after the real work. onCreateView reports the timing
     * whenever the class literal's name matches. The other methods report only when the instance's
     * runtime class is exactly this class.
     */
    object BoostWeaver {
        @Keep
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreate(dialog: PhotoFragmentOnlyForDialog, savedInstanceState: Bundle?){
            val init = System.currentTimeMillis()
            dialog.initOrientation(savedInstanceState)
            val endTimeMillis = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.photoviewer.PhotoFragmentOnlyForDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, init, endTimeMillis)
            }
        }

        @Keep
        @JvmStatic
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onViewCreated(@NonNull dialog: PhotoFragmentOnlyForDialog, @Nullable view: View?, savedInstanceState: Bundle?){
            val init = System.currentTimeMillis()
            dialog.onViewCreatedImpl(view!!, savedInstanceState)
            val endTimeMillis = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.photoviewer.PhotoFragmentOnlyForDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, init, endTimeMillis)
            }
        }

        @Keep
        @JvmStatic
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreateView(@NonNull dialog: PhotoFragmentOnlyForDialog, @Nullable inflater : LayoutInflater?, @Nullable container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val init = System.currentTimeMillis()
            val position = DEFAULT_INDEX
            // The binding is assigned here, before onViewCreated reads it; it is a lateinit
            // property, so reading it before this point throws.
            dialog.binding = PhotoviewerFragmentPhoto2Binding.inflate(inflater, container, false)
            val arguments = dialog.arguments
            dialog.photoItem =
                arguments?.getParcelable<PhotoItemModel>("photoItemModel") ?: PhotoItemModel()
            dialog.isForum = arguments?.getBoolean("isForum") ?: false
            dialog.currentPage = arguments?.getInt("currentPage") ?: 0
            // getInt returns 0 for a missing key, so the DEFAULT_INDEX fallback applies only when
            // there are no arguments; the same is true for currentPage.
            dialog.position = arguments?.getInt("position") ?: position
            val endTimeMillis = System.currentTimeMillis()
            var canonicalName = PhotoFragmentOnlyForDialog::class.java.getCanonicalName()
            if (canonicalName == "com.torveria.duapp.photoviewer.PhotoFragmentOnlyForDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, init, endTimeMillis)
            }
            // The root of the inflated binding becomes the fragment's view.
            return dialog.binding.rootLayout
        }

        @Keep
        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onResume(dialog: PhotoFragmentOnlyForDialog){
            val init = System.currentTimeMillis()
            dialog.onResumeImpl()
            val endTimeMillis = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.photoviewer.PhotoFragmentOnlyForDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, init, endTimeMillis)
            }
        }
        @Keep
        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onStart(dialog: PhotoFragmentOnlyForDialog){
            val init = System.currentTimeMillis()
            dialog.onStartImpl()
            val endTimeMillis = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.photoviewer.PhotoFragmentOnlyForDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, init, endTimeMillis)
            }
        }

    }

}
