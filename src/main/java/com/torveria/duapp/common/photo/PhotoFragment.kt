/*
 * Shows one photo: first a small preview file, then a larger file, both fetched through DuImage
 * and shown in a zoomable view. Image dimensions read from each file give fitScale, the scale at
 * which the image fills the container's width, which sets zoom limits, detects tall images and
 * decides when the image counts as fit to screen. An optional entry animation grows the photo from
 * the in-location and in-size in the item model, and exit animates it toward the out-location and
 * out-size. A small state machine, changed through setState, turns pan and zoom on or off and
 * notifies stateListener. The flags exiting and loadingBigImage gate the asynchronous load
 * callbacks, so a late preview never replaces a big image and no image is set once exit has begun.
 */
package com.torveria.duapp.common.photo

import com.davemorrissey.labs.subscaleview.ImageSource
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.log2.AppLogger
import app.log2.LogDispatcher
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.photo.databinding.FragmentPhotoOldBinding
import com.torveria.duapp.common.photo.model.PhotoItemModel
import com.torveria.duapp.common.photo.model.Point
import com.torveria.duapp.libs.duimageloaderview.DuImage
import java.io.File

/**
 * @Description: 单张图片
 */
@Deprecated(message = "使用 photoviewer 中的类")
class PhotoFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws, which is why bindingOrNull exists for
     * exit and onDestroyView.
     */
    lateinit var binding: FragmentPhotoOldBinding

    // 视图未创建时为 null
    val bindingOrNull: FragmentPhotoOldBinding?
        get() = if (this::binding.isInitialized) binding else null

    /**
     * Replaced in onCreateView by the parcelable under "mPhotoItemModel", or by a fresh model when
     * the arguments lack it; the view code later changes its outLocation and isShowInAnim.
     */
    var itemModel = PhotoItemModel()
        private set
    @JvmField
    var messageListener: MessageListener? = null
    @JvmField
    var stateListener: StateListener? = null
    @JvmField
    var exitListener: ExitListener? = null
    internal var inAnimator: AnimatorSet? = null
    @JvmField
    internal var fadeAnimator: AnimatorSet? = null
    private var outAnimator: AnimatorSet? = null
    /**
     * Display size in pixels, filled in onViewCreated; used for the tall-image test and the
     * out-location of tall images.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    @JvmField
    internal var animationEnabled = true
    @JvmField
    internal var loadingBigImage = false
    /**
     * Non-null only after the preview has been set; showBigImage uses it to put the preview over
     * the view while the big image replaces it.
     */
    private var previewFile: File? = null

    // 定义开启退场动作的状态
    @JvmField
    internal var exiting = false
    private val lock = object {}
    /**
     * Width and height of the last decoded file as [0] and [1]; both stay 0 until a file's bounds
     * are read.
     */
    private val imageSize = IntArray(2)

    // 记录当前区域的放大比例
    @JvmField
    internal var zoom = 1.0f
    @JvmField
    internal var backgroundAlpha = 255
    @JvmField
    internal var density = 1.0f

    // 显示缩略图需要使用
    private val handler = Handler()
    /**
     * Posted 200 ms after the big image is set; it removes the preview overlay and returns to
     * STATE_FINE, which turns pan and zoom back on. It also clears scroll and restores full
     * background alpha.
     */
    private val hidePreviewTask = Runnable {
        if (!isFragmentAlive()) {
            return@Runnable
        }
        binding.ivPreview.setImageDrawable(null)
        binding.ivPreview.visibility = View.GONE
        previewFile = null
        setState(STATE_FINE)
        binding.photo.scrollTo(0, 0)
        binding.photoContainer.background.alpha = 255
    }

    @JvmField
    var currentState = STATE_FINE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoOldBinding.inflate(inflater, container, false)
        // Read here and not in onViewCreated, because onViewCreated uses the model at once.
        itemModel = arguments?.getParcelable<PhotoItemModel>("mPhotoItemModel") ?: PhotoItemModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        d.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels
        screenHeight = outMetrics.heightPixels

        /** 根据传入的剪裁类型设置显示图片的类型 */if (itemModel.scaleType == 1) binding.photo.setMinimumScaleType(
            2
        ) else binding.photo.setMinimumScaleType(3)

        /**  双击留下的时间*/binding.photo.setDoubleTapZoomDuration(200)
        binding.photo.setDoubleTapZoomStyle(2)

        // Average of horizontal and vertical dpi over 160. For example, xdpi 420 and ydpi 440 give
        // (420 + 440) / 2 / 160 = 2.6875.
        val xdpi: Float = resources.displayMetrics.xdpi
        val ydpi: Float = resources.displayMetrics.ydpi
        // 160dpi 时 1dp = 1px
        density = (xdpi + ydpi) / 2 / 160

        /** 加载大图片  (checkBigImgUrlCrash)*/
        if (!itemModel.bigImgUrl.startsWith("http")) {
            // Local path: only a path that is an existing regular file is loaded, and loadBigImage
            // sets loadingBigImage before returning, so the preview request below is skipped.
            try {
                val bigImageFile = File(itemModel.bigImgUrl)
                if (bigImageFile.isFile) {
                    loadBigImage(bigImageFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logger.info("checkBigImgUrlCrash. BigImgUrlIsPath. Exception : $e")
            }
        } else {
            logger.info("UIThread : " + Thread.currentThread().name)
            // Remote big images set loadingBigImage only once the download finishes, so the
            // preview below is still requested.
            DuImage.loadFile(itemModel.bigImgUrl,
                {
                    // This callback calls showBigImage directly instead of loadBigImage;
                    // showBigImage still checks exiting and whether the fragment is alive.
                    loadingBigImage = true
                    showBigImage(it)
                },
                { }
            )
        }
        binding.photoContainer.setBackgroundColor(Color.BLACK)
        // Entry animation plays once per model, because the flag is cleared at once. The view
        // starts at the in-size, shifted by half of it from the in-location: in-location (300,
        // 500) with size 200x100 gives translation (200, 450).
        if (itemModel.isShowInAnim) {
            animationEnabled = false
            itemModel.isShowInAnim = false
            //设置初始参数,
            val p = binding.photo.layoutParams as FrameLayout.LayoutParams
            p.width = itemModel.inImgSize.w
            p.height = itemModel.inImgSize.h
            binding.photo.layoutParams = p
            binding.photoContainer.setBackgroundColor(Color.TRANSPARENT)
            binding.photo.translationX =
                itemModel.inLocation.x.toFloat() - itemModel.inImgSize.w / 2.0f
            binding.photo.translationY =
                itemModel.inLocation.y.toFloat() - itemModel.inImgSize.h / 2.0f
            cancelAnimations()

            val alpha = ValueAnimator.ofFloat(0f, 1f)
            alpha.addUpdateListener(PhotoZoomUpdateListener(this))
            // Animates from 0, fully transparent, to -0x1000000, which is 0xFF000000, opaque black
            // as an ARGB int, over 150 ms while the photo animates over 300 ms.
            val bg = ValueAnimator.ofObject(ArgbEvaluator(), 0, -0x1000000)
            bg.addUpdateListener(BackgroundColorUpdateListener(this))
            bg.duration = 150
            alpha.duration = 300
            val alphaAnimatorSet = AnimatorSet()
            alphaAnimatorSet.playTogether(alpha, bg)
            alphaAnimatorSet.addListener(PhotoAnimatorListener(this, alpha, bg))
            alphaAnimatorSet.start()
            inAnimator = alphaAnimatorSet
        }

        /** 手势  */
        val gestureDetector =
            GestureDetector(context, PhotoGestureListener(this))
        // The touch listener gets the detector, so touch events can reach the gesture listener.
        binding.photo.setOnTouchListener(PhotoTouchListener(this, gestureDetector))
        binding.photo.setOnImageEventListener(PhotoImageEventListener(this))
        logger.info("loadPreviewImage. previewImage : " + itemModel.previewImgUrl)
        // Skipped when a local big image already started loading.
        if (!loadingBigImage) {
            DuImage.loadFile(itemModel
                .previewImgUrl,
                {
                    logger.info(
                        "setPreviewImage. loadingBig : " + loadingBigImage + ", isOuting : " + exiting
                    )
                    // The big image may have started loading, or exit may have begun, while the
                    // preview was downloading.
                    if (loadingBigImage || exiting || !isFragmentAlive()) {
                        return@loadFile
                    }
                    // inJustDecodeBounds makes BitmapFactory fill only outWidth and outHeight
                    // without decoding pixels.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(it.path, options)
                    imageSize[0] = options.outWidth
                    imageSize[1] = options.outHeight
                    previewFile = it
                    // Tall image: container width 1080 and image width 540 give fitScale 2, so a
                    // 1500 px high image is 3000 px high on screen; above a 2340 px screen it gets
                    // minimum scale type 2 and exits toward (screenWidth / 2, 1.5 × screenHeight).
                    if (fitScale * imageSize[1] > screenHeight) {
                        binding.photo.setMinimumScaleType(2)
                        itemModel.outLocation = Point(
                            screenWidth / 2, (screenHeight * 1.5f).toInt()
                        )
                    }

                    //支持的最大缩放比例
                    binding.photo.setMaxScale(fitScale)
                    // The preview is capped at fitScale as its maximum scale, while showBigImage
                    // allows fitScale or 10, whichever is larger.
                    binding.photo.setImage(ImageSource.uri(Uri.fromFile(it)))
                },
                { }
            )
        }
    }

    /**
     * A null file makes it download bigImgUrl; a non-null file is shown at once. The flag is set
     * before the asynchronous load, so a second call made while downloading returns early.
     */
    fun loadBigImage(file: File?) {
        logger.info(
            "loadBigImage. asFile : " + (file != null)
                .toString() + ", isOuting = " + exiting + ", loadingBig = " + loadingBigImage + ", bigImgUrl : " + itemModel.bigImgUrl
        )
        if (loadingBigImage || exiting || !isFragmentAlive()) {
            return
        }
        loadingBigImage = true
        if (file != null) {
            showBigImage(file)
            return
        }
        DuImage.loadFile(itemModel
            .bigImgUrl,
            {
                showBigImage(it)
            },
            { }
        )
    }

    /**
     * Reads the file's bounds into imageSize, repeats the tall-image test and sets the maximum
     * scale to at least 10 before handing the file to the view.
     */
    private fun showBigImage(bigFile: File) {
        logger.info("setBigImage. isOuting : $exiting")
        if (exiting || !isFragmentAlive()) {
            return
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(bigFile.path, options)
        imageSize[0] = options.outWidth
        imageSize[1] = options.outHeight
        if (fitScale * imageSize[1] > screenHeight) {
            binding.photo.setMinimumScaleType(2)
            itemModel.outLocation = Point(
                screenWidth / 2, (screenHeight * 1.5f).toInt()
            )
        }

        //支持的最大缩放比例
        binding.photo.setMaxScale(if (fitScale > 10.0f) fitScale else 10.0f)
        logger.info(
            "showPreviewImage. currentState : " + currentState + ", loadPreviewSuccess : " + (
                previewFile != null
                    ).toString()
        )
        // The preview goes on top of the view only when it was loaded and no gesture is active;
        // STATE_LOADED_BIG keeps pan and zoom off until hidePreviewTask returns to STATE_FINE.
        if (previewFile != null && currentState == STATE_FINE) {
            setState(STATE_LOADED_BIG)
            binding.ivPreview.setImageURI(Uri.fromFile(previewFile))
            binding.ivPreview.visibility = View.VISIBLE
            handler.postDelayed(hidePreviewTask, 200)
        }
        binding.photo.setImage(ImageSource.uri(Uri.fromFile(bigFile)))
    }

    /**
     * Order matters: currentState is updated last, so each branch compares with the previous
     * state. onStart fires only when entering STATE_ZOOMING or STATE_DRAG from another state, and
     * onReset only when going from STATE_ZOOMING to STATE_FINE.
     */
    fun setState(state: Int) {
        if (state == STATE_LOADED_BIG) {
            binding.photo.isPanEnabled = false
            binding.photo.isZoomEnabled = false
        } else if (state == STATE_ZOOMING) {
            if (currentState != STATE_ZOOMING) {
                if (null != stateListener) {
                    stateListener!!.onStart()
                }
            }
            binding.photo.isPanEnabled = false
            binding.photo.isZoomEnabled = false
        } else if (state == STATE_DRAG_NEW) {
            binding.photo.isPanEnabled = true
            binding.photo.isZoomEnabled = true
            // Lets the image shrink to 80% of fit width while dragging.
            binding.photo.setMinScale(fitScale * 0.8f)
        } else if (state == STATE_DRAG) {
            if (currentState != STATE_DRAG) {
                if (null != stateListener) {
                    stateListener!!.onStart()
                }
            }
            binding.photo.isZoomEnabled = false
        } else if (state == STATE_FINE) {
            if (currentState == STATE_ZOOMING) {
                if (null != stateListener) {
                    stateListener!!.onReset()
                }
            }
            zoom = 1.0f
            backgroundAlpha = 255
            binding.photo.isPanEnabled = true
            binding.photo.isZoomEnabled = true
        }
        currentState = state
    }

    /**
     * Uses float division: with imageSize[0] still 0 it gives Infinity, or NaN if the container
     * width is also 0.
     */
    val fitScale: Float
        get() = binding.photoContainer.width.toFloat() * 1.0f / imageSize[0]
    /**
     * True when the scale is not more than 1e-7 above fitScale and the image height at fitScale is
     * below the screen height; for example, scale 0.5, fitScale 0.5 and a 4000 px image give 2000,
     * which fits a 2340 px screen.
     */
    val isFitToScreen: Boolean
        get() {
            if (binding.photo.scale - fitScale < 0.0000001f) {
                if (imageSize[1] * fitScale < screenHeight) return true
            }
            return false
        }

    /**
     * exit with animation
     */
    fun exit() {
        // Idempotent: the first call sets exiting, and any later call returns at once.
        logger.info("exit. currentState : $currentState, isOuting : $exiting")
        if (exiting) {
            return
        }
        exiting = true
        animationEnabled = false
        // Detaches image events first, so a late image load can't act on a page that is leaving.
        bindingOrNull?.photo?.setOnImageEventListener(null)
        // Outside STATE_FINE no exit animation runs; exitListener is told instead, and exiting
        // stays true.
        if (currentState != STATE_FINE) {
            if (null != exitListener) {
                exitListener!!.onExit()
            }
            return
        }
        if (bindingOrNull?.ivPreview?.visibility == View.VISIBLE) {
            bindingOrNull?.ivPreview?.isVisible = false
        }
        // cancelAnimations also clears outAnimator, so the null check below reduces to whether the
        // fragment is alive.
        cancelAnimations()
        if (outAnimator == null && isFragmentAlive()) {
            // Moves the view from translation 0 so its centre lands on outLocation; width 1080 and
            // x 540 give 540 − 540 = 0.
            val outXAnimator = ObjectAnimator.ofFloat(
                binding.photo, "translationX", 0f,
                itemModel.outLocation.x.toFloat() - binding.photo.width / 2
            )
            val outYAnimator = ObjectAnimator.ofFloat(
                binding.photo, "translationY", 0f,
                itemModel.outLocation.y.toFloat() - binding.photo.height / 2
            )
            val outBackgroundAlphaAnimator = ObjectAnimator.ofInt(
                binding.photoContainer.background,
                "alpha", binding.photoContainer.background.alpha, 0
            )
            // Drives a factor from 1 to 0; the listener also gets the scroll offsets captured
            // here.
            val outScrollX = ValueAnimator.ofFloat(1f, 0f)
            val currentScrollX = binding.photo.scrollX
            val currentScrollY = binding.photo.scrollY
            outScrollX.addUpdateListener(ScrollUpdateListener(this, currentScrollX, currentScrollY))
            outBackgroundAlphaAnimator.duration = 150
            outXAnimator.duration = 300
            outYAnimator.duration = 300
            outScrollX.duration = 300

            // The target scale is out width over image width, e.g. 200 / 2000 = 0.1. The minimum
            // scale is lowered to it first, so the scale animation is not held at the old minimum.
            if (binding.photo.isReady) {
                binding.photo.setMinScale(
                    Math.min(
                        binding.photo.scale,
                        itemModel.outImgSize.w * 1.0f / imageSize[0]
                    )
                )
                val anim = binding.photo.animateScale(itemModel.outImgSize.w * 1.0f / imageSize[0])
                if (anim != null) {
                    anim.withDuration(300).withInterruptible(false).start()
                }
            }
            val outSetAnimator = AnimatorSet()
            outSetAnimator.playTogether(
                outBackgroundAlphaAnimator,
                outXAnimator,
                outYAnimator,
                outScrollX
            )
            outSetAnimator.addListener(OutAnimationListener(outSetAnimator, this, outScrollX))
            outSetAnimator.start()
            outAnimator = outSetAnimator
        }
    }

    /**
     * Each animator is cancelled and then cleared, so a later exit builds a new out animation.
     */
    fun cancelAnimations() {
        if (inAnimator != null) {
            inAnimator!!.cancel()
        }
        if (fadeAnimator != null) {
            fadeAnimator!!.cancel()
        }
        if (outAnimator != null) {
            outAnimator!!.cancel()
        }
        inAnimator = null
        fadeAnimator = null
        outAnimator = null
    }

    /**
     * Cancelling here also drops an exit animation in progress.
     */
    override fun onPause() {
        cancelAnimations()
        super.onPause()
    }

    /**
     * Removes the pending preview task so it does not run against a destroyed view.
     */
    override fun onDestroyView() {
        bindingOrNull?.photo?.setOnImageEventListener(null)
        bindingOrNull?.photo?.recycle()
        handler.removeCallbacks(hidePreviewTask)
        super.onDestroyView()
    }

    /**
     * Computed again on every access, so the tag follows the current model's position.
     */
    val logger: LogDispatcher
        get() = AppLogger.tag("PhotoPage " + itemModel.position)

    /**
     * States are negative ints; currentState starts at STATE_FINE.
     */
    companion object {
        private const val STATE_FINE = -1
        private const val STATE_DRAG = -2
        private const val STATE_DRAG_NEW = -3
        private const val STATE_ZOOMING = -4
        private const val STATE_LOADED_BIG = -5
    }

    interface MessageListener {
        fun onMessage(message: String)
    }

    /**
     * onStart fires when a drag or zoom begins; onReset fires when a zoom returns to STATE_FINE.
     */
    interface StateListener {
        fun onStart()
        fun onReset()
    }

    /**
     * Called by exit in place of the animation when a gesture is still active.
     */
    interface ExitListener {
        fun onExit()
    }
}
