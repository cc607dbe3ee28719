/*
 * Runs a camera scanning screen that finds barcodes in live frames or in a picked gallery image
 * and marks each code with a tappable dot over the picture. Live frames come in through
 * parseScanResult. It stops the scan-line animation, may pass through a model-matching branch, and
 * ends in showBarcodeDots. Gallery images are decoded in onActivityResult and handed to an ML Kit
 * bitmap analyzer. A single live code is handled after a 500 ms delay; several codes, or any
 * gallery result, wait for a tap that ends in handleQrResult. Process counters collect in
 * userProcessCollector and are reported when the view is destroyed; resetScanState returns the
 * screen to live scanning.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.Logger
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.mlkit.vision.MlKitBitmapAnalyzer
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.camera.service.libs.CameraService
import com.melnetec.seller.R
import com.google.mlkit.vision.barcode.internal.zzh
import com.google.mlkit.vision.barcode.common.Barcode
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.update.dialog.DialogActionClickListener
import com.torveria.duapp.common.helper.update.dialog.ScanCodeClickListener
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.TrackUtils
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil
import com.torveria.duapp.common.widget.scan.DuScanBoxView
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.zenreTia.exception.ZenreTiaSdkNotInitException
import com.torveria.duapp.libs.zenreTia.execute.engine.mnn.model.MnnForwardType
import com.torveria.duapp.libs.zenreTia.execute.engine.mnn.model.MnnModelInstanceInitConfig
import com.torveria.duapp.libs.zenreTia.model.InitModelConfig
import com.torveria.duapp.libs.seller_homes.databinding.FragmentDuScanCodeBinding
import com.torveria.duapp.libs.seller_homes.scan.model.DuScanCodeAiModelConfigData
import com.torveria.duapp.libs.seller_homes.scan.model.DuScanCodeResultBundleData
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.model.ScanOriginType
import zenretia.ZenreTiaInitReporter
import syvira.ZenreTiaErrorReporter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.log2.AppLogger
import app.scanbox.ScanBoxParams
import monitor.ModelInitMonitor
import app.display.dp2px as dpToPx
import resourceutils.getScreenHeight
import resourceutils.getScreenWidth
import scan.AiMatchCallback
import scan.AiModelConfig
import scan.AiModelListener
import scan.ScanState
import scan.ScanTrack

/**
 * @description 扫一扫/证件
 */
abstract class DuScanCodeFragmentImpl : BaseFragment() {

    /**
     * Holds 1, the scan-code mode; the mode that changes at runtime is currentType.
     */
    @JvmField
    val initialScanMode = 1 // 扫码模式 1扫码 2证件

    /**
     * Set from the arguments in initData and again by updateScanTypeUi. The value 2 selects the
     * certificate hint layout and the "scanCert" tracking label; any other value behaves as code
     * scanning.
     */
    var currentType = 1 // 1扫码 2证件

    /**
     * Comes from the "isScanQRCode" intent extra and defaults to true. When it is false,
     * handleQrResult forwards only results that are 6 to 20 characters long.
     */
    var scanQrCode = true // 是否扫描二维码

    /**
     * Set by FragmentFactory directly on the instance and cleared in onDestroy.
     */
    var callback: Callback2? = null

    /**
     * Read from the arguments. When true, initScanCode and parseScanResult skip the model-matching
     * setup and branch, and notifyServerCameraClose sends no process report.
     */
    var needCallback = false

    /**
     * 是否显示手动输入
     */
    var showHandInput = false

    /**
     * 是否支持相册
     */
    @JvmField var supportAlbum = false

    /**
     * Assigned in createViewBinding. Every view method here reads it, so none may run before
     * inflation.
     */
    lateinit var binding: FragmentDuScanCodeBinding

    /**
     * 3 home
     */
    var homePressedState = 0

    /**
     * 是否已请求过相机权限
     */
    @JvmField
    var permissionRequested = false

    /**
     * Built and added to the root layout in initData. parseScanResult and onDestroyView stop its
     * animator, and resetScanState lets it run again.
     */
    var scanBoxView: DuScanBoxView? = null

    /**
     * Created at most once by initScanCode, which checks for null before creating it, and torn
     * down in onDestroy. The runnable flag is set true while a result is on screen and back to
     * false in resetScanState.
     */
    @JvmField
    var cameraService: CameraService? = null

    @JvmField
    var mlKitAnalyzer: MlKitAnalyzer? = null

    /**
     * The only detector handed to MlKitBitmapAnalyzer for gallery images; it is closed in
     * onDestroy.
     */
    @JvmField
    var barcodeScanner: zzh? = null

    /**
     * Read from A/B switches in initScanCode. Together with deviceLevel, these two flags decide
     * whether the model-matching branch is used.
     */
    var aiMatchEnabled = false
    var aiMatchLowLevelEnabled = false

    /**
     * 是否解析本地图片中的多个码
     */
    var isMultiCheck = false

    /**
     * AI模型管理器
     */
    var aiModelSession: AiModelConfig? = null


    /**
     * 当前检测会话key
     */
    @JvmField
    var scanSequence = 0

