/*
 * Shows a full-screen dialog that previews a screenshot, with its path, share URL, spu id and
 * source page read from the arguments in onCreate. initView binds the views and then runs one
 * coroutine. It sizes the preview to the screen's aspect ratio, loads the image, builds a QR code
 * for the share URL off the main thread, wires the share buttons and hides the publish tip. Each
 * share button captures a bitmap of the content view, or of the screenshot view alone for Douyin,
 * and passes it to a ShareController or a save task. It then logs a click whose fields depend on
 * fromPage, which also picks the layout and which views are visible.
 */
package com.torveria.duapp.common.utils.screenshot

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.share.ShareController
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import com.torveria.duapp.modules.share.util.RxPermissionsHelper
import com.torveria.duapp.modules.share.util.SavePicRunnable
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.display.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.router.ServiceLocator
import maps.MapBuilder2

class NewScreenShotShareDialogV2 : BaseDialogFragment() {
    private var similarIcon: ImageView? = null
    private var similarText: TextView? = null
    private var likeScreenShotImage: DuImageLoaderView? = null
    private var imageContent: View? = null
    private var qrCodeImage: ImageView? = null
    private var publishTips: TextView? = null
    private var saveIcon: ImageView? = null
    private var weixinIcon: ImageView? = null
    private var qqIcon: ImageView? = null
    private var douyinIcon: ImageView? = null
    private var publishIcon: ImageView? = null
    private var callbackText: TextView? = null
    private var closeIcon: ImageView? = null
    private var qqText: TextView? = null
    private var qaIcon: ImageView? = null
    private var qaText: TextView? = null
    private var qaTipView: View? = null
    private var qaTipImage: DuImageLoaderView? = null

