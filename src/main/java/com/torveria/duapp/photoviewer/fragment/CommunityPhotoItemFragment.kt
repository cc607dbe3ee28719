/*
 * Shows one photo of the viewer at index position: a low-resolution preview bitmap is loaded first
 * as a placeholder in previewImage, then the full image file is fetched and shown in the zoomable,
 * tiled scaleImageView. Lifecycle callbacks are routed through
 * CommunityPhotoItemFragmentBoostWeave, which inflates the binding and reads the arguments before
 * onViewCreatedImpl runs, so that method can rely on binding, photoItem, position and currentPage.
 * Loading state is shared across callbacks through loadingBig, isOuting, bitmap, bitmapSize and
 * gestureController.currentState, and most asynchronous callbacks re-check isOuting or
 * isFragmentAlive before touching views. The width and height in bitmapSize drive getFitScale and
 * getFillScale, which size and centre the image.
 */
package com.torveria.duapp.photoviewer.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.photoviewer.view.PhotoScaleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding
import com.torveria.duapp.modules.du_mall_common.hawk.HawkDeferredTask
import com.torveria.duapp.photoviewer.controller.ControllerGestureListener
import com.torveria.duapp.photoviewer.controller.GestureDetectorController
import com.torveria.duapp.photoviewer.controller.ImageTouchListener
import com.torveria.duapp.photoviewer.controller.PhotoDynamicFilterController
import com.torveria.duapp.photoviewer.controller.ScaleChangeListener
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.log2.LogDispatcher
import com.davemorrissey.labs.subscaleview.ImageSource

class CommunityPhotoItemFragment : Fragment() {

    /**
     * Assigned by CommunityPhotoItemFragmentBoostWeave.FragmentMethodWeaver_onCreateView, so
     * reading it before onCreateView has run throws an UninitializedPropertyAccessException.
     */
    internal lateinit var binding: PhotoviewerFragmentPhoto2Binding

    var controllerCallback: ControllerCallback? = null

    @JvmField
    var clickListener: ClickListener? = null

    var pageListener: PageListener? = null

    /**
     * 是否是竖屏
     */
    internal var isPortrait = true

    // 预览图相关： 是否允许重试
    @JvmField
    internal var retryEnabled = true

    // 大图相关： 是否正在加载大图
    @JvmField
    internal var loadingBig = false

    // 是否正在退出
    internal var isOuting = false

    /**
     * Replaced in onCreateView by the parcelable stored under "photoItemModel", or by a fresh
     * PhotoItemModel when the arguments do not contain it.
     */
    @JvmField
    internal var photoItem = PhotoItemModel()

    internal var isForum = false

    /**
     * Compared with position to tell whether this fragment holds the page that was shown first;
     * both come from the arguments and default to 0.
     */
    internal var currentPage = 0

    internal var position = 0

    val photoLoader = FrescoPhotoLoader()

    /**
     * Holds the image width at index 0 and the height at index 1, both 0 until applyBigImageScale,
     * loadLongImagePreview or InitDetailPreviewSize fills them.
     */
    internal val bitmapSize = IntArray(2)

    /**
     * Requested from the parent fragment's ViewModelStore and factory, so this fragment cannot
     * reach its view model when it is not nested; in that case the first getViewModel call throws
     * IllegalArgumentException.
     */
    private val viewModelLazy = ViewModelLifecycleAwareLazy(this) {
        val viewModelOwner = parentFragment ?: throw IllegalArgumentException("There is no parent fragment for ${javaClass.simpleName}!")
        getViewModel(viewModelOwner.viewModelStore, PhotoDialogViewModel::class.java, viewModelOwner.getViewModelFactory(), null)
    }