    /**
     * Supplies the text for whichever hint label updateScanTypeUi shows.
     */
    abstract fun getScanHint(): String

    /**
     * When this is null or empty, the plain scan frame is shown. Otherwise the value is loaded as
     * an image into the certificate mask.
     */
    abstract fun getHintText(): String?

    abstract fun onScanResult(result: String)

    /**
     * Collects switch, single-code, multi-code and result data over the screen's lifetime, for
     * disReportAction.
     */
    val userProcessCollector by lazy { ScanState() }

    /**
     * Runs delayed tasks on the main thread; each task posted through it is removed in
     * onDestroyView or onDestroy.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Posted 500 ms after a single live result in showBarcodeDots and removed in onDestroyView, so
     * it cannot fire after the view is gone.
     */
    private val multiScanShowDelayTask by lazy { ScaleToggleTask(this, 0) }
    /**
     * Holds frames kept by the model-matching branch until recycleBitmapCache frees them.
     */
    private val bitmapCacheList by lazy { arrayListOf<Bitmap?>() }
    /**
     * Stays -1 until initScanCode reads the device level. A value of 2 or more allows model
     * matching even when the low-level switch is off.
     */
    var deviceLevel = -1
    /**
     * rawValue of the most recent single live result, or "" when that code has no raw value.
     */
    @JvmField
    var lastScanResult: String = ""

    /**
     * Never posted in this class; onDestroy removes it from mainHandler.
     */
    private val resumeAnalysisTask by lazy {
        MultiTaskRunnable(this, 0)
    }