    /**
     * Nullable because getString(KEY_PATH) is read without a default, so a missing argument leaves
     * null here, and loadUrl receives that null unchanged.
     */
    private var imagePath: String? = ""
    private var shareUrl: String = ""
    private var spuId: String = ""
    private var fromPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments bundle, every field keeps its default. fromPage then stays empty and
        // matches none of the page checks below.
        arguments?.let {
            imagePath = it.getString(KEY_PATH)
            shareUrl = it.getString(KEY_SHARE_URL, "")
            spuId = it.getString(KEY_SPU_ID, "")
            fromPage = it.getString(KEY_FROM_PAGE, "")
        }
    }

    override fun onResume() {
        super.onResume()
        if (fromPage == "order_detail") {
        }
    }

    override fun getThemeStyle(): Int {
        return 2131821014
    }

    /**
     * Both product-detail variants share one layout, and any other fromPage, including an empty
     * one, gets the other.
     */
    override fun getLayoutId(): Int {
        return when (fromPage) {
            "product_detail", "product_detail_BUY" -> 2131494412
            else -> 2131494371
        }
    }

    override fun initView(view: View?) {
        similarIcon = view?.findViewById(R.id.ivSimilar)
        similarText = view?.findViewById(R.id.tvSimilar)
        likeScreenShotImage = view?.findViewById(R.id.image_like_screen_shot)
        imageContent = view?.findViewById(R.id.imageContent)
        qrCodeImage = view?.findViewById(R.id.ivCode)
        publishTips = view?.findViewById(R.id.tvPublishTips)
        saveIcon = view?.findViewById(R.id.ivSave)
        weixinIcon = view?.findViewById(R.id.ivWeiXin)
        qqIcon = view?.findViewById(R.id.ivQq)
        douyinIcon = view?.findViewById(R.id.ivDouYin)
        publishIcon = view?.findViewById(R.id.ivPublish)
        callbackText = view?.findViewById(R.id.tvCallback)
        closeIcon = view?.findViewById(R.id.ivClose)
        qqText = view?.findViewById(R.id.tvQq)
        qaIcon = view?.findViewById(R.id.ivQA)
        qaText = view?.findViewById(R.id.tvQA)
        qaTipView = view?.findViewById(R.id.qaTip)
        qaTipImage = view?.findViewById(R.id.ivQATip)
        val tvContainer: LinearLayout? = view?.findViewById(R.id.tvContainer)
        // The coroutine suspends at withContext and delay. The click listeners below are only
        // attached after the QR bitmap has been built, so taps before that point do nothing.
        lifecycleScope.launchWhenCreated {
            // Only plain "product_detail" shows the similar entry; "product_detail_BUY" hides it
            // even though it uses the same layout.
            if (fromPage == "product_detail") {
                similarIcon?.visibility = View.VISIBLE
                similarText?.visibility = View.VISIBLE
            } else {
                similarIcon?.visibility = View.GONE
                similarText?.visibility = View.GONE
            }

            likeScreenShotImage?.let {
                // The cast requires the preview's parent to be a ConstraintLayout in both layouts.
                // A 1080 by 2340 screen gives the ratio "1080: 2340", so the preview keeps the
                // screen's shape.
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "${com.blankj.utilcode.util.ScreenUtils.getScreenWidth()}: ${com.blankj.utilcode.util.ScreenUtils.getScreenHeight()}"
                it.layoutParams = params
            }

            // The failure callback is attached before bindView so that a load error is reported.
            // If the view is missing, the safe calls skip both.
            likeScreenShotImage?.loadUrl(imagePath)?.let {
                it.setFailureCallback { error: Throwable ->
                    BM.growth().reportError("screen_shot_image_error", error)
                }
                it.bindView()
            }

            // QR generation runs on the IO dispatcher. The bitmap is then set on the main thread
            // when the coroutine resumes, and an empty shareUrl is passed through as is.
            val qrCodeBitmap = withContext(Dispatchers.IO) {
                QrCodeGenerator.createQrCodeBitmap(ScreenUtils.dp2px(32f), shareUrl)
            }
            qrCodeImage?.setImageBitmap(qrCodeBitmap)

            // Each handler acts first and then tracks a platform code: save "8", WeChat "0", QQ
            // "2", Douyin "5".
            saveIcon?.setClickListener {
                savePicture()
                trackSharePlatformClick("8")
            }
            weixinIcon?.setClickListener {
                shareToPlatform(SHARE_MEDIA.WEIXIN)
                trackSharePlatformClick("0")
            }

            // The QQ icon and label are set here in code rather than taken from the layout.
            qqIcon?.setImageResource(2131558443)
            qqText?.text = "QQ"
            qqIcon?.setClickListener {
                shareToPlatform(SHARE_MEDIA.QQ)
                trackSharePlatformClick("2")
            }
            douyinIcon?.setClickListener {
                shareToPlatform(SHARE_MEDIA.DOUYIN)
                trackSharePlatformClick("5")
            }
            // The publish, similar and QA entries only close the dialog.
            publishIcon?.setClickListener {
                dismiss()
            }
            similarIcon?.setClickListener {
                dismiss()
            }
            qaIcon?.setClickListener {
                dismiss()
            }
            // For order_detail the callback text is shown while tvContainer is hidden; for every
            // other page both are hidden.
            if (fromPage == "order_detail") {
                getView()?.findViewById<LinearLayout>(R.id.tvContainer)?.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.tvCallback)?.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.tvCallback)?.setClickListener {
                    if (imagePath.isNullOrEmpty()) {
                        return@setClickListener
                    }
                }
            } else {
                getView()?.findViewById<LinearLayout>(R.id.tvContainer)?.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.tvCallback)?.visibility = View.GONE
            }
            val qaShare = null
            if (!TextUtils.isEmpty(qaShare)) {
                val mmkv =
                    MmkvUtils.getMMKV(null)
                val hasShown =
                    mmkv.getBoolean(
                        "showScreenShotQaTip_${ServiceLocator.getAccountService().userId}",
                        false
                    )
                if (!hasShown) {
                    qaTipView?.visibility = View.VISIBLE
                    qaTipImage?.loadUrl(qaShare)?.bindView()
                    lifecycleScope.launchWhenResumed {
                        delay(5000)
                        qaTipView?.visibility = View.GONE
                    }
                    val exposureMap = MapBuilder2.create(
                        "current_page", "400000", "block_type", "8494"
                    )
                    exposureMap.put("spu_id", spuId)
                    PeldalioAnalyzeFactory.trackEvent("activity_common_block_exposure", exposureMap)
                    mmkv.putBoolean(
                        "showScreenShotQaTip_${ServiceLocator.getAccountService().userId}",
                        true
                    )
                }
                qqIcon?.visibility = View.GONE
                qqText?.visibility = View.GONE
                qaIcon?.visibility = View.VISIBLE
                qaText?.visibility = View.VISIBLE
            }
            // This two-second delay starts only after the QR code and listeners are ready, so the
            // tip stays up longer than two seconds from opening.
            delay(2000)
            publishTips?.visibility = View.GONE
        }
    }

    override fun setupWindow() {
        super.setupWindow()

        // The window fills the screen and dims whatever is behind it to 0.8.
        dialog?.window?.run {
            val params = attributes
            val percent = 0.8F
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.dimAmount = percent
            attributes = params
        }

        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }

        // These listeners attach only if initView has already bound the views and the root view
        // exists when this runs.
        closeIcon?.setClickListener {
            dismiss()
        }
        // The empty listener consumes taps on the content, so they do not reach the root view's
        // dismiss listener below. Only taps outside the content close the dialog.
        imageContent?.setClickListener {
        }
        view?.setClickListener {
            dismiss()
        }
    }

    /**
     * The bitmap is captured before the activity check, from the whole content view. drawToBitmap
     * throws if that view has not been laid out yet.
     */
    private fun savePicture() {
        val currentActivity = activity
        val bitmap: Bitmap? = getShareBitmap(false)
        if (isActivityAlive(currentActivity)) {
            val saveTask = SavePicRunnable(this, currentActivity, null, bitmap)
            // Above API 29 the save runs directly. At 29 and below it goes through
            // RxPermissionsHelper, with the save task as the completion step and the settings
            // dialog enabled.
            if (Build.VERSION.SDK_INT > 29) {
                saveTask.run()
            } else {
                val helper = RxPermissionsHelper(currentActivity!!)
                helper.enqueue(null)
                helper.onCompleted = saveTask
                helper.settingsDialogEnabled = true
                helper.startRequests()
            }
        }
    }

    /**
     * Does nothing once the fragment is no longer alive. QQ and Douyin set PNG compression, and
     * only Douyin also sets a mini program id.
     */
    private fun shareToPlatform(shareMedia: SHARE_MEDIA) {
        if (isFragmentAlive(this)) {
            val shareController = ShareController.create(activity)
            shareController.request = ShareParams().apply {
                if (shareMedia == SHARE_MEDIA.QQ) {
                    compressFormat = Bitmap.CompressFormat.PNG
                }
                if (shareMedia == SHARE_MEDIA.DOUYIN) {
                    miniProgramAppId = "SampleMall"
                    compressFormat = Bitmap.CompressFormat.PNG
                }
                // Douyin receives the screenshot view alone, while the other platforms receive the
                // whole content view.
                bitmap = if (shareMedia == SHARE_MEDIA.DOUYIN) getShareBitmap(true) else getShareBitmap(false)
                clipImage = false
            }
            // The listener gets this fragment so that share results can be handled against it.
            shareController.listener = NewScreenShotShareListener(this)
            shareController.share(shareMedia)
        }
    }

    /**
     * true captures only the screenshot view and false the whole content view. The result is null
     * if the view was never bound.
     */
    private fun getShareBitmap(clipImage: Boolean): Bitmap? {
        return if (!clipImage)
            imageContent?.drawToBitmap()
        else
            likeScreenShotImage?.drawToBitmap()
    }

    /**
     * Each known page sends a different current_page and field set, and product_detail sends the
     * fullest set. Any other fromPage logs nothing. For example, a WeChat tap on order_detail
     * sends current_page "1387", block_type "1626", is_outside_channel "1" and
     * share_platform_title "0".
     */
    private fun trackSharePlatformClick(platform: String?) {
        if (fromPage == "product_detail") {
            val map = MapBuilder2.create(
                "current_page", "400000", "block_type", "1626"
            )
            map.put("content_type", "1")
            map.put("spu_id", spuId)
            map.put("prior_page_source_title", "商详页")
            map.put("status", "0")
            map.put("current_page_url", "")
            map.put("is_outside_channel", "1")
            map.put("share_platform_title", platform)
            map.put("product_detail_type", "1")
            map.put("event_type", "截屏分享")
            PeldalioAnalyzeFactory.trackEvent("activity_share_platform_click", map)
        } else if (fromPage == "product_detail_BUY") {
            val map = MapBuilder2.create(
                "current_page", "400004", "block_type", "1626"
            )
            map.put("spu_id", spuId)
            map.put("is_outside_channel", "1")
            map.put("share_platform_title", platform)
            PeldalioAnalyzeFactory.trackEvent("activity_share_platform_click", map)
        } else if (fromPage == "order_detail") {
            val map = MapBuilder2.create(
                "current_page", "1387", "block_type", "1626"
            )
            map.put("is_outside_channel", "1")
            map.put("share_platform_title", platform)
            PeldalioAnalyzeFactory.trackEvent("activity_share_platform_click", map)
        }
    }

    /**
     * Bundle keys read in onCreate. They are private, so argument bundles using them can only be
     * built inside this class.
     */
    companion object {
        private const val KEY_PATH = "key_path"
        private const val KEY_SHARE_URL = "key_share_url"
        private const val KEY_SPU_ID = "key_spuid"
        private const val KEY_FROM_PAGE = "key_from_page"
    }
}