    @JvmField
    internal var isLongImage = false
    /**
     * Holds the preview bitmap only until hidePlaceholder or showBigImage moves it into
     * previewImage and sets the field back to null.
     */
    @JvmField
    internal var bitmap: Bitmap? = null
    internal var isFeedDetailShown: Boolean = false
    private var isFromClick: Boolean = false
    /**
     * Set once scaleImageView reports onImageLoaded or InitDetailPreviewLoaded runs; onResumeImpl
     * reads it to decide whether to hide the preview 200 ms after showing it.
     */
    internal var networkImageLoaded = false

    /**
     * Remote config flag, true when the config has no value; it chooses between the two loading
     * paths in onViewCreatedImpl.
     */
    private val imageOpt by lazy {
        RemoteConfigHelper.getBoolean(
            "community_consume_config",
            "v588_community_photo_image_opt",
            true
        )
    }

    /**
     * The weave helper calls onCreateImpl and records timing around it, so changes to onCreate
     * belong in onCreateImpl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CommunityPhotoItemFragmentBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    internal fun onCreateImpl(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        }
        // A null display counts as portrait; only a rotation of 90 or 270 degrees from the natural
        // orientation counts as landscape.
        isPortrait = display == null || (display.rotation != Surface.ROTATION_90 && display.rotation != Surface.ROTATION_270)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CommunityPhotoItemFragmentBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CommunityPhotoItemFragmentBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    internal fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created only when the view exists; it stays null otherwise, which is why
        // updateStaticFilter is called through a safe call.
        this.view?.let { filterController = PhotoDynamicFilterController(it, this, binding) }

        getViewModel().photoPageParamsBean?.let { params ->
            isFromClick = params.isFromClick

            params.photoPageImageBeanList?.getOrNull(position)?.let {
                isLongImage = it.isLongImage == true
            }
        }
        // The value from this line overrides the one set in the block above; a missing bean, list
        // or index gives false.
        isLongImage = getViewModel().photoPageParamsBean?.photoPageImageBeanList?.getOrNull(position)?.isLongImage == true

        //默认黑色背景
        binding.rootLayout.setBackgroundColor(Color.BLACK)
        // Tile decoding runs on the shared thread pool, and EXIF orientation is honoured so
        // rotated JPEGs are shown upright.
        binding.scaleImageView.setExecutor(DuThreadPool.threadPool)
        binding.scaleImageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF

        // The same controller is shared by the touch listener, the gesture detector and the scale
        // listener, and its currentState is also read and written by hidePlaceholder, showBigImage
        // and resetRunnable.
        gestureController = GestureDetectorController(
            binding.scaleImageView, binding.rootLayout, binding.previewImage, binding.container, this
        )
        val gestureListener = ControllerGestureListener(gestureController)
        val gestureDetector = GestureDetector(gestureController.context, gestureListener)
        binding.scaleImageView.setOnTouchListener(ImageTouchListener(gestureController, gestureDetector))
        binding.scaleImageView.setOnStateChangedListener(ScaleChangeListener(gestureController))
        isFeedDetailShown = false
        // Three paths: the first page of a feed detail with a held bitmap defers everything to
        // onResumeImpl; otherwise imageOpt picks the preview-then-tiles path or the cache-check
        // path.
        if (position == currentPage && getViewModel().isFeedDetail && PhotoBitmapHolder.bitmap != null) {
            isFeedDetailShown = true
        } else if (imageOpt) {
            // onImageLoaded sets networkImageLoaded; decode and tile errors are only printed.
            binding.scaleImageView.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
                override fun onReady() {
                }
                override fun onImageLoaded() {
                    networkImageLoaded = true
                }
                override fun onPreviewLoadError(e: Exception?) {
                }
                override fun onImageLoadError(e: Exception?) {
                    e?.printStackTrace()
                }
                override fun onTileLoadError(e: Exception?) {
                    e?.printStackTrace()
                }
                override fun onPreviewReleased() {
                }
            })
            // scaleType 1 crops to fill the view; any other value leaves the minimum scale to
            // custom values.
            if (photoItem.scaleType == 1) {
                binding.scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            } else {
                binding.scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            }
            getLogger().i("loadSubsamplingScaleImageView. bigImgUrl : ${photoItem.bigImgUrl}")

            // 如果已经是本地uri
            if (!photoItem.bigImgUrl.startsWith("http")) {
                // A path that is not a regular existing file leaves the page without an image and
                // starts no download.
                val file = File(photoItem.bigImgUrl)
                if (file.isFile && file.exists()) {
                    showBigImage(file)
                }
            } else {
                // Starts the preview only when no full image load is running; its callback stores
                // the bitmap, hides the placeholder with a delayed reset and starts
                // loadBigImageOpt.
                if (!loadingBig) {
                    // 设置预览图
                    val previewImgUrl = photoItem.previewImgUrl
                    val options = DuImage.createOptions(previewImgUrl)
                    options.bitmapCallback = { bitmap: Bitmap ->
                        getLogger().i("setImagePreviewImage. loadingBig : $loadingBig, isOuting : $isOuting")
                        if (!loadingBig && !isOuting && isFragmentAlive()) {
                            // 加入预览图只用来占位
                            this.bitmap = bitmap
                            getLogger().debug("setImagePreviewImage. mBitmapSize=${bitmapSize.toList()}")
                            hidePlaceholder(true)
                            loadBigImageOpt()
                        }
                    }
                    options.lifecycleOwner = viewLifecycleOwner
                    options.load()
                }
            }
        } else {
            binding.scaleImageView.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
                override fun onReady() {

                }

                override fun onImageLoaded() {
                    networkImageLoaded = true
                }

                override fun onPreviewLoadError(e: Exception?) {

                }

                override fun onImageLoadError(e: Exception?) {
                    e?.printStackTrace()
                }

                override fun onTileLoadError(e: Exception?) {
                    e?.printStackTrace()
                }

                override fun onPreviewReleased() {

                }

            })
            if (photoItem.scaleType == 1) {
                binding.scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            } else {
                binding.scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            }
            getLogger().i("checkImgUrlLocalCrash. bigImgUrl : ${photoItem.bigImgUrl}")

            if (!photoItem.bigImgUrl.startsWith("http")) {
                // 如果已经是本地uri,判断本地文件是否可用
                val file = File(photoItem.bigImgUrl)
                if (file.isFile && file.exists()) {
                    // The local branch applies the file directly with its decoded bounds, skipping
                    // the preview.
                    applyBigImageScale(file)
                }
            } else {
                // 加载网络图，判断大图缓存是否存在
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // The cache lookup runs on the IO dispatcher so disk access stays off the main
                    // thread; only the boolean result is passed back.
                    val file = DuImage.getCacheFile(photoItem.bigImgUrl)
                    val exists = file != null && file.exists()

                    // The main-thread step re-checks isFragmentAlive because the view may have
                    // been destroyed while the cache was checked.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (isFragmentAlive()) {
                            if (exists) { // 有大图缓存，直接加载大图
                                // With a cache hit the file is fetched and shown directly; if that
                                // fetch fails, the preview path starts instead.
                                photoLoader.getImageFile(photoItem.bigImgUrl, {
                                    loadBigImage(it)
                                }, {
                                    loadLongImagePreview()
                                })
                            } else { //没有大图缓存，加载预览图
                                loadLongImagePreview()
                            }
                        }
                    }
                }
            }
        }

        getViewModel().requestSimilarShowEntrance(position, this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        CommunityPhotoItemFragmentBoostWeave.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    internal fun onResumeImpl() {
        super.onResume()
        // Runs only for the first page of a feed detail while PhotoBitmapHolder still holds a
        // bitmap; it shows that bitmap as the preview immediately.
        if (position == currentPage && getViewModel().isFeedDetail) {
            PhotoBitmapHolder.bitmap?.let {
                // On the first entry, for a non-long image not opened by a click, the product
                // style switches the view model to the scaled state.
                if (!isLongImage && !isFromClick && getViewModel().isFirstIn) {
                    val showProductStyle =
                        getViewModel().photoPageParamsBean?.showProductStyle ?: false
                    if (showProductStyle) {
                        getViewModel().setScaled(true, false)
                    }
                }

                photoItem.isShowInAnim = false
                getViewModel().isFirstIn = false

                // The held bitmap is released once scaleImageView has its tiles ready, so later
                // pages do not reuse it.
                binding.scaleImageView.setNetworkImageListener(object : PhotoScaleImageView.NetworkImageListener {
                    override fun onTileImageReady() {
                        PhotoBitmapHolder.bitmap = null
                    }

                    override fun onBackFillReady(url: String?) {
                    }
                })

                // Posting to rootLayout runs the preview swap after the current layout pass, and
                // isOuting and isFragmentAlive are checked again at that point.
                binding.rootLayout.post {
                    getLogger().i("a resume. isOuting : $isOuting")
                    if (!isOuting && isFragmentAlive()) {
                        binding.previewImage.setImageDrawable(null)
                        getLogger().i("DetailPreviewImage. set then reset")
                        binding.previewImage.setBitmapSafe(it)
                        bitmap = null
                        // If the full image has already loaded, the preview is hidden 200 ms
                        // later; otherwise it stays visible over the image.
                        if (networkImageLoaded) {
                            handler.postDelayed({
                                binding.previewImage.setImageDrawable(null)
                                binding.previewImage.visibility = View.GONE
                            }, 200L)
                        }
                        binding.previewImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    internal val emptyHolder = Any()

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @JvmField
    internal var filterController: PhotoDynamicFilterController? = null
    /**
     * The tag includes photoItem.position, so log lines from each page can be told apart.
     */
    fun getLogger(): LogDispatcher {
        return Logger2.tag("Dialog PhotoPage " + photoItem.position)
    }

