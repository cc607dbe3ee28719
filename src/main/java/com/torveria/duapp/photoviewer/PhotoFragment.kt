package com.torveria.duapp.photoviewer

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.room.r_2
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoBinding
import com.torveria.duapp.libs.seller_homes.home.HomeFileRunnable
import com.torveria.duapp.modules.du_mall_common.widget.ViewAnimatorUpdateListener
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import app.log2.AppLogger
import java.io.File

class PhotoFragment : Fragment() {


    var binding: PhotoviewerFragmentPhotoBinding? = null
    @JvmField var callback: PhotoEventCallback? = null

    var stateListener: PhotoStateListener? = null
    val entryHolder = Any()


    var enterAnimator: AnimatorSet? = null
    var pendingAnimator: AnimatorSet? = null
    var exitAnimator: AnimatorSet? = null
    @JvmField val viewSize = IntArray(2)
    @JvmField var currentScale = 1f
    @JvmField var backgroundAlpha = 255
    var previewEnabled = true
    var loadingBig = false
    var tempFile: File? = null
    val handler = Handler()
    val retryRunnable = r_2(this, 2)
    var isOuting = false
    var onBindListener: ((Fragment, FrameLayout, Int) -> Unit)? = null

    fun loadBigImage(asFile: File?) {
        photoLogger.info("loadBigImage. asFile : ${asFile != null}, isOuting = $isOuting, loadingBig = $loadingBig")
        if (loadingBig || isOuting || !canLoadImage()) {
            return
        }

        loadingBig = true
        if (asFile != null) {
            DuThreadPool.execute(HomeFileRunnable(1, asFile, this))
        } else {
            photoLoader.getImageFile(photoItem.bigImgUrl, {
                DuThreadPool.execute(HomeFileRunnable(1, it, this))
            }, {
                if (retryCount >= 0) {
                    if (ScreenMetricsHolder.enabled) {
                        ToastUtils.showToast("$retryCount")
                    }
                    photoLogger.warn("${retryCount}")
                    retryCount--
                    loadingBig = false
                    loadBigImage(null)
                } else {
                    ToastUtils.showToast("图片加载出错，请稍后重试")
                    BM.mall().report(
                        "photo_load_error",
                        mapOf("sourceName" to photoItem.sourceName, "loadType" to "")
                    )
                    photoLogger.warn("图片加载出错，请稍后重试")
                }
            })
        }
    }

    var retryCount = 3
    fun loadPreviewImage() {
        photoLogger.info("loadPreviewImage. loadingBig: $loadingBig, previewImage : ${photoItem.previewImgUrl}")

        if (loadingBig || loadingBig) {
            return
        }
        photoLoader.getImageFile(photoItem.previewImgUrl, {
            DuThreadPool.execute(SetLineTask(0, it, this))
        }, {
            if (previewEnabled) {
                loadBigImage(null)
            } else {
                previewEnabled = true
            }
            BM.mall()
                .report("photo_load_error", mapOf("sourceName" to photoItem.sourceName, "loadType" to ""))
            photoLogger.warn("预览图片加载出错，请稍后重试")
        })
    }

    /**
     * 图片数据模型
     */
    @JvmField var photoItem: PhotoItemModel = PhotoItemModel()
    val photoLoader: FrescoPhotoLoader = FrescoPhotoLoader()

    /**
     * 当前页面的日志
     */
    val photoLogger
        get() = AppLogger.tag("PhotoPage ${photoItem.position}")

    /**
     * 当前状态
     */
    @JvmField var currentState = -1

