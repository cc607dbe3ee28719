/*
 * Lets the user supply photos of both sides of an ID card in two slots, 0 for the front and 1 for
 * the back; each slot opens a bottom list of photo sources, and the chosen source returns its
 * result through onActivityResult. When an option is picked, OptionListener stores the slot in
 * uploadTarget, so the later upload result knows which preview to fill. uploadImage sends the file
 * through XmpWriteHelper, and showImage draws the returned URL. alipayInstalled and model are set
 * only in loadData, and they decide whether the third list option exists. Camera photos are
 * recorded in cachedImagePaths and deleted in onDestroy unless the host opts out.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ui.callback.ResultCallback
import com.torveria.duapp.common.base.core.BaseCoreFragment
import com.torveria.duapp.common.drawable.DrawableConfig
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.update.dialog.FragmentActionClickListener
import com.torveria.duapp.common.helper.update.dialog.FragmentClickListener
import com.torveria.duapp.common.helper.update.dialog.FragmentClickListener2
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.BidRiskClickListener
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsUploadIdBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.ZfbSaveIdGuideModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.upload.view.ScanIdCardItemView
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.imagepicker.enums.MediaModel
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil
import app.host.HostConfig
import app.log2.AppLogger as Logger2
import app.resource.ResourceStrings
import scanitem.ScanItemClickListener
import app.router.ServiceLocator
import upload.UploadItem
import app.xmp.UploadCallback
import app.xmp.XmpWriteHelper

class FsUploadIdFragment : BaseCoreFragment() {

    lateinit var binding: FragmentFsUploadIdBinding
    private var model: ZfbSaveIdGuideModel? = null
    private var financeSource: String? = null
    private var alipayInstalled = false
    @JvmField internal var dialogShown = false

    /**
     * Read once on first access and then cached for the fragment's life, so later config changes
     * are not seen. Only the exact value "1" turns it on; a null configTask or any other value
     * gives false.
     */
    private val isSupportAzfSaveIDGuideAb by lazy(LazyThreadSafetyMode.NONE) {
        FinancialStageKit.config.configTask?.resolve("565_AliIDCardGuide", "0") == "1"
    }

    /**
     * Fires only while the pick dialog is up (UploadIdDismissListener clears dialogShown), Alipay
     * is present and the flag is on.
     */
    private fun trackIdUploadExposure() {
        if (dialogShown && alipayInstalled && isSupportAzfSaveIDGuideAb) {
            // Because onResume also calls this method, the exposure is sent again on every resume
            // while dialogShown stays true.
            FinanceSensorPointMethod.trackWalletCreditStepExposure_243_8118(financeSource.orEmpty())
        }
    }

    /**
     * Clears the back slot and reports slot 1 through callback.onStatus; loadPreview also calls it
     * when loading the back image fails.
     */
    fun hideUploadedBack() {
        binding.ivIdCardBack.visibility = View.GONE
        binding.ivIdCardBackDelete.visibility = View.GONE
        callback?.onStatus(1)
    }

    /**
     * Mirror of hideUploadedBack for the front slot, reporting slot 0.
     */
    fun hideUploadedFront() {
        binding.ivIdCardFront.visibility = View.GONE
        binding.ivIdCardFrontDelete.visibility = View.GONE
        callback?.onStatus(0)
    }

    /**
     * position is the slot (0 front, 1 back) that the chosen photo will fill; OptionListener
     * carries it into uploadTarget.
     */
    fun showPickDialog(position: Int) {
        dialogShown = true
        trackIdUploadExposure()
        val dialog = FsBottomListDialog(context)
        dialog.addItem(0, ResourceStrings.getString(2131755576))
        dialog.addItem(1, ResourceStrings.getString(2131755577))
        // Item 2 needs both the remote flag and the package found in loadData, so before loadData
        // runs it never appears.
        if (isSupportAzfSaveIDGuideAb && alipayInstalled) {
            dialog.addItem(2, ResourceStrings.getString(2131755585))
        }
        // The scan entry is added as a raw view rather than a numbered item, and only when its own
        // flag is "1" and the device level is above 1. If context is null at this point, the
        // method returns before the dialog is shown.
        if (FinancialStageKit.config.configTask?.resolve("finance_576_Scan_Id_Card", "0") == "1" && DeviceLevelUtil.getDeviceLevel().level > 1) {
            val view = context?.let { ScanIdCardItemView(it) } ?: return
            view.setOnClickListener(ScanItemClickListener(dialog))
            dialog.listLayout.addView(view, dialog.itemLayoutParams)
        }
        dialog.showCancel()
        dialog.listener = OptionListener(dialog, this, position)
        dialog.setOnDismissListener(UploadIdDismissListener(this))
        dialog.show()
    }

    override fun loadData() {
        var aliInfo: PackageInfo? = null
        try {
            // getPackageInfo throws when the package is missing; the catch leaves aliInfo null, so
            // alipayInstalled stays false and model stays null.
            val packageManager = ServiceLocator.Holder.instance.application?.packageManager
            aliInfo = packageManager?.getPackageInfo("com.eg.android.AlipayGphone", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        aliInfo?.let {
            alipayInstalled = true
            // The guide model is parsed from a stored JSON string that defaults to "";
            // OptionListener later passes it to the guide dialog as a Parcelable, which may be
            // null.
            model = GsonHelper.fromJson(
                FinancialStageKit.config.deviceTask?.getString("zfb_save_id_guide_model", ""),
                ZfbSaveIdGuideModel::class.java,
                "GsonHelper_fromJson"
            ) as ZfbSaveIdGuideModel?
        }
        financeSource = arguments?.getString("financeSource")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Applies a value that the isShowBottomNotice setter could not apply because the binding
        // did not exist yet.
        binding.tvUploadTip.visibility = if (isShowBottomNotice) View.VISIBLE else View.GONE
        binding.tvSample.setOnClickListener(BidRiskClickListener(this, 1))

        binding.tvSampleFront.setOnClickListener(
            object : View.OnClickListener {
                var lastClickTime = 0L
                override fun onClick(v: View?) {
                    // Debounce: if a click lands at elapsed time 10,000 ms, a click at 10,300 is
                    // ignored (300 < 500) and a click at 10,600 goes through. lastClickTime is
                    // kept separately for each listener object.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()

                    FinancialStageKit.config.preloadTask?.sendEvent(activity,
                        HostConfig.getHttpsUrl("m") +
                            "/mdu/company.html#/photoSample", "")
                }
            }
        )

        // Same debounced sample page as the front link, with its own timer.
        binding.tvSampleBack.setOnClickListener(
            object : View.OnClickListener {
                var lastClickTime = 0L
                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    FinancialStageKit.config.preloadTask?.sendEvent(activity,
                        HostConfig.getHttpsUrl("m") +
                            "/mdu/company.html#/photoSample", "")
                }
            }
        )
        binding.tvIdCardFront.setOnClickListener(FragmentClickListener(this, 2))
        binding.tvIdCardBack.setOnClickListener(FragmentActionClickListener(this, 1))
        binding.ivIdCardFrontDelete.setOnClickListener(FragmentClickListener2(this, 1))
        binding.ivIdCardBackDelete.setOnClickListener(UploadIdClickListener(this))
    }

    /**
     * Unlike showImage, the delete icon stays hidden until the bitmap callback fires, so a slot
     * that never loads has no delete icon. The image is requested at 150 by 230 dp.
     */
    fun loadPreview(position: Int, path: String?) {
        when (position) {
            0 -> {
                binding.ivIdCardFront.let {
                    it.visibility = View.VISIBLE
                    binding.ivIdCardFrontDelete.visibility = View.GONE
                    it.loadUrl(path)
                        .setPlaceholder(DrawableConfig.placeholderDrawable())
                        .setBitmapCallback { bitmap: Bitmap? ->
                            binding.ivIdCardFrontDelete.visibility = View.VISIBLE
                        }
                        .setSize(ImageSize(DimenUtils.dpToPx(150), DimenUtils.dpToPx(230)))
                        .setFailureCallback {
                            // On failure the slot is emptied, and the host is told through
                            // onStatus(0) as well.
                            hideUploadedFront()
                            Logger2.tag(simpleName).error(it)
                        }
                        .bindView()
                }
            }

            1 -> {
                binding.ivIdCardBack.let {
                    it.visibility = View.VISIBLE
                    binding.ivIdCardBackDelete.visibility = View.GONE
                    it.loadUrl(path)
                        .setPlaceholder(DrawableConfig.placeholderDrawable())
                        .setBitmapCallback { bitmap: Bitmap? ->
                            binding.ivIdCardBackDelete.visibility = View.VISIBLE
                        }
                        .setSize(ImageSize(DimenUtils.dpToPx(150), DimenUtils.dpToPx(230)))
                        .setFailureCallback {
                            hideUploadedBack()
                            Logger2.tag(simpleName).error(it)
                        }
                        .bindView()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored, so uploadTarget keeps its old value until the next option
        // is picked.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    data ?: return
                    // Only the first picked image is uploaded; a null or empty list does nothing.
                    val images: List<ImageItem>? = data.getParcelableArrayListExtra("imageList")
                    if (!images.isNullOrEmpty()) {
                        uploadImage(images[0].path)
                    }
                }
                1000 -> {
                    val path = data?.getStringExtra("path")
                    if (path != null) {
                        // Paths from request codes 1000 and 1001 are recorded so that onDestroy
                        // can delete them. Gallery results from code 100 are never recorded, so
                        // those files are never deleted here.
                        cachedImagePaths.add(path)
                        uploadImage(path)
                    }
                }
                1001 -> {
                    val path = data?.getStringExtra("path")
                    if (path != null) {
                        cachedImagePaths.add(path)
                        uploadImage(path)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackIdUploadExposure()
    }

    /**
     * Receives onStatus with the slot index when a slot is cleared, and onFailure with the slot
     * and URL after each successful upload.
     */
    var callback: ResultCallback? = null

    /** Set by hosts (the supply-info page sets false); this page always uploads through its own picker flow. */
    var isAduApiGetIdCard: Boolean = false

    /** Whether the photos taken for this page are deleted when it goes; hosts that reuse them turn it off. */
    var removeCachedImageOnCleanUp: Boolean = true

    /** Whether a loading dialog shows while a picked photo is processed; hosts with their own turn it off. */
    var showProgress: Boolean = true
    /**
     * Holds the loading dialog only when showProgress was true at onStart; dismiss is null-safe
     * for the case where it was never created.
     */
    private var progressDialog: FsCommonDialog? = null
    private val cachedImagePaths = mutableListOf<String>()

    override fun onDestroy() {
        super.onDestroy()
        if (removeCachedImageOnCleanUp) {
            // The list is cleared afterwards either way, so the paths are dropped even when the
            // files are kept.
            cachedImagePaths.forEach { java.io.File(it).delete() }
        }
        cachedImagePaths.clear()
    }

    /** Whether the notice under the upload slots shows; hosts that print their own notice turn it off. */
    var isShowBottomNotice: Boolean = true
        set(value) {
            field = value
            // binding is lateinit, so a host that sets this before the view exists only stores the
            // value, and initData applies it later.
            if (::binding.isInitialized) {
                binding.tvUploadTip.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    /**
     * -1 until an option is picked; showImage matches neither branch for -1 and draws nothing.
     */
    private var uploadTarget = -1
    /**
     * Starts true and is not changed anywhere in this class; while it is true, every successful
     * upload also updates the preview.
     */
    private var sendBack = true

    fun updateTipText(text: String?) {
        // the tip text is always empty, so the tip view stays hidden
        val tips = ""
        if (tips.length == 0) {
            binding.idMessageTips.visibility = View.GONE
        } else {
            binding.idMessageTips.visibility = View.VISIBLE
            binding.idMessageTips.text = tips
        }

    }

    private fun uploadImage(path: String?) {
        // Exports a single UploadItem; the callbacks below run the loading dialog and then either
        // fill a slot or show a toast.
        XmpWriteHelper.create(activity).apply {
            items = listOf(UploadItem(path, true))
            exportImages(object : UploadCallback {
                override fun onStart() {
                    if (showProgress) {
                        progressDialog = CommonDialogs.showDefaultLoading(context)
                    }
                }

                override fun onSuccess(urls: ArrayList<*>?) {
                    progressDialog?.dismiss()
                    // The loading dialog is already dismissed, so an empty result list or a first
                    // element that is not a String ends the upload quietly.
                    if (urls.isNullOrEmpty()) return
                    val url = urls[0] as? String ?: return
                    // Reads the slot stored when the option was chosen, not any value saved when
                    // the upload began.
                    val position = uploadTarget
                    if (sendBack) {
                        showImage(position, url)
                    }
                    callback?.onFailure(position, url)
                }

                override fun onError(throwable: Throwable?) {
                    progressDialog?.dismiss()
                    ToastUtils.showToast(ResourceStrings.getString(2131755578))
                }
            })
        }
    }

    /**
     * The delete icon is shown right away, without waiting for the image to load.
     */
    fun showImage(position: Int, url: String?) {
        when (position) {
            0 -> {
                binding.ivIdCardFront.let {
                    it.visibility = View.VISIBLE
                    it.loadUrl(url)
                        .bindView()

                    binding.ivIdCardFrontDelete.visibility = View.VISIBLE
                }
            }

            1 -> {
                binding.ivIdCardBack.let {
                    it.visibility = View.VISIBLE
                    it.loadUrl(url)
                        .bindView()

                    binding.ivIdCardBackDelete.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewBinding2(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // attachToRoot is ignored and false is passed, because a fragment's view is attached to
        // its container by the fragment manager, not by inflate.
        binding = FragmentFsUploadIdBinding.inflate(inflater, container, false)
        return binding
    }

    class OptionListener(
        private val dialog: FsBottomListDialog,
        private val fragment: FsUploadIdFragment,
        private val position: Int
    ) : FsBottomListDialog.EmptyItemClickListener() {
        override fun onItemSelected(type: Int) {
            // The dialog is dismissed first, and nothing further happens if the fragment has lost
            // its activity.
            dialog.dismiss()
            val activity = fragment.activity ?: return
            // Saved before any picker starts, because uploadImage's success callback reads it to
            // choose the preview slot.
            fragment.uploadTarget = position
            when (type) {
                0 -> {
                    logIdAnalysis("camera")
                    val request = ImagePickerPermissionsUtil(activity)
                    // Asks for camera permission; CameraLaunchTask runs once the requests
                    // complete, and showSettingsDialog is set so a denial can direct the user to
                    // system settings.
                    request.addCameraRequest(null)
                    request.completion = CameraLaunchTask(fragment, position)
                    request.showSettingsDialog = true
                    request.onPermissionResult = null
                    request.startRequests()
                }
                1 -> {
                    logIdAnalysis("gallery")
                    // Opens the gallery limited to one item; the result arrives in
                    // onActivityResult.
                    val builder = ImagePicker(fragment.activity, fragment).newBuilder()
                    builder.selectionSpec.openMediaModel = MediaModel.GALLERY
                    builder.setMaxCount(1)
                    builder.start()
                }
                2 -> {
                    logIdAnalysis("zfb")
                    // This option only opens a guide dialog and uploads nothing itself;
                    // uploadTarget was still set to this slot above.
                    FinanceSensorPointMethod.trackWalletCreditStepClick_243_8118(fragment.financeSource.orEmpty())
                    val guideModel = fragment.model
                    val source = fragment.financeSource
                    val guideDialog = ZfbSaveIDCardGuideDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("model", guideModel)
                    bundle.putString("financeSource", source)
                    guideDialog.arguments = bundle
                    guideDialog.show(fragment.requireActivity().supportFragmentManager, null)
                }
                3 -> {
                    // Runs the same camera permission flow as type 0, but without the analysis
                    // log.
                    val request = ImagePickerPermissionsUtil(activity)
                    request.addCameraRequest(null)
                    request.completion = CameraLaunchTask(fragment, position)
                    request.showSettingsDialog = true
                    request.onPermissionResult = null
                    request.startRequests()
                }
            }
        }
    }

    companion object {

        /**
         * Sends the chosen source name under the key String1 through soLoadTask; if soLoadTask is
         * null, nothing is sent.
         */
        private fun logIdAnalysis(name: String) {
            FinancialStageKit.config.soLoadTask?.onSuccess("finance_id_analysis_log", mapOf("String1" to name))
        }
    }
}