    /**
     * Listeners are cleared and tiles recycled before super.onDestroyView, and the pending
     * resetRunnable is removed so it cannot touch a destroyed binding.
     */
    override fun onDestroyView() {
        binding.scaleImageView?.setOnImageEventListener(null)
        binding.scaleImageView?.recycle()
        bitmap = null
        handler.removeCallbacks(resetRunnable)
        binding.scaleImageView.setNetworkImageListener(null)
        super.onDestroyView()
    }

    /**
     * 通过默认fit缩放倍数等比缩放图片（此时短边能完全显示长边超过屏幕）
     */
    fun getFillScale(): Float {
        // Example: root 1080x1920 with a 2160x1000 image gives max(0.5, 1.92) = 1.92. While
        // bitmapSize is still [0, 0], the float divisions give Infinity, or NaN when the root size
        // is also 0.
        return max(binding.rootLayout.width.toFloat() / bitmapSize[0], binding.rootLayout.height.toFloat() / bitmapSize[1])
    }

    /**
     * 通过默认fit缩放倍数等比缩放图片（此时长边能完全显示短边没有占满屏幕）
     */
    fun getFitScale(): Float {
        // Same inputs as getFillScale, taking the smaller ratio: root 1080x1920 with a 2160x1000
        // image gives min(0.5, 1.92) = 0.5.
        return min(binding.rootLayout.width.toFloat() / bitmapSize[0], binding.rootLayout.height.toFloat() / bitmapSize[1])
    }