    /**
     * Puts the mode, requester and callback flag into arguments that initData reads back. The
     * callback is set on the instance and is not part of the Bundle, so a fragment rebuilt from
     * its arguments alone gets no callback.
     */
    object FragmentFactory {
        @JvmStatic
        fun createFragment(
            current: Int,
            requestFrom: String?,
            needCallback: Boolean,
            callback: Callback2?
        ): DuScanCodeBizFragment {
            val fragment = DuScanCodeBizFragment()
            val args = Bundle()
            args.putInt(ARG_CURRENT_TYPE, current)
            args.putString(ARG_REQUEST_FROM, requestFrom)
            args.putBoolean(ARG_NEED_CALLBACK, needCallback)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Host hooks that let the screen hand control back.
     */
    interface Callback2 {
        fun onBackPressed()

        /** The scan result has been handed back to the host; it may close. */
        fun onDone()
    }

    /**
     * Inflates the layout and keeps the binding. It always passes false for attaching, whatever
     * attachToParent says.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return FragmentDuScanCodeBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_du_scan_code
    }

    /**
     * Asks for the camera permission and starts the camera in the completion action, unless a
     * camera service already exists.
     */
    override fun initView() {
        requestCameraPermission { if (cameraService == null) initScanCode() }
    }

    /**
     * 请求相机权限
     */
    fun requestCameraPermission(action: () -> Unit) {
        // Guards against a second request, so this method runs at most one request per instance;
        // later calls, including the one from onResume, stop here.
        if (permissionRequested) return

        // Without an activity it returns before setting the flag, so a later call can still make
        // the request.
        val activity = activity ?: return
        permissionRequested = true

        val rxPermissionsHelper = RxPermissionsHelper(activity)
        rxPermissionsHelper.addPermission(null, Manifest.permission.CAMERA)
        // The action runs through ScanTask once the permission request finishes.
        rxPermissionsHelper.onComplete = ScanTask(0, this, action)
        // Lets the helper send the user to the system settings after a denial; onResume then
        // starts the camera if the permission has been granted.
        rxPermissionsHelper.openSettingsOnDenied = true
        rxPermissionsHelper.onPermissionResult = null
        rxPermissionsHelper.requestAll()
    }

    /**
     * Order matters here. Arguments and intent extras must be read before the hint and mode UI is
     * drawn, and the scan box is built last so it is added above the existing children.
     */
    override fun initData(savedInstanceState: Bundle?) {
        (binding.ivPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Pushes the photo button below the status bar. The margin is added, not assigned, so
            // each call adds the height again.
            it.topMargin += StatusBarUtil.getStatusBarHeight(activity)
            binding.ivPhoto.layoutParams = it
        }
        arguments?.let {
            currentType = it.getInt(ARG_CURRENT_TYPE)
            it.getString(ARG_REQUEST_FROM)
            needCallback = it.getBoolean(ARG_NEED_CALLBACK, false)
        }
        val intent = activity?.intent
        val inputHint = intent?.getStringExtra("inputHint")
        val finalRequestCode = intent?.getIntExtra("requestCode", 0) ?: DEFAULT_CODE
        showHandInput = intent?.getBooleanExtra("isShowHandInput", false) ?: false
        supportAlbum = intent?.getBooleanExtra("isSupportAlbum", false) ?: false
        val originType = intent?.getSerializableExtra("originType") as? ScanOriginType
        scanQrCode = intent?.getBooleanExtra("isScanQRCode", true) ?: true

        // updateScanTypeUi calls updateHintText again; the first call here covers the case where
        // that method throws partway.
        updateHintText()
        updateScanTypeUi(currentType)
        // Manual input takes priority and shows the photo button. Album-only mode also hides the
        // light button, and with neither the photo button is hidden.
        if (showHandInput) {
            binding.ivPhoto.visibility = View.VISIBLE
        } else if (supportAlbum) {
            binding.ivLight.visibility = View.GONE
            binding.ivPhoto.visibility = View.VISIBLE
        } else {
            binding.ivPhoto.visibility = View.GONE
        }
        binding.ivLight.setOnClickListener(DialogActionClickListener(this, 1))
        binding.ivPhoto.setOnClickListener(ScanCodeClickListener(this, 1))
        // Records the mode the screen opened in, for the process report.
        userProcessCollector.initialType = if (currentType == 2) "scanCert" else "scan"
        // -1 is the "keep the view's own default" marker that the checks further down test for.
        // Most fields are reassigned before those checks run.
        val boxParams = ScanBoxParams()
        boxParams.borderColor = -1
        boxParams.scanLineRes = -1
        boxParams.scanDuration = -1
        boxParams.maskColor = -1
        boxParams.cornerColor = 0
        boxParams.borderWidth = 0
        val activityScreenHeight: Int
        val activityScreenWidth: Int
        val currentActivity = activity
        if (currentActivity != null) {
            activityScreenHeight = currentActivity.getScreenHeight()
            activityScreenWidth = currentActivity.getScreenWidth()
        } else {
            activityScreenHeight = 0
            activityScreenWidth = 0
        }
        // The box is a screen-wide square centred vertically. For a 1080×2160 screen, offset =
        // (2160 − 1080) / 2 = 540, giving Rect(0, 540, 1080, 1620). Without an activity both sizes
        // are 0 and the rect is empty.
        val offset = (activityScreenHeight - activityScreenWidth) / 2
        boxParams.boxRect = Rect(0, offset, activityScreenWidth, offset + activityScreenWidth)
        boxParams.maskColor = 0
        boxParams.borderColor = 0
        // 扫描线图片资源
        boxParams.scanLineRes = 2131558620
        boxParams.showScanLine = true
        boxParams.boxBackground = null
        boxParams.scanDuration = 1500
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val scanBoxView = DuScanBoxView(context)
        scanBoxView.scanBoxParams = boxParams
        // With the values set above, mask, corner and border colour are 0 and width is 0. None of
        // them is -1, so all four are applied, along with the decoded scan-line image and the 1500
        // ms duration.
        if (boxParams.maskColor != -1) {
            scanBoxView.maskColor = boxParams.maskColor
        }
        scanBoxView.setScanLineColor(null)
        if (boxParams.cornerColor != -1) {
            scanBoxView.cornerColor = boxParams.cornerColor
        }
        if (boxParams.borderColor != -1) {
            scanBoxView.borderColor = boxParams.borderColor
        }
        if (boxParams.borderWidth != -1) {
            scanBoxView.borderWidth = boxParams.borderWidth
        }
        // Marks the view as configured from scanBoxParams rather than its own defaults.
        scanBoxView.hasCustomParams = true
        if (boxParams.scanLineRes != -1) {
            scanBoxView.scanLineBitmap = BitmapFactory.decodeResource(scanBoxView.resources, boxParams.scanLineRes)
        }
        if (boxParams.showScanLine) {
            scanBoxView.showScanLine = boxParams.showScanLine
        }
        if (boxParams.scanDuration != -1) {
            scanBoxView.scanDuration = boxParams.scanDuration
        }
        scanBoxView.boxBackground = boxParams.boxBackground
        this.scanBoxView = scanBoxView
        // Added full-size on top of the root layout's existing children.
        binding.rootLayout.addView(scanBoxView, params)
    }

    fun updateHintText() {
        // The two layouts are exclusive: either the scan frame or the certificate mask image is
        // visible.
        if (getHintText().isNullOrEmpty()) {
            binding.lytScanFrame.visibility = View.VISIBLE
            binding.ivCertMask.visibility = View.GONE
        } else {
            binding.lytScanFrame.visibility = View.GONE
            binding.ivCertMask.visibility = View.VISIBLE
            binding.ivCertMask.loadUrl(getHintText()).apply()
        }
    }

    /**
     * 设置当前扫码UI状态
     * @param current
     */
    fun updateScanTypeUi(current: Int) {
        // switchCount also increases on the first call from initData, so it is 1 once setup is
        // done. lastType keeps the mode in effect before this call. Exceptions are swallowed, so a
        // failure can leave the labels half updated.
        try {
            userProcessCollector.switchCount++
            userProcessCollector.lastType = if (currentType == 2) "scanCert" else "scan"
            currentType = current
            if (current == 2) {
                binding.apply {
                    tvScanHint.visibility = View.GONE
                    tvCertScanSubHint.visibility = View.VISIBLE
                    tvCertScanHint.visibility = View.VISIBLE
                    tvCertScanHint.text = getScanHint()
                    // The certificate sub-hint is shown but left empty.
                    tvCertScanSubHint.text = ""
                }
            } else {
                binding.apply {
                    tvScanHint.visibility = View.VISIBLE
                    tvScanHint.text = getScanHint()
                    tvCertScanSubHint.visibility = View.GONE
                    tvCertScanHint.visibility = View.GONE
                }
            }
            updateHintText()
        } catch (e: Exception) {
            //  ignore
        }
    }

    /**
     * 在图片上展示识别到的码的点位
     * @param bitmap Bitmap?
     * @param result List<Barcode>
     * @param source Int
     */
    fun showBarcodeDots(bitmap: Bitmap?, result: List<Barcode>, source: Int, fromGallery: Boolean) {
        // Does nothing once the activity is gone or finishing, so no views are added to a closing
        // screen.
        val activity = activity ?: return
        if (activity.isFinishing) return
        // A missing or recycled bitmap, or no codes, sends the screen back to live scanning
        // through resetScanState.
        if (bitmap == null || bitmap.isRecycled || result.isEmpty()) {
            resetScanState()

            return
        }

        // In multi-check mode each box centre is mapped from bitmap pixels onto the screen,
        // assuming the image is fitted inside the screen and centred.
        if (isMultiCheck) {
            binding.coverDuScanCodeMultiCheckPicView.apply cover@{
                // 显示层
                visibility = View.VISIBLE
                val binding = binding ?: return@cover
                binding.apply {
                    if (!bitmap.isRecycled) {
                        scanImageView.setImageBitmap(bitmap)
                    }
                    // Dots from an earlier result are cleared so they do not pile up.
                    coverContainer.removeAllViews()
                    val realWidth = bitmap.width
                    val realHeight = bitmap.height

                    // A zero width or height would divide by zero in the ratios, so such a bitmap
                    // uses the raw box centre instead.
                    val isError = realWidth == 0 || realHeight == 0

                    result.forEach { barcode ->
                        if (barcode.boundingBox != null) {

                            var x: Int
                            var y: Int
                            try {
                                val activityContext = context as? Activity
                                if (activityContext != null && !isError) {

                                    // 1. 计算扫描点在原始图像中的归一化位置（0.0~1.0）
                                    val xRatio = (barcode.boundingBox!!.left + barcode.boundingBox!!.right) / 2f / realWidth
                                    val yRatio = (barcode.boundingBox!!.top + barcode.boundingBox!!.bottom) / 2f / realHeight

                                    // 2. 获取屏幕和预览区域尺寸
                                    val screenWidth = activityContext.getScreenWidth()
                                    val screenHeight = activityContext.getScreenHeight()
                                    val screenHalfWidth = screenWidth / 2
                                    val screenHalfHeight = screenHeight / 2

                                    // 3. 计算缩放比例
                                    val imageRatio = realWidth.toFloat() / realHeight.toFloat()
                                    val containerRatio = screenWidth.toFloat() / screenHeight.toFloat()

                                    val scaleWidth: Int
                                    val scaleHeight: Int

                                    // 4. 根据比例调整缩放尺寸
                                    if (imageRatio > containerRatio) {
                                        // 图像更宽，按宽度缩放
                                        scaleWidth = screenWidth
                                        scaleHeight = scaleWidth * realHeight / realWidth
                                    } else {
                                        // 图像更高，按高度缩放
                                        scaleHeight = screenHeight
                                        scaleWidth = scaleHeight * realWidth / realHeight
                                    }

                                    // 5. 计算最终点在预览区域的位置
                                    x = (xRatio * scaleWidth + (screenHalfWidth - scaleWidth / 2)).toInt() - 15f.dpToPx()
                                    y = (yRatio * scaleHeight + (screenHalfHeight - scaleHeight / 2)).toInt() - 15f.dpToPx()

                                } else {
                                    // fallback: 用结果框中心定位
                                    x = (barcode.boundingBox!!.left + barcode.boundingBox!!.right) / 2 - 15f.dpToPx()
                                    y = (barcode.boundingBox!!.top + barcode.boundingBox!!.bottom) / 2 - 15f.dpToPx()
                                }

                            } catch (e: Exception) {
                                // On any failure in the mapping, it falls back to the box centre
                                // in bitmap pixels.
                                x = (barcode.boundingBox!!.left + barcode.boundingBox!!.right) / 2 - 15f.dpToPx()
                                y = (barcode.boundingBox!!.top + barcode.boundingBox!!.bottom) / 2 - 15f.dpToPx()
                            }

                            val dotParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The dot is positioned only through its top and left margins inside
                            // coverContainer.
                            dotParams.setMargins(x, y, 0, 0)

                            val dotView = DuScanMultiScanClickDotView(context)
                            dotView.setOnClickListener(BarcodeClickListener(this@cover, barcode))
                            coverContainer.addView(dotView, dotParams)
                        }
                    }
                }
            }

        } else {
            // Outside multi-check mode the box centre is used as a screen position directly. The
            // gallery path draws its image onto a screen-sized canvas, so bitmap pixels equal
            // screen pixels there.
            binding.coverDuScanCodeMultiCheckPicView.apply cover@{
                // 显示层
                visibility = View.VISIBLE
                val binding = binding ?: return@cover
                binding.apply {
                    if (!bitmap.isRecycled) {
                        scanImageView.setImageBitmap(bitmap)
                    }

                    coverContainer.removeAllViews()
                    result.forEach { barcode ->
                        if (barcode.boundingBox == null) return@forEach

                        val x = (barcode.boundingBox!!.left + barcode.boundingBox!!.right) / 2 - 15f.dpToPx()
                        val y = (barcode.boundingBox!!.top + barcode.boundingBox!!.bottom) / 2 - 15f.dpToPx()

                        val dotParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        dotParams.setMargins(x, y, 0, 0)

                        val dotView = DuScanMultiScanClickDotView(context)
                        dotView.setOnClickListener(ScanOrCouponClickListener(0, this@cover, barcode))
                        coverContainer.addView(dotView, dotParams)
                    }
                }
            }
        }

        // A single live code is handled automatically after 500 ms, and dot taps are turned off.
        // Several codes, or any gallery result, wait for the user to tap a dot.
        if (!fromGallery && result.size == 1) {
            binding.coverDuScanCodeMultiCheckPicView.setOnCodeDotClickListener(null)
            lastScanResult = result.getOrNull(0)?.rawValue ?: ""
            mainHandler.postDelayed(multiScanShowDelayTask, 500)
            userProcessCollector.singleCodeCount++
            userProcessCollector.resultSource = 0
            userProcessCollector.resultCode = lastScanResult
        } else {
            if (!fromGallery) {
                // Gallery images are not counted as multi-code scans.
                userProcessCollector.multiCodeCount++
            }
            // A tap hands the code's rawValue to handleQrResult with the caller's source and the
            // current scanSequence. A code without a raw value is ignored.
            binding.coverDuScanCodeMultiCheckPicView.setOnCodeDotClickListener(object : DuScanMultiScanCoverView.OnCodeDotClickListener {
                override fun onCodeDotClick(barcode: Barcode) {
                    val code = barcode.rawValue ?: return
                    handleQrResult(code, source, scanSequence)
                    userProcessCollector.resultSource = 1
                    userProcessCollector.resultCode = barcode.rawValue ?: ""
                }
            })
        }
    }

    /**
     * 展示错误弹窗
     * @param content String
     */
    fun showErrorDialog(content: String) {
        // Shows nothing without a context. The button label falls back to "" if the string cannot
        // be read.
        MaterialDialog.Builder(context ?: return)
            .theme(Theme.LIGHT)
            .content(content)
            .positiveText(context?.getString(R.string.i_sure2) ?: "")
            .onPositive(ScanDialogListener())
            .show()
    }

    /**
     * Entry point for live results: it stops the scan-line animation, takes one frame from the
     * provider and ends in showBarcodeDots. An empty list does nothing at all.
     */
    fun parseScanResult(
        result: ArrayList<Barcode>,
        source: Int,
        bitmapProvider: BitmapProvider
    ) {
        if (result.isNotEmpty()) {

            // Stops the animation and drops the animator. The animatorRunning flag is set true and
            // stays so until resetScanState clears it.
            this.scanBoxView?.let {
                if (it.animator != null) {
                    it.animator?.removeAllUpdateListeners()
                    it.animator?.cancel()
                    it.animatorRunning = true
                    it.animator = null
                }
            }
            this.cameraService?.runnable = true


            if (result.isEmpty()) {
                resetScanState()
                return
            }

            // The frame is requested only after codes are found, and only once per result.
            val bitmap = bitmapProvider.getBitmap()

            // Example: with the match switch on, the low-level switch off and deviceLevel 1,
            // isAiScan is false and the plain path is used.
            val isAiScan = aiMatchEnabled
                    &&
                    (aiMatchLowLevelEnabled || deviceLevel >= 2)

            userProcessCollector.aiNotifyCancelCount = if (isAiScan) 1 else 0

            // The model branch applies only when a session exists and is enabled. It still ends in
            // showBarcodeDots; there the source is the bundle's scanScene, or DEFAULT_CODE when
            // that is null.
            if (isAiScan && !needCallback) {
                val session = aiModelSession
                if (session != null && session.enabled) {
                    // The frame is kept so recycleBitmapCache can free it when scanning resets or
                    // the screen is destroyed.
                    bitmapCacheList.add(bitmap)
                    try {
                        val modelSession = aiModelSession
                        if (modelSession != null) {
                            val bundleData = DuScanCodeResultBundleData(result, source)
                            val onRecognized: (DuScanCodeResultBundleData?) -> Unit = {
                                showBarcodeDots(bitmap, result, it?.scanScene ?: DEFAULT_CODE, false)
                            }
                            if (modelSession.enabled && bitmap != null) {
                                val modelName = modelSession.configData?.modelName ?: ""
                                // 端智能 SDK 未初始化，上报识别失败
                                ZenreTiaErrorReporter.instance.reportTaskCreateFailure(modelName, "", ZenreTiaSdkNotInitException())
                                onRecognized(bundleData)
                                return
                            }
                            onRecognized(bundleData)
                        }
                        return
                    } catch (e: Exception) {
                        // Any exception in the model branch still shows the dots, using the
                        // original source.
                        showBarcodeDots(bitmap, result, source, false)
                        return
                    }
                }
            }

            showBarcodeDots(bitmap, result, source, false)
        }
    }

    /**
     * Coming back from the settings screen with the permission granted starts the camera if it is
     * missing. Otherwise requestCameraPermission is called, which does nothing once a request has
     * been made.
     */
    override fun onResume() {
        super.onResume()
        // 权限请求
        val ctx = context
        if (permissionRequested && ctx != null && ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (cameraService == null) initScanCode()
            return
        }
        requestCameraPermission { if (cameraService == null) initScanCode() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Accepts only request code 100 with RESULT_OK, and reads the "imageList" extra.
        if (data != null && requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val result = data.getParcelableArrayListExtra<ImageItem>("imageList")
            // Only the first picked image is scanned.
            val item = result?.getOrNull(0) ?: return
            // Decoding and scaling run on the io scheduler. Analyzer results are delivered on the
            // main executor through BitmapScanConsumer. Any error that escapes flatMap shows
            // the no-QR dialog.
            Flowable.just(item.path)
                .flatMap { path: String ->
                    if (isMultiCheck) {
                        // Multi-check mode analyses the full-size decoded file. Exceptions here
                        // open the no-QR dialog from the catch and never reach the subscriber's
                        // error handler.
                        try {
                            val bitmap = BitmapFactory.decodeFile(path)
                            // The analyzer is built even when decoding returns null, but analyze
                            // runs only for a non-null bitmap.
                            val analyzer = MlKitBitmapAnalyzer(
                                listOf(barcodeScanner),
                                ContextCompat.getMainExecutor(requireContext()),
                                BitmapScanConsumer(this, bitmap)
                            )
                            if (bitmap != null) {
                                analyzer.analyze(bitmap)
                            }
                        } catch (e: Exception) {
                            showErrorDialog(context?.getString(R.string.no_qr_hint) ?: "")
                        }
                    } else {
                        // If loading returns no bitmap or the activity is gone, nothing is
                        // analysed and the stream simply completes.
                        val bitmap = DuImage.decodeBitmap(DuImage.load(android.net.Uri.fromFile(java.io.File(path)).toString()))
                        val currentActivity = activity
                        if (bitmap != null && currentActivity != null) {
                            val screenWidth = currentActivity.getScreenWidth()
                            val screenHeight = currentActivity.getScreenHeight()
                            // Fits the image inside the screen. For example, a 3000×4000 photo on
                            // a 1080×2160 screen has ratio 0.75 > 0.5, so scale = 1080 / 3000 =
                            // 0.36, giving a 1080×1440 bitmap. If scaling throws, the unscaled
                            // bitmap is used.
                            val scaledBitmap: Bitmap = try {
                                val width = bitmap.width
                                val height = bitmap.height
                                val scale = if (width.toFloat() / height.toFloat() > screenWidth.toFloat() / screenHeight.toFloat()) {
                                    screenWidth.toFloat() / width.toFloat()
                                } else {
                                    screenHeight.toFloat() / height.toFloat()
                                }
                                val matrix = Matrix()
                                matrix.postScale(scale, scale)
                                val created = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                                // The original is freed only when createBitmap returned a new
                                // object, since it can return the source itself.
                                if (created !== bitmap) bitmap.recycle()
                                created
                            } catch (e: Exception) {
                                bitmap
                            }
                            val scaledWidth = scaledBitmap.width.toFloat()
                            val scaledHeight = scaledBitmap.height.toFloat()
                            // This second fit is normally about 1. For the 1080×1440 example, 0.75
                            // > 0.5 gives 1080 / 1080 = 1, so the image is drawn at 1080×1440.
                            val scale = if (scaledWidth / scaledHeight > screenWidth.toFloat() / screenHeight.toFloat()) {
                                screenWidth.toFloat() / scaledWidth
                            } else {
                                screenHeight.toFloat() / scaledHeight
                            }
                            val drawWidth = (scaledWidth * scale).toInt()
                            val drawHeight = (scaledHeight * scale).toInt()
                            // 将图片居中绘制到屏幕大小的黑色画布上
                            val screenBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(screenBitmap)
                            val paint = Paint()
                            paint.color = -16777216
                            canvas.drawRect(0f, 0f, screenWidth.toFloat(), screenHeight.toFloat(), paint)
                            canvas.drawBitmap(
                                scaledBitmap,
                                (screenWidth - drawWidth) / 2f,
                                (screenHeight - drawHeight) / 2f,
                                null
                            )
                            bitmap.recycle()
                            scaledBitmap.recycle()
                            // The analyzer delivers results on the main executor to
                            // BitmapScanConsumer, which holds the screen-sized bitmap.
                            val analyzer = MlKitBitmapAnalyzer(
                                listOf(barcodeScanner),
                                ContextCompat.getMainExecutor(requireContext()),
                                BitmapScanConsumer(this, screenBitmap)
                            )
                            analyzer.analyze(screenBitmap)
                        }
                    }
                    // Emits one dummy item so the stream completes; the scan result itself arrives
                    // only through the consumer.
                    Flowable.just("")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    // Any error that reaches the subscriber shows the no-QR dialog.
                    showErrorDialog(context?.getString(R.string.no_qr_hint) ?: "")
                })
        }
    }

    /**
     * Releases the gallery detector and shuts down the camera service. The camera is stopped
     * first, then callbacks are cleared, the executor is shut down, detectors are cleared, the
     * service is marked unbound and its lifecycle observer is removed. Any exception is logged
     * instead of thrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        barcodeScanner?.close()
        cameraService?.let { service ->
            try {
                Logger.i("CameraService", "CameraService shutDown")
                service.stopCamera()
                service.analyzeCallbacks.clear()
                service.cameraExecutor.shutdown()
                service.detectors.clear()
                service.isCameraBound = false
                if (service.isLifecycleValid()) {
                    service.lifecycleOwner.lifecycle.removeObserver(service)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("CameraService", "shutDown error", e)
            }
        }
        mainHandler.removeCallbacks(resumeAnalysisTask)
        // Only writes a debug log, and only when the A/B log-level value is non-zero.
        aiModelSession?.let { session ->
            val modelName = session.configData?.modelName ?: ""
            val message = "releaseModelInstance modelName: $modelName, isInit: false"
            if (AbTestManager.getIntValue(0, "v553_enable_upload_logcat_level_d_and_v") != 0) {
                AppLogger.tag("ZenreTia").d(message)
            }
        }
        // Dropping the callback stops a destroyed fragment from calling its host, and recycling
        // frees the cached frames.
        callback = null
        recycleBitmapCache()
    }

    /**
     * 关闭页面时上报扫码流程数据
     */
    private fun notifyServerCameraClose() {
       // Screens opened with needCallback send no process report.
       if (!needCallback) {
           disReportAction(userProcessCollector)
       }
    }

    /**
     * Sends the collected counters with the elapsed time since startTime, plus fixed zeros in the
     * remaining slots. Any failure is swallowed so closing the screen is not interrupted.
     */
    private fun disReportAction(userProcessCollector: ScanState) {
        try {
            val currentTimeMillis = System.currentTimeMillis()
            ScanTrack.uploadScanProcess(
                userProcessCollector.resultCode,
                userProcessCollector.resultSource,
                userProcessCollector.multiCodeCount,
                userProcessCollector.singleCodeCount,
                userProcessCollector.resultState,
                userProcessCollector.switchCount,
                userProcessCollector.initialType,
                userProcessCollector.lastType,
                currentTimeMillis - userProcessCollector.startTime,
                0L,
                userProcessCollector.aiNotifyCancelCount,
                0,
                0
            )
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Sends the process report once per view. It then stops the animation and removes the pending
     * single-result task, so nothing touches the view after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notifyServerCameraClose()
        scanBoxView?.let {
            if (it.animator != null) {
                it.animator?.removeAllUpdateListeners()
                it.animator?.cancel()
                it.animatorRunning = true
                it.animator = null
            }
        }
        this.cameraService?.runnable = true
        mainHandler.removeCallbacks(multiScanShowDelayTask)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Remembers that the toolbar home button closed the screen.
        if (item.itemId == android.R.id.home) {
            homePressedState = PAGE_HOME_PRESS
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 上报二维码点击并分发扫码结果
     */
    fun handleQrResult(result: String, source: Int, sequence: Int) {
        // Only non-empty results are tracked. qr_scan_type is source − 1, so source 1 is reported
        // as 0.
        if (result.isNotEmpty()) {
            TrackUtils.track("community_scan_qr_click") { map ->
                map["current_page"] = "471"
                map["qr_scan_type"] = source - 1
                map["qr_detail"] = result
                map["tab_title"] = if (currentType == 2) "扫鉴别证书" else "扫二维码"
            }
        }
        if (!scanQrCode) {
            // When code scanning is limited, results outside 6 to 20 characters are dropped. A
            // 5-character code never reaches onScanResult.
            if (result.length in 6..20) {
                onScanResult(result)
            }
        } else {
            onScanResult(result)
        }
    }

    /**
     * Creates the camera once, then on every call loads the analysis component, reads the A/B
     * switches and device level, and prepares the model session when matching applies.
     */
    fun initScanCode() {

        if (cameraService == null) {
            val context = context ?: return
            // The camera is bound to this fragment and renders into binding.preview. Camera errors
            // are sent as a tracking event carrying the message.
            CameraService(context, this, binding.preview).apply {
                isWrapMatchImage = true
                Logger.setMinLogLevel(3)

                // 异常回调
                onCameraError = { exception: String? ->
                    val param = hashMapOf<String, String>()
                    param["error_msg"] = exception ?: ""
                    BM.identify().trackEvent("mlk_scan_camera_error_info", param)
                }
                // The field is set before startCamera, so any later null check sees the running
                // service.
                cameraService = this
                startCamera()
            }
        }

        // COMPATIBLE makes PreviewView render through a TextureView.
        this.binding.preview.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

        // ScanAnalysisInitListener is passed as the load listener.
        Fenriria.load(
            true,
            context,
            ScanAnalysisInitListener(this),
            "9564c759b959273f7b590fc909f1272e",
            "bdfb83dee2429c447fc01e772906189d",
            "8d60144f8069c12b910a3b5d3c764e81",
            "8e582df04920a34c3391404146b3d6b1"
        )

        // Only the exact string "1" turns a switch on; a missing value falls back to "0".
        aiMatchEnabled = "1" == AbTestManager.getStringValue(
            "v558_scan_ai_match_switch",
            "0"
        )
        aiMatchLowLevelEnabled = "1" == AbTestManager.getStringValue(
            "v558_scan_ai_match_low_level_device_switch",
            "0"
        )
        isMultiCheck = "1" == AbTestManager.getStringValue(
            "v574_scan_parse_local_pic_switch",
            "0"
        )

        deviceLevel = DeviceLevelUtil.getDeviceLevel().level
        val isAiScan = aiMatchEnabled
                &&
                (aiMatchLowLevelEnabled || deviceLevel >= 2)
        userProcessCollector.aiNotifyCancelCount = if (isAiScan) 1 else 0

        if (isAiScan && !needCallback) {
            val session = AiModelConfig()
            // A value of 1 selects the v2 config key. Non-numeric or missing values count as 0.
            val configSwitch = AbTestManager.getStringValue("5.68.0_scanCapture_mnn_Config", "0").toIntOrNull()
            val configJson = if ((configSwitch ?: 0) == 1) {
                RemoteConfigHelper.getString("du_identify_ai_match_identification", "ai_model_config_v2", "")
            } else {
                RemoteConfigHelper.getString("du_identify_ai_match_identification", "ai_model_config", "")
            }
            // A JSON that fails to parse leaves configData null, which disables the session below.
            session.configData = GsonHelper.fromJson(
                configJson,
                DuScanCodeAiModelConfigData::class.java,
                "GsonHelper_fromJson"
            )
            val modelName = session.configData?.modelName ?: ""
            val modelId = session.configData?.modelId ?: ""
            // Both a model name and a model id are required before any init is attempted.
            if (session.configData != null && modelName.isNotEmpty() && modelId.isNotEmpty()) {
                val gpuMode = AbTestManager.getStringValue("v565_scan_ai_work_gpu_mode", "0").toIntOrNull() ?: 0
                // A GPU mode of 1 selects the Vulkan backend; any other value uses the CPU.
                val forwardType = if (gpuMode == 1) {
                    MnnForwardType.FORWARD_VULKAN.type
                } else {
                    MnnForwardType.FORWARD_CPU.type
                }
                val instanceConfig = MnnModelInstanceInitConfig(forwardType, null, null)
                val initConfig = InitModelConfig(
                    modelName,
                    modelId,
                    instanceConfig,
                    AiMatchCallback(session, modelName, modelId),
                    true,
                    prepareModelCallback = AiModelListener(),
                    modelDownloadCallback = ModelInitMonitor()
                )
                // 端智能 SDK 未初始化，直接回调初始化失败
                val initReporter = ZenreTiaInitReporter(
                    initConfig.modelName,
                    initConfig.modelId,
                    initConfig.initModelCallback
                )
                // The reporter wraps the original AiMatchCallback and replaces it as the init
                // callback. It is then told at once that init failed because the SDK is not
                // initialised.
                initConfig.initModelCallback = initReporter
                initReporter.onInitFailed(initConfig.modelId, ZenreTiaSdkNotInitException())
            } else {
                // Disabled sessions are still stored, and parseScanResult checks enabled before
                // using them.
                session.enabled = false
            }
            aiModelSession = session
        }
    }


    /**
     * The argument keys below are shared by FragmentFactory and initData.
     */
    companion object {
        const val DEFAULT_CODE = 0
        private const val ARG_CURRENT_TYPE = "arg_current_type"
        private const val ARG_REQUEST_FROM = "arg_request_from"
        private const val ARG_NEED_CALLBACK = "arg_need_callback"

        const val PAGE_HOME_PRESS = 3 // 点击返回(home)按钮
    }

    /**
     * Lets parseScanResult fetch the frame only once codes have been found.
     */
    fun interface BitmapProvider {
        fun getBitmap(): Bitmap?
    }

    /**
     * Null entries are skipped and the list is emptied, so no bitmap is recycled twice. Exceptions
     * are ignored.
     */
    fun recycleBitmapCache() {
        try {
            bitmapCacheList.forEach {
                it?.recycle()
            }
            bitmapCacheList.clear()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Returns to live scanning. It resets the sequence, hides and empties the dot overlay, frees
     * cached frames, restarts a stopped animator if one exists and clears the runnable flag set in
     * parseScanResult.
     */
    fun resetScanState() {
        scanSequence = 0
        binding.coverDuScanCodeMultiCheckPicView.apply {
            // 隐藏层
            binding?.coverContainer?.removeAllViews()
            visibility = View.GONE
        }
        recycleBitmapCache()

        // 继续动画循环
        this.scanBoxView?.let {
            it.animator?.let { animator ->
                if (!animator.isRunning) {
                    animator.start()
                }
            }
            it.animatorRunning = false
            it.invalidate()
        }

        this.cameraService?.runnable = false
    }

}