    fun applyState(state: Int) {
        if (view == null) {
            return
        }

        when (state) {
            PhotoState.ROLLBACK -> {
                binding?.pvPhotoView?.isPanEnabled = true
                binding?.pvPhotoView?.isZoomEnabled = true
                binding?.pvPhotoView?.setMinScale(getFitScale() * 0.8f)
            }
            PhotoState.SLIDE -> {
                if (currentState != PhotoState.SLIDE) {
                    stateListener?.onStart()
                }
                binding?.pvPhotoView?.isPanEnabled = false
                binding?.pvPhotoView?.isZoomEnabled = false
            }
            PhotoState.PENDING -> {
                binding?.pvPhotoView?.isPanEnabled = false
                binding?.pvPhotoView?.isZoomEnabled = false
            }
            PhotoState.ZOOM_IN -> {
                if (currentState != PhotoState.ZOOM_IN) {
                    stateListener?.onStart()
                }
                binding?.pvPhotoView?.isZoomEnabled = false
            }
            PhotoState.NONE -> {
                if (currentState == PhotoState.SLIDE) {
                    stateListener?.onReset()
                }

                currentScale = 1f
                backgroundAlpha = 255

                binding?.pvPhotoView?.isPanEnabled = true
                binding?.pvPhotoView?.isZoomEnabled = true
            }
        }
        currentState = state
    }

    override fun onDestroyView() {
        binding?.pvPhotoView?.setOnImageEventListener(null)
        binding?.pvPhotoView?.recycle()
        handler.removeCallbacks(retryRunnable)
        super.onDestroyView()
    }

    override fun onPause() {
        cancelAnimators()
        super.onPause()
    }

    fun cancelAnimators() {
        enterAnimator?.cancel()
        pendingAnimator?.cancel()
        exitAnimator?.cancel()
        enterAnimator = null
        pendingAnimator = null
        exitAnimator = null
    }

    fun exit() {
        photoLogger.info("exit. currentState : $currentState, isOuting : $isOuting")

        if (isOuting) {
            return
        }
        isOuting = true
        previewEnabled = false
        binding?.pvPhotoView?.setOnImageEventListener(null)
        if (currentState != PhotoState.NONE) {
            finishActivity()
            return
        }

        if (binding?.pvImgPreview?.visibility == View.VISIBLE) {
            binding?.pvImgPreview?.visibility = View.GONE
        }

        cancelAnimators()

        if (exitAnimator != null || !canLoadImage()) {
            return
        }

        val transX = ObjectAnimator.ofFloat(
            binding?.pvPhotoView,
            "translationX",
            0f,
            (photoItem.outLocation.x - binding?.pvPhotoView?.width!! / 2).toFloat()
        )
        val transY = ObjectAnimator.ofFloat(
            binding?.pvPhotoView,
            "translationY",
            0f,
            (photoItem.outLocation.y - binding?.pvPhotoView?.height!! / 2).toFloat()
        )
        val bgAlpha = ObjectAnimator.ofInt(
            binding?.rootLayout?.background,
            "alpha",
            binding?.rootLayout?.background?.alpha ?: 0,
            0
        )
        val scrollX = binding!!.pvPhotoView.scrollX
        val scrollY = binding!!.pvPhotoView.scrollY
        val scrollBar = ValueAnimator.ofFloat(1F, 0F)
        scrollBar.addUpdateListener(ExitScrollUpdateListener(this,scrollX,scrollY))
        bgAlpha.duration = 200
        transX.duration = EXIT_ANIM_DURATION
        transY.duration = EXIT_ANIM_DURATION
        scrollBar.duration = EXIT_ANIM_DURATION

        if (binding?.pvPhotoView?.isReady == true && binding?.pvPhotoView?.center != null) {
            binding?.pvPhotoView?.let { v ->
                v.setMinScale(v.scale.coerceAtMost(photoItem.outImgSize.w * 1f / viewSize[0]))
                binding?.pvPhotoView?.animateScale(photoItem.outImgSize.w * 1f / viewSize[0])?.let { pv ->
                    pv.withDuration(EXIT_ANIM_DURATION).withInterruptible(false).start()
                }
            }
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bgAlpha, transX, transY, scrollBar)
        animatorSet.addListener(
           OutAnimationListener(animatorSet,this,scrollBar)
        )
        animatorSet.start()
        exitAnimator = animatorSet
    }

    fun finishActivity() {
        var activity: Context? = context
        var pa: PhotoActivity? = null
        while (activity != null) {
            if (activity is PhotoActivity) {
                pa = activity
                break
            }
            if (activity is ContextWrapper) {
                activity = activity.baseContext
            } else {
                break
            }
        }

        pa?.finish()
    }