    fun getViewModel(): PhotoDialogViewModel {
        return viewModelLazy.value
    }

    /**
     * Any exception while checking is treated as not alive, so callers simply skip their UI work.
     */
    fun isFragmentAlive(): Boolean {
        try {
            val activity = activity
            return activity != null && !activity.isDestroyed && !activity.isFinishing && !isDetached && !isRemoving && view != null
        } catch (e: Exception) {
            return false
        }
    }

    override fun onStart() {
        CommunityPhotoItemFragmentBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    internal fun onStartImpl() {
        super.onStart()
    }

    /**
     * loadingBig guards against overlapping loads; a null file triggers a download of bigImgUrl,
     * otherwise the given file is applied directly.
     */
    fun loadBigImage(file: File?) {
        if (loadingBig) return
        if (isOuting || !isFragmentAlive()) return
        loadingBig = true
        if (file === null) {
            photoLoader.getImageFile(photoItem.bigImgUrl, {
                applyBigImageScale(it)
            }, {
                // retryCount is shared with loadBigImageOpt; starting at 3 and retrying while it
                // is at least 0 allows up to four retries in total before the toast.
                if (retryCount >= 0) {
                    retryCount -= 1
                    loadingBig = false
                    loadBigImage(null)
                } else {
                    context?.let {
                        Toast.makeText(it, "图片加载出错，请稍后重试", Toast.LENGTH_SHORT).show()
                        getLogger().error("图片加载出错，请稍后重试")
                    }
                }
            })
        } else {
            applyBigImageScale(file)
        }
    }

    /**
     * Decremented on each failed download in loadBigImage or loadBigImageOpt and never reset
     * within this class.
     */
    private var retryCount = 3

    /**
     * Decodes only the image bounds into bitmapSize, then sets the crop type and a maximum scale
     * of at least 10 (a fit scale of 0.5 gives 10, and 12 gives 12), hides the placeholder and
     * posts the tile load.
     */
    private fun applyBigImageScale(file: File) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight; an undecodable file leaves them at -1.
        BitmapFactory.decodeFile(file.path, options)
        bitmapSize[0] = options.outWidth
        bitmapSize[1] = options.outHeight

        // 设置大图片显示
        getLogger().i("setBigImage. isOuting : $isOuting")
        if (isOuting || !isFragmentAlive()) return
        filterController?.updateStaticFilter()
        // 避免位置重置
        val needKeepOutLocation = !photoItem.disallowResetOutLocation
        // Example: root 1080x1920, portrait screen width 1080 and a 1000x5000 image give a fit of
        // min(1.08, 0.384) = 0.384 and a scaled height of 1920, which exceeds 1080, so center crop
        // is used unless photoItem disallows resetting the location.
        val locationToOutCenter = (bitmapSize[1] * getFitScale() > if (isPortrait) ScreenMetricsHolder.screenWidth else ScreenMetricsHolder.screenHeight)
        if (locationToOutCenter && needKeepOutLocation) {
            binding.scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        }

        // 设置大图最大放大倍数
        binding.scaleImageView.setMaxScale(if (getFitScale() > 10) getFitScale() else 10f)
        // 隐藏占位图
        hidePlaceholder(true)
        // 通过 handler 投递大图加载
        handler.post(HawkDeferredTask(1, this, file))
    }

