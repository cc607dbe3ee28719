/*
 * Runs a square in-app camera over a row of photo slots. Each IdentifyOptionalModel from the
 * launch extras becomes a PhotoOptionalModel in a horizontal list, and an add-more slot copied
 * from otherOptional can follow. currentPosition links the parts: selecting, capturing, gallery
 * picks and deletes change that slot's image and then call refreshPage, which switches between
 * camera controls and a preview. The recorder is built in the MediaSdkManager.initVeSo callback,
 * paused and resumed with the lifecycle and released in onDestroy. Completing either returns the
 * models as a result or posts them for pre-check and waits for PreCheckResultEvent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.bean.PicsDialogJson
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.IdentifyOptionalModel
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.component.recyclerview.HorizontalSpaceItemCameraDecoration
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.DialogDismissListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.utils.LargeScreenUtil
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.event.PreCheckResultEvent
import com.torveria.duapp.modules.du_mall_common.event.PreCheckSubmitEvent
import com.torveria.duapp.modules.du_mall_common.extension.scrollToItem
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FaceVerifyResultHandler
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.imagepicker.enums.MediaModel
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMallMultiPhotoCameraBinding
import com.torveria.duapp.modules.mall_seller.merchant.camera.model.PhotoOptionalModel
import com.torveria.duapp.modules.mall_seller.merchant.camera.view.MultiPhotoCameraItemView
import com.torveria.duapp.stream.MediaSdkManager
import com.torveria.duapp.stream.impl.DuRecorder
import com.torveria.duapp.stream.setting.CameraFlashMode
import com.torveria.media.MediaCore
import com.torveria.media.camera.Facing
import com.torveria.media.camera.Flash
import com.torveria.media.view.PreviewSurfaceView
import app.display.ScreenUtils
import events.EventDispatcher as EventHub
import com.melnetec.seller.R
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/seller/multiPhotoCameraPage")
@SuppressLint("NotifyDataSetChanged")
class MallMultiPhotoCameraActivity : BaseActivity() {

    companion object {
        const val initMarker = 0
    }

    lateinit var binding: ActivityMallMultiPhotoCameraBinding

    /**
     * The adapter's items, not photos, are what the complete, cancel, delete and applyImage paths
     * read and write. Every item is expected to be a PhotoOptionalModel.
     */
    val adapter: DuModuleAdapter by lazy { DuModuleAdapter(0) }

    @Autowired(name = "optianls")
    @JvmField
    var optionals: ArrayList<IdentifyOptionalModel>? = null

    @Autowired
    @JvmField
    var otherOptional: IdentifyOptionalModel? = null

    // 是否是补拍模式
    @Autowired(name = "isSupplement")
    @JvmField
    var supplement = false

    /**
     * Slots below this index take their header, sample and guide from their own model in
     * refreshPage; from this index on, the header comes from otherOptional. In supplement mode it
     * also raises maxImageCount to at least this value.
     */
    @Autowired
    @JvmField
    var minImageCount: Int = 6

    /**
     * Slot selected on entry; initView copies it into currentPosition and marks only that slot
     * with a border.
     */
    @Autowired
    @JvmField
    var position: Int = 0

    /**
     * When true, initView appends no add-more slot and caps maxImageCount at the number of
     * optionals, unless the maxImageCount extra overrides that cap.
     */
    @Autowired
    @JvmField
    var hideAdd = false

    /**
     * Either preCheck or rnPreCheck turns on tracking and the upload checks on complete. Only
     * preCheck switches completion from a result intent to posting PreCheckSubmitEvent.
     */
    @Autowired
    @JvmField
    var preCheck = false

    @Autowired
    @JvmField
    var rnPreCheck = false

    /**
     * Sent as page_content_id with every tracking event on this page.
     */
    @Autowired(name = "fsNo")
    @JvmField
    var pageContentId: String = ""

    /**
     * Passed with PreCheckSubmitEvent so the pre-check result can be matched to this submission.
     */
    @Autowired
    @JvmField
    var eventId: String = ""

    /**
     * Recomputed in initView. It bounds the index ivNext jumps to and stops applyImage from
     * appending add-more slots once the list reaches it.
     */
    private var maxImageCount = 20

    /**
     * Built from optionals in initView, then replaced by a copy of the adapter items whenever
     * applyImage appends an add-more slot.
     */
    private var photos: MutableList<PhotoOptionalModel> = ArrayList()

    /**
     * Can point past the last slot, for example after selectPhoto receives an out-of-range index.
     * refreshPage then treats the page as having no item and shows the camera.
     */
    @JvmField
    var currentPosition: Int = 0

    private var firstDescriptionUrl: String = ""

    private var otherDescriptionUrl: String = ""

    @JvmField
    var recorder: DuRecorder? = null

    /**
     * Lets onResume restart the preview only after onPause has stopped it. The first start comes
     * from the initVeSo callback instead.
     */
    private var paused = false

    /**
     * Set when a capture starts. While it is true, slot taps and sample-image taps are ignored.
     */
    @JvmField
    var takingPhoto = false

    override fun initData() {
    }

    /**
     * onCreate, onResume and onStart hand off to the weave class. It calls back into callOriginal*
     * and records how long each call took.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MallMultiPhotoCameraActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        MallMultiPhotoCameraActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MallMultiPhotoCameraActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Original lifecycle bodies, invoked from the weave hooks
    fun callOriginalOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun callOriginalOnStart() {
        super.onStart()
    }

    fun callOriginalOnResume() {
        super.onResume()
        // Restarts the preview that onPause stopped, then clears the flag so a later resume
        // without a pause does nothing.
        if (paused) recorder?.videoRecord?.startPreview()
        paused = false
        if (preCheck || rnPreCheck) {
            SensorTracker.track(
                "trade_sell_pageview", "3188", "",
                ArrayMap<String, Any>(8).apply { put("page_content_id", pageContentId) }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Both the preview and the record are stopped, and paused tells onResume to start the
        // preview again.
        recorder?.videoRecord?.run {
            stopPreview()
            stop()
        }
        paused = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        when (event) {
            is PreCheckResultEvent -> {
                // A successful pre-check closes the page. On failure onShow() is called and the
                // activity stays open, so the user can retake photos and submit again.
                if (event.success) {
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity",
                        "onEvent"
                    )
                    finish()
                } else {
                    onShow()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the setup done in the initVeSo callback, in reverse: the orientation listener,
        // then the global layout listener, then queued tasks, and finally the video record. If the
        // camera was never set up, recorder is null and nothing runs.
        recorder?.let { duRecorder ->
            val context = duRecorder.context
            if (LargeScreenUtil.supportsOrientation(context as? Activity)) {
                duRecorder.orientationListener.value.disable()
            }
            if (duRecorder.shouldAdjustLayout()) {
                val viewTreeObserver = duRecorder.surfaceView?.viewTreeObserver
                if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(duRecorder.layoutListener)
                }
            }
            // Pending render tasks are dropped under the recorder's task lock before the video
            // record is destroyed.
            synchronized(duRecorder.taskLock) {
                duRecorder.pendingTasks.clear()
            }
            duRecorder.videoRecord?.destroy()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is stored here, and every view access in this class goes through it.
        return ActivityMallMultiPhotoCameraBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun initView(savedInstanceStateBundle: Bundle?) {
        if (takingPhoto.not()) {
            binding.tvComplete.setClickListener {
                if (preCheck || rnPreCheck) {
                    SensorTracker.track(
                        "trade_sell_block_click", "3188", "663",
                        ViewHelper.createArrayMap(8, "button_title", "完成", "page_content_id", pageContentId)
                    )
                    // Finds regular slots, meaning not add-more slots, that still lack an image
                    // URL. For example, 6 required slots with 5 filled gives one entry, so
                    // completion stops with a toast.
                    val uploadItems = adapter.items.filterIsInstance<PhotoOptionalModel>()
                        .filter { !it.addMore }.map { it.model }.filter {
                            it?.image?.url.isNullOrEmpty()
                        }
                    if (uploadItems.isNotEmpty()) {
                        ToastUtils.showToast("拍摄照片数量不足，无法校验")
                        SensorTracker.track(
                            "trade_sell_block_exposure", "3188", "6312",
                            ArrayMap<String, Any>(8).apply { put("page_content_id", pageContentId) }
                        )
                        return@setClickListener
                    }
                    // Collects the models that do have an image, add-more slots included. This
                    // only blocks completion when there are no optionals at all and nothing has
                    // been shot.
                    val uploads = ArrayList(adapter.items.filterIsInstance<PhotoOptionalModel>()
                        .map { it.model }.filter { it?.image?.url.isNullOrEmpty().not() })
                    if (optionals.isNullOrEmpty() && uploads.isEmpty()) {
                        ToastUtils.showToast("请至少拍摄一张照片，否则无法校验")
                        return@setClickListener
                    }
                }
                // Every slot's model goes into the list, empty or not, in adapter order.
                val list = ArrayList<IdentifyOptionalModel?>()
                list.addAll(
                    adapter.items.filterIsInstance<PhotoOptionalModel>().map { it.model }.toMutableList()
                )
                // With rnPreCheck set but preCheck unset, the list is still returned as an
                // activity result under the "optianls" key.
                if (!preCheck) {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("optianls", list)
                    setResult(RESULT_OK, intent)
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity",
                        "onPhotoBack"
                    )
                    finish()
                } else {
                    // The pre-check drops empty slots, so only the filled ones are posted.
                    EventHub.getDefault().post(PreCheckSubmitEvent(list.filterNotNull(), eventId))
                    showCancelableDialog("正在提交...", false)
                }
            }
            binding.btnClose.setClickListener {
                if (preCheck || rnPreCheck) {
                    SensorTracker.track(
                        "trade_sell_block_click", "3188", "663",
                        ViewHelper.createArrayMap(8, "button_title", "取消", "page_content_id", pageContentId)
                    )
                }
                onBackPressed()
            }
            binding.ivLight.setClickListener {
                if (preCheck || rnPreCheck) {
                    SensorTracker.track(
                        "trade_sell_block_click", "3188", "663",
                        ViewHelper.createArrayMap(8, "button_title", "闪光灯", "page_content_id", pageContentId)
                    )
                }
                recorder?.run {
                    if (binding.ivLight.isSelected) {
                        videoRecord?.flash(
                            if (CameraFlashMode.FLASH_MODE_OFF == CameraFlashMode.FLASH_MODE_TORCH) Flash.TORCH else Flash.OFF
                        )
                    } else {
                        videoRecord?.flash(Flash.TORCH)
                    }
                }
                // The selected state flips after the flash call, so a selected icon means the
                // torch was requested on the last tap.
                binding.ivLight.isSelected = !binding.ivLight.isSelected
            }
            binding.ivGallery.setClickListener {
                if (preCheck || rnPreCheck) {
                    SensorTracker.track(
                        "trade_sell_block_click", "3188", "663",
                        ViewHelper.createArrayMap(8, "button_title", "相册", "page_content_id", pageContentId)
                    )
                }
                // The picked image is applied in onActivityResult to the slot that currentPosition
                // names at that moment.
                requestPermissionThen { albumPickPhoto(currentPosition) }
            }
            binding.ivCancel.setClickListener {
                if (preCheck || rnPreCheck) {
                    SensorTracker.track(
                        "trade_sell_block_click", "3188", "663",
                        ViewHelper.createArrayMap(8, "button_title", "重新拍摄", "page_content_id", pageContentId)
                    )
                }
                (adapter.items[currentPosition] as PhotoOptionalModel?)?.model?.image = null
                // Clearing the current slot's image makes refreshPage show the camera controls for
                // that slot again.
                adapter.notifyDataSetChanged()
                refreshPage(true)
            }
            binding.ivNext.setClickListener {
                // Jumps to the first slot without an image. With 3 slots all filled and
                // maxImageCount 20, no slot matches (-1), so the index becomes 19; refreshPage
                // then finds no item there and shows the camera.
                var index = photos.indexOfFirst { it.model?.image == null }
                if (index >= maxImageCount || index == -1) {
                    index = maxImageCount - 1
                }
                currentPosition = index
                updateSelection()
                refreshPage(true)
            }
            binding.captureImageButton.setClickListener {
                if (preCheck || rnPreCheck) {
                    SensorTracker.track(
                        "trade_sell_block_click", "3188", "663",
                        ViewHelper.createArrayMap(8, "button_title", "拍照", "page_content_id", pageContentId)
                    )
                }
                requestPermissionThen {
                    // The photo is requested as a square whose side is the preview's width, or the
                    // screen width if the preview has not been laid out yet.
                    val size =
                        if (binding.ivPreview.width > 0) binding.ivPreview.width else ScreenUtils.getScreenWidth(this)
                    takingPhoto = true
                    recorder?.run {
                        // The captured bitmap is handed to CameraBitmapSaver's saveCapturedBitmap
                        // callback, which is created with this activity.
                        val bitmapSaver = CameraBitmapSaver(this@MallMultiPhotoCameraActivity)
                        videoRecord?.takePhoto(size, size, bitmapSaver::saveCapturedBitmap)
                    }
                }
            }
            // Pre-check pages limit the description to one line; otherwise two lines are allowed.
            binding.tvPhotoDescription.maxLines = if (preCheck || rnPreCheck) 1 else 2
            binding.tvPhotoDescription.setClickListener {
                // Indexes past the optionals use otherOptional's description URL. Every optional
                // slot uses the first optional's URL: with 3 optionals, slot 1 opens
                // firstDescriptionUrl.
                if (currentPosition >= (optionals?.size ?: 0)) {
                    RouterHelper.openUrlWithBundle(this, otherDescriptionUrl, null)
                } else {
                    RouterHelper.openUrlWithBundle(this, firstDescriptionUrl, null)
                }
            }
        }

        // On devices that report this system feature, the root view is shifted down by the status
        // bar height.
        if (packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            // BaseActivity.rootView is the content view that createContentView set.
            val rootView = this.rootView
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop + StatusBarUtil.getStatusBarHeight(
                    applicationContext
                ),
                rootView.paddingRight, rootView.paddingBottom
            )
        }

        // This extra is read straight from the intent rather than autowired, and -1 means it is
        // absent.
        val maxImageCountFromIntent = intent.getIntExtra("maxImageCount", -1)
        // Supplement mode uses max(8, minImageCount), which is 8 for the default of 6. Otherwise
        // the limit is 20, or the optionals count if it exceeds 20 (25 optionals gives 25).
        maxImageCount = if (supplement) {
            max(8, minImageCount)
        } else {
            if ((optionals?.size ?: 0) > 20) {
                optionals?.size ?: 0
            } else {
                20 // 默认最大数量是20张
            }
        }
        if (hideAdd) {
            maxImageCount = optionals?.size ?: 0
        }
        // A positive extra replaces both the computed value and the hideAdd cap.
        if (maxImageCountFromIntent > 0) {
            // 从外部传入的最大数量是绝对数量
            maxImageCount = maxImageCountFromIntent
        }

        // The description URL for optional slots comes from the first optional only.
        firstDescriptionUrl = optionals?.getOrNull(0)?.descriptionUrl ?: ""
        otherDescriptionUrl = otherOptional?.descriptionUrl ?: ""
        currentPosition = position
        photos = optionals?.mapIndexed { index, item ->
            PhotoOptionalModel(item, index == currentPosition)
        }?.toMutableList() ?: ArrayList()

        // Each PhotoOptionalModel is rendered by a MultiPhotoCameraItemView. Its callbacks find
        // their slot through getGroupPosition at the time they run.
        this.adapter.delegate.registerView(
            PhotoOptionalModel::class.java, 1, null, -1, true, null, null, null, null
        ) { parent ->
            MultiPhotoCameraItemView(parent.context).apply {
                // Clears the image of the tapped slot, which may differ from currentPosition, and
                // then refreshes the page for the current slot.
                deleteImage = {
                    if (preCheck || rnPreCheck) {
                        SensorTracker.track(
                            "trade_sell_block_click", "3188", "663",
                            ViewHelper.createArrayMap(8, "button_title", "删除", "page_content_id", pageContentId)
                        )
                    }
                    (adapter.items[getGroupPosition(this)] as PhotoOptionalModel?)?.model?.image =
                        null
                    adapter.notifyDataSetChanged()
                    refreshPage(true)
                }

                // The tracked title is "新增图片" for an add-more slot and the slot's title otherwise.
                // Selection is skipped while a capture is in progress.
                onSelect = { model ->
                    if (preCheck || rnPreCheck) {
                        SensorTracker.track(
                            "trade_sell_block_click", "3188", "663",
                            ViewHelper.createArrayMap(
                                8,
                                "button_title",
                                if (model != null && model.addMore) "新增图片" else (model?.model?.title ?: ""),
                                "page_content_id",
                                pageContentId
                            )
                        )
                    }
                    if (takingPhoto.not()) selectPhoto(getGroupPosition(this))
                }
            }
        }

        binding.rcvPics.setHasFixedSize(false)
        binding.rcvPics.addItemDecoration(HorizontalSpaceItemCameraDecoration(ScreenUtils.dpToPx(10)))
        binding.rcvPics.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rcvPics.adapter = this.adapter
        // Touches on the camera container go to CameraFocusTouchListener, which is created with
        // this activity.
        binding.clCamera.setOnTouchListener(CameraFocusTouchListener(this))
        // All camera setup happens in this callback, and it must finish before the capture, flash
        // and pause paths reach the recorder.
        MediaSdkManager.initVeSo(
            this,
            {
                val size = if (binding.ivPreview.width > 0) {
                    binding.ivPreview.width
                } else {
                    ScreenUtils.getScreenWidth(this)
                }
                val displayer = PreviewSurfaceView(this)
                // The surface is a square pinned to the container's top-start corner. Adding it at
                // index 0 places it beneath the container's other children.
                val params = ConstraintLayout.LayoutParams(size, size).apply {
                    startToStart = binding.clCamera.id
                    topToTop = binding.clCamera.id
                }
                displayer.setBackgroundResource(R.color.black_00)
                binding.clCamera.addView(displayer, 0, params)

                // An existing recorder is reused; only its fields and its video record are
                // replaced.
                if (recorder == null) {
                    recorder = DuRecorder()
                }
                val duRecorder = recorder!!
                duRecorder.previewEnabled = false
                val facing = Facing.BACK
                duRecorder.context = this
                duRecorder.surfaceView = displayer
                MediaCore.initContext(applicationContext)
                // The record is created for the back camera. If it is null, the safe calls below
                // skip every step that needs it.
                val record = MediaCore.createVideoRecord(2, facing)
                duRecorder.videoRecord = record
                record?.setSurfaceView(displayer)
                duRecorder.videoRecord?.setRecordListener(DuRecorder.RecordListener(duRecorder))
                duRecorder.videoRecord?.let { videoRecord ->
                    // 设置旋转角度
                    val rotation =
                        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
                    /**
                     * Maps the display rotation to degrees: a display at ROTATION_270 gives
                     * setRotate(270), and any other value gives 0.
                     */
                    videoRecord.setRotate(
                        when (rotation) {
                            Surface.ROTATION_90 -> 90
                            Surface.ROTATION_180 -> 180
                            Surface.ROTATION_270 -> 270
                            else -> 0
                        }
                    )
                }
                if (LargeScreenUtil.supportsOrientation(this)) {
                    duRecorder.orientationListener.value.enable()
                }
                // The layout listener added here is the one onDestroy removes, and only when this
                // same check passes.
                if (duRecorder.shouldAdjustLayout()) {
                    // The recorder keeps its rotation on an unfolded large screen.
                    duRecorder.keepRotation =
                        LargeScreenUtil.isLargeScreen(this) && !LargeScreenUtil.isFolded(this)
                    displayer.viewTreeObserver.addOnGlobalLayoutListener(duRecorder.layoutListener)
                }
                // Wires the recorder's render listener into the record (previewEnabled is off, so no
                // effect SDK is loaded) before the record's own preview starts.
                duRecorder.startPreview()
                // The page is refreshed between the recorder's setup and the record's own preview
                // start.
                refreshPage(true)
                duRecorder.videoRecord?.startPreview()
            }, null
        )
        if (hideAdd.not()) {
            // 是否将默认拍摄选中
            val next = photos.isEmpty()
            otherOptional?.let {
                photos.add(PhotoOptionalModel(IdentifyOptionalModel().apply {
                    title = it.title
                    icon = it.icon
                    guide = it.guide
                    samplePicUrl = it.samplePicUrl
                    description = it.description
                    descriptionUrl = it.descriptionUrl
                }, next, true))
            }
        }
        // The adapter receives the slot list only after the add-more slot has been appended.
        adapter.setItems(photos)

    }

    /**
     * For an index in range, slots without an image get camera controls and slots with one get
     * cancel and next. For an out-of-range index, for example 5 with 5 slots, the controls are
     * first hidden, but refreshPage finds no item and switches back to capture mode.
     */
    fun selectPhoto(index: Int) {
        if (index in photos.indices) {
            if (photos[index].model?.image == null) {
                setCaptureMode(true)
            } else {
                setCaptureMode(false)
            }
            currentPosition = index
            updateSelection()
            refreshPage(true)
        } else {
            setCaptureMode(false)
            currentPosition = index
            refreshPage(true)
        }
    }

    private fun albumPickPhoto(selectPosition: Int) {
        val builder = ImagePicker.with(this).newBuilder()
        // The picker opens the gallery in single-pick mode. selectPosition is not passed to it.
        val spec = builder.selectionSpec
        spec.openMediaModel = MediaModel.GALLERY
        spec.isPickSingle = true
        builder.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 100 that came back with RESULT_OK are handled; a missing
        // "imageList" ends the method.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val list = data?.getParcelableArrayListExtra<ImageItem>("imageList") ?: return
            val imageList = ArrayList<ImageViewModel>()
            list.forEach {
                val image = ImageViewModel()
                image.url = it.path
                image.originUrl = it.path
                image.width = it.width
                image.height = it.height
                image.type = it.type.ordinal
                image.time = it.time
                image.duration = it.duration
                imageList.add(image)
            }
            // Every picked item is converted, but only the first is applied to the current slot,
            // with from set to 1.
            imageList.firstOrNull()?.let {
                it.from = 1
                applyImage(it, true)
            }
        }
    }

    /**
     * Exactly one PhotoOptionalModel, the one at currentPosition, gets showBorder. If
     * currentPosition is out of range, no item is marked.
     */
    private fun updateSelection() {
        adapter.items.filterIsInstance<PhotoOptionalModel>().forEachIndexed { index, i ->
            i.showBorder = index == currentPosition
        }
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Stores the image on the current slot when that index exists, then checks whether every
     * adapter item has an image URL.
     */
    fun applyImage(image: ImageViewModel, refresh: Boolean) {
        if (currentPosition < adapter.items.size) {
            (adapter.items[currentPosition] as PhotoOptionalModel?)?.model?.image = image
            refreshPage(refresh)
        }
        val readyItems = adapter.items.mapNotNull {
            if (it is PhotoOptionalModel) {
                if (it.model?.image?.url.isNullOrEmpty().not()) {
                    it
                } else {
                    null
                }
            } else {
                null
            }
        }
        // When every slot is filled and the count is below maxImageCount, a fresh unselected
        // add-more slot copied from otherOptional is appended. With maxImageCount 20 and 3 filled
        // slots it becomes the 4th; at 20 slots nothing is added.
        if (readyItems.size == adapter.items.size && adapter.items.size < maxImageCount) {
            otherOptional?.let {
                photos = adapter.items.filterIsInstance<PhotoOptionalModel>().toMutableList()
                photos.add(PhotoOptionalModel(IdentifyOptionalModel().apply {
                    title = it.title
                    icon = it.icon
                    guide = it.guide
                    samplePicUrl = it.samplePicUrl
                    description = it.description
                    descriptionUrl = it.descriptionUrl
                }, false, true))
                adapter.setItems(photos)
            }
        }
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Updates the header, the controls and the preview for currentPosition. needPhotoLabel decides
     * whether a stored image is loaded into the preview.
     */
    private fun refreshPage(needPhotoLabel: Boolean) {
        // With minImageCount 6, slot 4 shows its own title, sample and guide. Slot 7 falls to the
        // otherOptional branch even though it exists, and with hideAdd set that branch leaves the
        // header unchanged.
        if (currentPosition < minImageCount && currentPosition < photos.size) {
            val item = photos[currentPosition].model
            binding.tvTitle.text = item?.title ?: ""
            val samplePicVisible = item?.samplePicUrl.isNullOrEmpty().not()
            binding.ivSample.visibility = if (samplePicVisible) View.VISIBLE else View.GONE
            binding.ivSample.loadUrl(photos[currentPosition].model?.samplePicUrl)
                .setScaleType(DuScaleType.FIT_CENTER)
                .bindView()
            binding.ivSample.setDefaultClickListener {
                if (currentPosition < photos.size && takingPhoto.not()) {
                    RouterHelper.showPicsDialog(
                        this,
                        PicsDialogJson.of(photos[currentPosition].model?.samplePicUrl),
                        0,
                        false
                    )
                }
            }
            val guideVisible = photos[currentPosition].model?.guide.isNullOrEmpty().not()
            if (guideVisible) {
                binding.ivGuide.visibility = View.VISIBLE
                binding.ivGuide.loadUrl(photos[currentPosition].model?.guide)
                    .setScaleType(DuScaleType.CENTER_INSIDE)
                    .bindView()
            } else {
                binding.ivGuide.visibility = View.GONE
            }
        } else {
            if (hideAdd.not()) {
                binding.tvTitle.text = otherOptional?.title ?: "拍摄"
                binding.ivSample.visibility =
                    if (otherOptional?.samplePicUrl.isNullOrEmpty()
                            .not()
                    ) View.VISIBLE else View.GONE
                binding.ivSample.loadUrl(otherOptional?.samplePicUrl)
                    .setScaleType(DuScaleType.FIT_CENTER)
                    .bindView()
                binding.ivSample.setDefaultClickListener {
                    if (takingPhoto.not()) {
                        RouterHelper.showPicsDialog(
                            this,
                            PicsDialogJson.of(otherOptional?.samplePicUrl),
                            0,
                            false
                        )
                    }
                }
                val guideVisible = otherOptional?.guide.isNullOrEmpty().not()
                if (guideVisible) {
                    binding.ivGuide.visibility = View.VISIBLE
                    binding.ivGuide.loadUrl(otherOptional?.guide)
                        .setScaleType(DuScaleType.CENTER_INSIDE)
                        .bindView()
                } else {
                    binding.ivGuide.visibility = View.GONE
                }
            }
        }
        // The list scrolls so the current slot is visible, even when the index is past the end.
        binding.rcvPics.scrollToItem(currentPosition, 300)

        // An out-of-range index yields no item, which forces the camera view and hides the
        // description.
        val item =
            if (currentPosition < photos.size) photos[currentPosition].model else null
        item?.let {
            if (TextUtils.isEmpty(it.description)) {
                binding.tvPhotoDescription.visibility = View.GONE
            } else {
                binding.tvPhotoDescription.text = item.description
                binding.tvPhotoDescription.visibility = View.VISIBLE
            }

            if (TextUtils.isEmpty(it.description) || TextUtils.isEmpty(it.descriptionUrl)) {
                binding.iconDescription.visibility = View.GONE
            } else {
                binding.iconDescription.visibility = View.VISIBLE
            }
        }
        if (item == null) {
            setCaptureMode(true)
            binding.clCamera.visibility = View.VISIBLE
            binding.ivPreview.visibility = View.GONE
            binding.tvPhotoDescription.visibility = View.GONE
            binding.iconDescription.visibility = View.GONE
        } else {
            if (item.image == null) {
                setCaptureMode(true)
                val guideVisible = item.guide.isNullOrEmpty().not()
                binding.ivGuide.visibility = if (guideVisible) View.VISIBLE else View.GONE
                val samplePicVisible = item.samplePicUrl.isNullOrEmpty().not()
                binding.ivSample.visibility =
                    if (samplePicVisible) View.VISIBLE else View.GONE
                binding.ivPreview.visibility = View.GONE
                binding.clCamera.visibility = View.VISIBLE
            } else {
                showPreview()
                val url = item.image?.url
                if (needPhotoLabel) {
                    if (url != null && url.startsWith("https://")) {
                        binding.ivPreview.loadUrl(url).bindView()
                    } else {
                        binding.ivPreview.loadUrl("file://$url").bindView()
                    }
                }
            }
        }
    }

    /**
     * Switches to the stored image: the camera controls, guide and sample hide, and the preview
     * shows over the camera container.
     */
    fun showPreview() {
        setCaptureMode(false)
        binding.ivGuide.visibility = View.GONE
        binding.ivSample.visibility = View.GONE
        binding.ivPreview.visibility = View.VISIBLE
        binding.clCamera.visibility = View.VISIBLE
    }

    /**
     * Capture mode shows flash, shutter and gallery; the other mode shows cancel and next. The two
     * sets are never visible together.
     */
    private fun setCaptureMode(captureMode: Boolean) {
        binding.ivLight.visibility = if (captureMode) View.VISIBLE else View.GONE
        binding.captureImageButton.visibility = if (captureMode) View.VISIBLE else View.GONE
        binding.ivGallery.visibility = if (captureMode) View.VISIBLE else View.GONE
        binding.ivCancel.visibility = if (captureMode) View.GONE else View.VISIBLE
        binding.ivNext.visibility = if (captureMode) View.GONE else View.VISIBLE
    }

    /**
     * On API levels above 29 no permission is requested, so func still runs through onComplete
     * with nothing to grant. Below that, write access to external storage is requested first.
     */
    private fun requestPermissionThen(func: () -> Unit) {
        RxPermissionsHelper(this).apply {
            addPermissions(
                if (Build.VERSION.SDK_INT > 29) arrayOf<String>() else arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                null
            )
            onComplete = Runnable { func() }
            openSettingsOnDenied = true
        }.requestAll()
    }

    override fun onBackPressed() {
        // If no slot holds an image, the page closes at once. Otherwise a confirmation dialog asks
        // before leaving, and its positive button is handled by FaceVerifyResultHandler with this
        // activity.
        val noShot = photos.all { it.model?.image == null }
        if (noShot) {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity",
                "onBackPressed"
            )
            finish()
        } else {
            MaterialDialog.Builder(this).run {
                theme(Theme.LIGHT)
                title("确定退出拍摄?")
                positiveText(R.string.rn_hot_update_dialog_confrim)
                negativeText(R.string.rn_hot_update_dialog_cancel)
                onPositive(FaceVerifyResultHandler(this@MallMultiPhotoCameraActivity))
                onNegative(DialogDismissListener())
            }.show()
        }
    }


}