    fun getFitScale(): Float {
        return binding!!.rootLayout.width * 1f / viewSize[0]
    }

    fun isFitToScreen(): Boolean {
        val scale = getFitScale()

        return binding!!.pvPhotoView.scale - scale < 0.0000001f && viewSize[1] * scale < ScreenMetricsHolder.screenWidth
    }
    fun canLoadImage(): Boolean {
        return try {
            activity?.run {
                !isDestroyed && !isFinishing && !isDetached && !isRemoving && view != null
            } == true
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.photoviewer_fragment_photo, container, false)
        binding = PhotoviewerFragmentPhotoBinding.bind(rootView)
        photoItem = arguments?.getParcelable("mPhotoItemModel") ?: PhotoItemModel()
        onBindListener?.invoke(this, binding!!.frameLayout, photoItem.position)
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.pvPhotoView?.setExecutor(DuThreadPool.threadPool)
        if (photoItem.scaleType == 1) {
            binding?.pvPhotoView?.setMinimumScaleType(2)
        } else {
            binding?.pvPhotoView?.setMinimumScaleType(3)
        }

        photoLogger.info("checkImgUrlLocalCrash. bigImgUrl : ${photoItem.bigImgUrl}")
        if (photoItem.bigImgUrl.startsWith("http")) {
            if (photoLoader.isImageLocalCached(photoItem.bigImgUrl)) {
                photoLoader.getImageFile(photoItem.bigImgUrl,
                    {
                        loadBigImage(it)
                    }, {
                        photoLogger.warn("图片检查出错，请稍后重试")
                        loadPreviewImage()
                    })
            } else {
                loadPreviewImage()
            }
        } else {
            try {
                val imageCacheFile = File(photoItem.bigImgUrl)
                if (imageCacheFile.isFile) {
                    loadBigImage(imageCacheFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                photoLogger.info("checkBigImgUrlCrash. BigImgUrlIsPath. Exception : $e")
            }
        }

        binding?.rootLayout?.setBackgroundColor(Color.BLACK)

        if (photoItem.isShowInAnim) {
            previewEnabled = false
            photoItem.isShowInAnim = false
            binding?.pvPhotoView?.let { view ->
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = photoItem.inImgSize.w
                layoutParams.height = photoItem.inImgSize.h
                view.layoutParams = layoutParams
            }

            binding?.rootLayout?.setBackgroundColor(Color.TRANSPARENT)
            binding?.pvPhotoView?.translationX = photoItem.inLocation.x - photoItem.inImgSize.w / 2f
            binding?.pvPhotoView?.translationY = photoItem.inLocation.y - photoItem.inImgSize.h / 2f

            cancelAnimators()

            val scaleAnim = ValueAnimator.ofFloat(0f, 1f)
            scaleAnim.addUpdateListener(ViewAnimatorUpdateListener(this,1))

            val bgAlpha = ValueAnimator.ofObject(ArgbEvaluator(), 0, -0x1000000)
            bgAlpha.addUpdateListener(BackgroundColorListener(this))
            bgAlpha.duration = 200
            scaleAnim.duration = 250
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleAnim, bgAlpha)
            animatorSet.addListener(
               PhotoEnterAnimatorListener(this,scaleAnim,bgAlpha)
            )
            animatorSet.start()
            enterAnimator = animatorSet
        }
        val gestureDetector = GestureDetector(context, PhotoGestureListener(this))

        binding?.pvPhotoView?.setOnTouchListener(PhotoTouchListener(this, gestureDetector))
        binding?.pvPhotoView?.setOnImageEventListener(PhotoImageEventListener(this))
    }

    interface PhotoStateListener {
        fun onReset()

        fun onStart()
    }

    fun interface PhotoEventCallback {
        fun onEvent(view: View, tag: String)
    }

    /**
     * 图片的交互状态
     */
    private object PhotoState {
        const val PENDING = -5
        const val SLIDE = -4
        const val ROLLBACK = -3
        const val ZOOM_IN = -2
        const val NONE = -1
    }

    companion object {
        const val ZERO = 0
        private const val EXIT_ANIM_DURATION = 250L
    }
}