    /**
     * Created with the looper of the thread that constructs the fragment; it runs the deferred
     * tile load and resetRunnable.
     */
    @JvmField
    internal val handler = Handler()
    /**
     * Used by the imageOpt path: any held preview is shown in previewImage with currentState set
     * to -5, then the file URI is given to scaleImageView, which decodes it on its executor.
     */
    private fun showBigImage(file: File) {
        // 设置大图片显示
        getLogger().i("setBigImage. isOuting : $isOuting")
        if (isOuting || !isFragmentAlive()) return
        filterController?.updateStaticFilter()
        getLogger().i("showMackImage. currentState : \$${gestureController.currentState}")
        bitmap?.let {
            gestureController.currentState = -5
            // Long images crop their preview so it fills the view rather than fitting a thin
            // strip.
            if (isLongImage) {
                binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            }
            binding.previewImage.setBitmapSafe(it)
            bitmap = null
            binding.previewImage.visibility = View.VISIBLE
        }
        binding.scaleImageView.setImage(ImageSource.uri(Uri.fromFile(file)))
    }
    internal lateinit var gestureController: GestureDetectorController

    /**
     * Same guards and retry handling as loadBigImage, but a fetched file goes to showBigImage
     * without decoding its bounds.
     */
    private fun loadBigImageOpt() {
        if (loadingBig) return
        if (isOuting || !isFragmentAlive()) return
        loadingBig = true
        photoLoader.getImageFile(photoItem.bigImgUrl, {
            showBigImage(it)
        }, {
            if (retryCount >= 0) {
                retryCount -= 1
                loadingBig = false
                loadBigImageOpt()
            } else {
                context?.let {
                    Toast.makeText(it, "图片加载出错，请稍后重试", Toast.LENGTH_SHORT).show()
                    getLogger().error("图片加载出错，请稍后重试")
                }
            }
        })
    }

    @SuppressLint("DuPostDelayCheck")
    fun resetScale() {
        // Skipped for the first page on its first entry; otherwise the scaled state is toggled
        // only in product style and only once the image view is ready.
        if (getViewModel().isFirstIn && currentPage == position) {
            return
        }
        getViewModel().photoPageParamsBean?.apply {
            if (showProductStyle) {
                val controller = gestureController
                if (controller.imageView.isReady) {
                    controller.viewModel.setScaled(!controller.viewModel.state.value.isScaled)
                    controller.viewModel.isScrolled = false
                }
            }
        }
    }

    fun debugLayout(view: View, title: String, progress: Int) {
        val imageWidth: Int = this.bitmapSize[0]
        val imageHeight: Int = this.bitmapSize[1]
        val containerWidth: Int = binding.rootLayout.getWidth()
        val imageWidth2: Int = binding.rootLayout.getWidth()
        val imageHeight2: Int = binding.rootLayout.getHeight()
    }

    /**
     * Does nothing without a held bitmap, and also returns early when currentState is -1, in which
     * case the bitmap stays held; otherwise the bitmap moves to previewImage.
     */
    private fun hidePlaceholder(postReset: Boolean) {
        getLogger().i("showMackImage. currentState : \$${gestureController.currentState}")
        bitmap?.apply {
            if (-1 == gestureController.currentState) return
            gestureController.currentState = -5
            binding.previewImage.setBitmapSafe(this)
            bitmap = null
            binding.previewImage.visibility = View.VISIBLE
            if (postReset) {
                // The delayed reset leaves the preview visible for 200 ms so the full image can
                // start drawing underneath it.
                handler.postDelayed(resetRunnable, 200L)
            }
        }
    }

    /**
     * Checks isFragmentAlive first because it can run after the view is gone; then it hides the
     * preview, sets currentState to -1, scrolls back to the origin and makes the background fully
     * opaque again.
     */
    @JvmField
    internal val resetRunnable = Runnable {
        if (!isFragmentAlive()) {
            return@Runnable
        }
        binding.previewImage.setImageDrawable(null)
        binding.previewImage.visibility = View.GONE
        bitmap = null
        gestureController.currentState = -1

        binding.scaleImageView.scrollTo(0, 0)
        binding.rootLayout.background.alpha = 255
    }

    /**
     * Long images use the fill scale centred on the source point (0, 0); others use the fit scale
     * around the current centre.
     */
    fun fitImageToCenter() {
        if (isLongImage) {
            binding.scaleImageView.setScaleAndCenter(getFillScale(), PointF(0f, 0f))
        } else {
            binding.scaleImageView.setScaleAndCenter(getFitScale(), binding.scaleImageView.getCenter())
        }

    }

    /**
     * Unlike the imageOpt path, the callback here records the preview size in bitmapSize, so the
     * fit scale and crop decision are based on the preview until the full image replaces them.
     */
    private fun loadLongImagePreview() {
        if (loadingBig) return
        // 设置预览图
        val previewImgUrl = photoItem.previewImgUrl

        val options = DuImage.createOptions(previewImgUrl)
        options.bitmapCallback = { bitmap: Bitmap ->
            getLogger().i("setImagePreviewImage. loadingBig : $loadingBig, isOuting : $isOuting")
            if (!loadingBig && !isOuting && isFragmentAlive()) {
                // 加入预览图只用来占位
                this.bitmap = bitmap
                bitmapSize[0] = bitmap.width
                bitmapSize[1] = bitmap.height
                getLogger().debug("setImagePreviewImage. mBitmapSize=${bitmapSize.toList()}")
                // 避免位置重置
                val needKeepOutLocation = !photoItem.disallowResetOutLocation
                // Same rule as in applyBigImageScale, applied to the preview dimensions; the
                // maximum scale that follows is exactly the fit scale.
                val locationToOutCenter = ((bitmapSize[1].toFloat()) * getFitScale() > if (isPortrait) ScreenMetricsHolder.screenWidth else ScreenMetricsHolder.screenHeight)
                if (locationToOutCenter && needKeepOutLocation) {
                    binding.scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                }
                // 设置显示最大化倍率
                binding.scaleImageView.setMaxScale(getFitScale())

                // With currentState -4 the preview itself becomes the scaleImageView image and no
                // full image load starts from here; otherwise the placeholder is shown and the
                // full image is requested.
                if (gestureController.currentState == -4) {
                    // 在入场动画 显示 缓存
                    getLogger().i("show in anim, set first bitmap")
                    binding.scaleImageView.setImage(ImageSource.bitmap(bitmap))
                } else {
                    hidePlaceholder(false)
                    loadBigImage(null) // 加载大图
                }
            }
        }
        // A failed preview falls through to downloading the full image; when retryEnabled is
        // false, this failure is ignored and the flag is set back to true.
        options.failureCallback = {
            if (retryEnabled) {
                loadBigImage(null)
            } else {
                retryEnabled = true
            }
        }
        options.lifecycleOwner = viewLifecycleOwner
        options.load()
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = activity
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        }
        // Recomputes orientation with the same rule as onCreateImpl so the crop decisions use the
        // current rotation.
        isPortrait = display == null || (display.rotation != Surface.ROTATION_90 && display.rotation != Surface.ROTATION_270)
    }

    companion object {
        /**
         * @param photoItem 选中的 item 的 UI 信息
         * @param isForum 是否来自于论坛
         */
        @JvmStatic
        fun create(
            photoItem: PhotoItemModel,
            isForum: Boolean,
            position: Int,
            currentPage: Int,
            clickTime: Long
        ): CommunityPhotoItemFragment {
            // The keys must match those read in FragmentMethodWeaver_onCreateView; position and
            // currentPage are read back with a default of 0.
            val bundle = bundleOf(
                "photoItemModel" to photoItem,
                "isForum" to isForum,
                "position" to position,
                "currentPage" to currentPage,
                "livePhotoList" to null,
                "clickTime" to clickTime
            )
            // setPreferredBitmapConfig is static on SubsamplingScaleImageView, so each create call
            // changes the bitmap config for every instance: RGB_565 on one manufacturer's Android
            // 9 devices, ARGB_8888 elsewhere.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.P && android.os.Build.MANUFACTURER.lowercase() == "huawei") {
                SubsamplingScaleImageView.setPreferredBitmapConfig(
                    Bitmap.Config.RGB_565
                )
            } else {
                // 其他机型使用ARGB_8888格式
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888)
            }

            return CommunityPhotoItemFragment().apply {
                this.arguments = bundle
            }
        }
    }


    /**
     * Host-facing callbacks exposed through the public fields controllerCallback, clickListener
     * and pageListener.
     */
    interface ControllerCallback {
        fun onShow()
        fun onHide()
    }

    interface ClickListener {
        fun onTap(view: View, resource: String)
    }

    interface PageListener {}


}
