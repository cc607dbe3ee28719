/*
 * Handles user gestures in the product photo viewer. A long press either opens a save-only list or
 * resolves a share link and opens one of three share dialogs, chosen by flags on the source type.
 * A shake opens the similar-product flow, and an animated tip advertises the shake gesture a
 * limited number of times. When the viewer mask is initialised, the listener binds the gradient
 * mask and view pager from the root view; later, the pager's current item picks the image for the
 * similar flow. A background Rx job decodes share bitmaps and is disposed when the lifecycle
 * reaches ON_DESTROY.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.net.facade.ViewHandler
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.WatermarkUtilsKt
import com.torveria.duapp.common.utils.screenshot.QrCodeGenerator
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.libs.layout.dsl.builder.addImageView
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginVertical
import com.torveria.duapp.libs.layout.dsl.helper.setBottomPadding
import com.torveria.duapp.libs.layout.dsl.helper.setImageSource
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.event.RefreshProductDetailSimilarEvent
import com.torveria.duapp.modules.du_mall_common.extension.dismissLoading
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialogWithDefaults
import com.torveria.duapp.modules.du_mall_common.model.ShortLinkModel
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.router.service.IProductDetailService
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.share.ShareIconBean
import com.torveria.duapp.modules.share.ShareManager
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import com.torveria.duapp.photoviewer.controller.PhotoShakeController
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.crypto.Md5Util
import app.display.ScreenUtils
import api.model.SimpleErrorMsg
import events.EventDispatcher
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import maps.MapBuilder2
import tracking.SensorParamsBuilder
import app.activity.fix.PopupWindowWrapper
import io.reactivex.Observable as RxObservable
import rx.android.scheduler.MainThreadScheduler
import app.router.ServiceLocator

/**
 * Open listener that hands its source type to the base listener. The code reads both this
 * pdSourceType property and the base's sourceType for spu ids, flags and extra data.
 */
open class MallPdEventListener(val pdSourceType: MallPdSourceType) :
    IEventListener<MallPdSourceType>(pdSourceType) {

    /**
     * Read once when the listener is constructed, defaulting to true. It only takes effect in
     * showSimilarDialog, where it is ANDed with the image's usePhotoSearchPage flag.
     */
    private val isOpenPhotoSearch: Boolean =
        RemoteConfigHelper.getBoolean("productDetails", "557_pd_photo_search", true)

    /**
     * Stops repeated shakes from reopening the similar flow. onShakeCallback sets it when the
     * photo search page is not used, and the showSimilarAction closure clears it again.
     */
    var isShowSimilar = false

    /**
     * Cached converted link. While it is non-blank, transferShareLinkUrlWithCallback skips the
     * network conversion and passes it straight to the callback. It stays null if the conversion
     * response has no entries, so a later long press tries again.
     */
    private var shortLink: String? = null
    /**
     * Reference to the latest photo-share decode job, set at the end of showShareDialogWithPhoto
     * and disposed in onStateChanged on ON_DESTROY.
     */
    private var disposable: Disposable? = null
    @JvmField
    var qrCodeBm: Bitmap? = null

    /** 底部渐变蒙层 */
    private var bottomGradientMask: View? = null

    /** PhotoView 容器 */
    private var pdViewPager: ViewPager? = null

    // 抖动提示Tip
    private var isShowShakeTips = false

    /**
     * Renders the view's current drawing into an ARGB_8888 bitmap of its laid-out size. It returns
     * null when either dimension is zero, because Bitmap.createBitmap throws for a zero width or
     * height.
     */
    private fun drawToBitmap(shareView: View): Bitmap? {

        val bitmap: Bitmap?
        if (shareView.width != 0 && shareView.height != 0) {
            bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            shareView.draw(canvas)
        } else {
            bitmap = null
        }
        return bitmap
    }

    /**
     * Looks up the mask and pager by id in the viewer root; both stay null if the ids are absent,
     * and every later use goes through safe calls. The mask starts visible, and onPhotoMaskVisible
     * toggles it from then on.
     */
    private fun initConfigFunction(
        fragmentActivity: FragmentActivity,
        rootView: ViewGroup
    ) {
        this.bottomGradientMask = rootView.findViewById<View?>(R.id.bottomGradientMask)
        pdViewPager = rootView.findViewById(R.id.pvPhotoViewPager)
        bottomGradientMask?.visibility = View.VISIBLE
    }



    /**
     * Builds a share dialog with four platform entries and a copy-link entry (platform code 1001),
     * passed in the "shareIconList" argument. It then loads the image at 320dp square and wires
     * the dialog to the loaded bitmap before showing it, so nothing appears until the load
     * finishes.
     */
    private fun showNewShareDialog(
        activity: FragmentActivity,
        imageUrl: String,
        qrCodeUrl: String?,
        imageRatio: Float,
        showSimilarCallback: (() -> Unit)?
    ) {
        // Bails out before the loading dialog or image load begins, so no dialog is shown on an
        // activity that is already finishing.
        if (activity.isFinishing) {
            return
        }

        val bottomListShareDialog = BottomListShareDialog()
        val shareIconList: ArrayList<ShareIconBean> = ArrayList()
        shareIconList.add(
            ShareIconBean(
                2131558449,
                2131756844,
                1
            )
        )
        shareIconList.add(
            ShareIconBean(
                2131558450,
                2131756843,
                2
            )
        )
        shareIconList.add(
            ShareIconBean(
                2131558443,
                2131756835,
                4
            )
        )
        shareIconList.add(
            ShareIconBean(
                2131558446,
                2131756838,
                8
            )
        )
        val copyBean = ShareIconBean()
        copyBean.iconRes = 2131231540
        copyBean.platformText = getStringRes(2131756355)
        copyBean.platform = 1001
        shareIconList.add(copyBean)

        val bundle = Bundle()
        bundle.putParcelableArrayList("shareIconList", shareIconList)
        bottomListShareDialog.arguments = bundle
        // Runs on each resume of the dialog, so the exposure event is tracked every time the
        // dialog comes back to the foreground, not just once.
        bottomListShareDialog.onResumeCallback = {
            SensorTracker.track(
                "trade_common_exposure",
                "837",
                "1395",
                SensorParamsBuilder.build(8, sourceType.spuId, "spu_id", "button_title", "找同款")
            )
        }

        val url = imageUrl.removeOriginImgTag()
        // Shown before the asynchronous load; both the success and failure callbacks dismiss it,
        // so it is cleared whichever way the load ends.
        showLoadingDialogWithDefaults(activity, false)
        val wrActivity = WeakReference(activity)
        wrActivity.get()?.let {
            DuImage.createOptions(url)
                .apply {
                    size = ImageSize(
                        ScreenUtils.dpToPx(320f),
                        ScreenUtils.dpToPx(320f)
                    )
                    // The item listener is built here rather than up front because it needs the
                    // decoded bitmap. The share callback and title are also set before showDialog
                    // so the dialog has everything when it first appears.
                    bitmapCallback = { bitmap ->
                        dismissLoading(activity)
                        bottomListShareDialog.shareUrl = qrCodeUrl
                        bottomListShareDialog.itemListener =
                            BottomShareItemListener(
                                this@MallPdEventListener,
                                bottomListShareDialog,
                                bitmap,
                                showSimilarCallback
                            )
                        bottomListShareDialog.shareCallback =
                                BottomShareCallback(bottomListShareDialog, this@MallPdEventListener)
                        bottomListShareDialog.title = getStringRes(2131756357)
                        bottomListShareDialog.showDialog(activity.supportFragmentManager)
                    }
                    failureCallback = {
                        dismissLoading(activity)
                        ToastUtils.showToast(getStringRes(2131756356))
                    }
                    // The activity is passed as the lifecycle owner of the image request.
                    lifecycleOwner = it
                }
                .load()
        }
    }


    /**
     * 分享弹框
     */
    private fun showShareDialog(
        activity: FragmentActivity,
        imageUrl: String,
        qrCodeUrl: String?,
        imageRadio: Float,
        showSimilarCallback: (() -> Unit)?
    ) {
        // Flag order decides the dialog: isDelegatePmHead wins even when isNewShareDialog is also
        // set, and the photo dialog is the fallback. Only the first two variants receive the ratio
        // and the similar callback.
        if (sourceType.isDelegatePmHead) {
            showShareDialogV2(activity, imageUrl, qrCodeUrl, imageRadio, showSimilarCallback)
        } else if (sourceType.isNewShareDialog) {
            showNewShareDialog(activity, imageUrl, qrCodeUrl, imageRadio, showSimilarCallback)
        }else {
            showShareDialogWithPhoto(activity, imageUrl, qrCodeUrl)
        }
    }

    /**
     * 分享功能弹框
     */
    private fun showShareDialogV2(
        activity: FragmentActivity,
        imageUrl: String,
        qrCodeUrl: String?,
        imageRatio: Float,
        showSimilarCallback: (() -> Unit)?
    ) {
        // Same early exit as the other variants, so no load or dialog starts for a finishing
        // activity.
        if (activity.isFinishing) {
            return
        }
        val shareDialog = PdShareDialog()
        shareDialog.qrCodeUrl = qrCodeUrl
        // Tracks the same exposure event as showNewShareDialog, here on each resume of the
        // PdShareDialog.
        shareDialog.resumeCallback = {
            SensorTracker.track(
                "trade_common_exposure",
                "837",
                "1395",
                SensorParamsBuilder.build(8, sourceType.spuId, "spu_id", "button_title", "找同款")
            )
        }
        val url = imageUrl.removeOriginImgTag()
        showLoadingDialogWithDefaults(activity, false)

        DuImage.createOptions(url)
            .apply {
                size = ImageSize(
                    ScreenUtils.dpToPx(320f),
                    ScreenUtils.dpToPx(320f)
                )
                // After the 320dp bitmap loads, the dialog is shown first. The composite share
                // image is built afterwards from the dialog's share view, and the share config
                // always gets whatever shareBitmap the dialog ends up with.
                bitmapCallback = { bitmap ->
                    dismissLoading(activity)
                    shareDialog.shareListener = PdShareActionListener(
                        this@MallPdEventListener,
                        shareDialog,
                        showSimilarCallback
                    )

                    shareDialog.photoSaver = PdShareCallback(
                        shareDialog,
                        this@MallPdEventListener,
                        activity
                    )

                    shareDialog.show(activity.supportFragmentManager, null)
                    // 构建分享配置
                    val shareParamsBuilder = ShareParams()
                    // 生成背景图
                    if (shareDialog.shareBitmap == null) {
                        // setupShareView must run before shareView is read. The view is then
                        // measured with the bare UNSPECIFIED constant, which equals a zero-size
                        // unspecified spec, so it reports its natural content size.
                        shareDialog.setupShareView()
                        val shareView = shareDialog.shareView
                        shareView?.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        val width = shareView?.measuredWidth ?: 0
                        val height = shareView?.measuredHeight ?: 0
                        // If the share view is missing or measures to zero in either direction, no
                        // bitmap is drawn. shareBitmap then stays null, and the share config
                        // receives null.
                        if (width != 0 && height != 0) {
                            // The watermarked product bitmap is set into the share view before
                            // layout and draw, so the watermark is part of the captured image.
                            val backBm =
                                WatermarkUtilsKt.addWatermark(
                                    bitmap,
                                    BitmapFactory.decodeResource(
                                        shareDialog.resources,
                                        2131231172,
                                    ),
                                    true
                                )
                            shareDialog.productImage?.setImageBitmap(backBm)

                            val drawBitmap = Bitmap.createBitmap(
                                width,
                                height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(drawBitmap)
                            // Laying the view out at its measured size gives it real bounds.
                            // Drawing a view that has never been laid out would leave its children
                            // at zero size in the captured bitmap.
                            shareView?.layout(
                                0,
                                0,
                                width,
                                height
                            )
                            shareView?.draw(canvas)
                            // Stored on the dialog, so the null check above skips rebuilding for a
                            // dialog that already has a share bitmap.
                            shareDialog.shareBitmap = drawBitmap
                        }
                    }
                    shareParamsBuilder.bitmap = shareDialog.shareBitmap
                    shareParamsBuilder.clipImage = false
                    shareDialog.shareConfig = shareParamsBuilder
                }
                failureCallback = {
                    dismissLoading(activity)
                    ToastUtils.showToast(getStringRes(2131756356))
                }
                lifecycleOwner = activity
            }
            .load()

    }

    /**
     * 分享携带找相似图的弹框
     */
    private fun showShareDialogWithPhoto(
        activity: FragmentActivity,
        imageUrl: String,
        qrCodeUrl: String?
    ) {
        // Variant with a find-similar search button, shown by the isShowSearchBtn argument. It
        // decodes the product image and QR code off the main thread and shows the dialog only
        // after both are ready, with no loading dialog meanwhile.
        if (activity.isFinishing) {
            return
        }

        // Written on the io thread inside map and read on the main thread in subscribe. observeOn
        // orders the two, so the read sees the decoded value.
        var productBitmap: Bitmap? = null
        val isShowSearchBtn: Boolean = pdSourceType.isShowSearchBtn
        val shareDialog = PhotoShareDialog()
        val shareIconList = ArrayList<ShareIconBean>()
        shareIconList.add(
            ShareIconBean(
                2131558449,
                2131756844,
                1
            )
        )
        shareIconList.add(
            ShareIconBean(
                2131558450,
                2131756843,
                2
            )
        )
        shareIconList.add(
            ShareIconBean(
                2131558443,
                2131756835,
                4
            )
        )
        shareIconList.add(
            ShareIconBean(
                2131558446,
                2131756838,
                8
            )
        )
        val bundle = Bundle()
        bundle.putParcelableArrayList("shareIconList", shareIconList)
        bundle.putBoolean("isShowSearchBtn", isShowSearchBtn)
        shareDialog.arguments = bundle
        // Receives a file path from the dialog and opens the image-recognition page with it. The
        // search session id is an MD5 of user id, current millis and "android", so each search
        // gets a new id. deleteOriginFile true leaves removal of the file at that path to the
        // opened page.
        shareDialog.onResultCallback = { path ->
            val spuId = pdSourceType.spuId.toString()
            val sessionId = Md5Util.md5(
                ServiceLocator.getAccountService().userId + System.currentTimeMillis() + "android"
            )
            RouterBuilder.build("/product/RecognizeImagePageV2", "path", path, "photoSearchType", null)
                .withString("searchSessionId", sessionId)
                .withString("searchSource", "22")
                .withString("spuIds", spuId)
                .withBoolean("deleteOriginFile", true)
                .navigation(activity)

            SensorTracker.track(
                "trade_common_click",
                "837",
                "1395",
                SensorParamsBuilder.build(8, pdSourceType.spuId, "spu_id", "button_title", "找相似")
            )

        }
        shareDialog.onSearchVisibleCallback = {
            SensorTracker.track(
                "trade_common_exposure",
                "837",
                "1395",
                SensorParamsBuilder.build(8, sourceType.spuId, "spu_id", "button_title", "找相似")
            )
        }

        // The local shadows the field of the same name and is copied into it at the end of the
        // method, so ON_DESTROY can dispose it.
        var disposable = RxObservable.just(Unit)
            .observeOn(Schedulers.io())
            .map {
                // Decodes at up to 1080x1080, far larger than the 320dp used by the other
                // variants, because this bitmap feeds the dialog's own share image.
                productBitmap = DuImage.decodeBitmap(
                    DuImage.createOptions(imageUrl)
                        .apply {
                            size = ImageSize(1080, 1080)
                        }
                )

                if (qrCodeBm == null) {
                    qrCodeBm = QrCodeGenerator.createQrCodeBitmap(
                        ScreenUtils.dpToPx(44f),
                        qrCodeUrl
                    )
                }
            }
            .observeOn(MainThreadScheduler.getMainScheduler())
            .subscribe(
                {
                    shareDialog.productBitmap = productBitmap
                    shareDialog.qrBitmap = qrCodeBm
                    shareDialog.itemListener = PhotoShareListener(
                        shareDialog,
                        this@MallPdEventListener
                    )

                    shareDialog.shareCallback = PhotoShareCallback(
                        shareDialog,
                        this@MallPdEventListener
                    )
                    shareDialog.title = getStringRes(2131756357)
                    shareDialog.showDialog(activity.supportFragmentManager)
                },
                {
                    it.printStackTrace()
                    ToastUtils.showToast(getStringRes(2131756356))
                }
            )
        this.disposable = disposable
    }


    /**
     * 将分享渠道映射为 share_platform_title 并上报分享点击埋点
     */
    fun uploadShareClickLog(shareMedia: Int, isQrCodeShown: Boolean) {
        // Maps the share channel code to the reporting value, which often differs from the code:
        // for example 4 gives "2", 10 gives "3" and 20 gives "-1". Any unlisted code falls back to
        // "0", the same value as code 1.
        var share_platform_title = when (shareMedia) {
            1 -> "0"
            2 -> "1"
            3 -> "4"
            4 -> "2"
            7 -> "7"
            8 -> "8"
            16 -> "16"
            20 -> "-1"
            22 -> "22"
            10 -> "3"
            11 -> "5"
            12 -> "6"
            13 -> "17"
            26 -> "26"
            27 -> "27"
            28 -> "28"
            else -> "0"
        }
        // Reported as 1 when the QR code was shown with the share, otherwise 0.
        val button_status = if (isQrCodeShown) 1 else 0
        val property: MutableMap<String, Any?> = MapBuilder2.create<String, Any?>(
            "current_page",
            "837",
            "current_page_url",
            ""
        )
        // Put explicitly as null so the status key is present with a null value rather than
        // missing.
        property["status"] = null
        property["button_status"] = button_status
        property["page_content_id"] = "400000"
        property["share_platform_title"] = share_platform_title
        property["outside_channel_type"] = "3"
        PeldalioAnalyzeFactory.track("trade_page_share_click", property)
    }

    /**
     * Returns silently when the context is not a FragmentActivity. The save-only path shows a
     * single-item list wired to PhotoSaveAction. Every other path first resolves the share link
     * and opens the share dialog only inside that callback, so it may appear after a network round
     * trip.
     */
    fun imageLongClick(
        view: View,
        imageUrl: String,
        ratio: Float,
        callback: (() -> Unit)? = null,
    ) {
        val activity = context as? FragmentActivity ?: return
        if (pdSourceType.isLongClickOnlySave()) {
            val url = imageUrl.removeOriginImgTag()
            val dialog = BottomListDialog(activity).apply {
                addItem(0, getStringRes(2131757542))
                showCancelButton()
                listener = PhotoSaveAction(activity, url, this)
            }
            dialog.show()
        } else {
            transferShareLinkUrlWithCallback { shareUrl ->
                showShareDialog(activity, imageUrl, shareUrl, ratio, showSimilarCallback = callback)
            }
        }
    }

    /**
     * 初始化配置操作
     */
    override fun initFragmentActivityMask(
        fragmentActivity: FragmentActivity,
        fragment: DialogFragment?,
        rootView: ViewGroup
    ) {
        // 图片预览页蒙层对容器初始化
        initConfigFunction(fragmentActivity, rootView)
        // Runs after the mask is bound; the tip logic limits itself to once per listener and to
        // the stored display count.
        showShakeTips(rootView)
    }

    /**
     * 是否支持摇一摇功能
     */
    override fun isShake(): Boolean {
        return sourceType.isShake
    }

    /**
     * 长按回调
     */
    override fun longClickCallBack(
        view: View,
        imageUrl: String,
    ) {
        // Base-listener long presses carry no ratio or similar callback, so 1f and null are used.
        imageLongClick(view, imageUrl, 1f, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share manager so share flows started from this viewer
        // receive their results.
        ShareManager.getInstance(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 底部渐变蒙层随图片蒙层显示/隐藏
     * @param visible
     */
    override fun onPhotoMaskVisible(visible: Boolean) {
        super.onPhotoMaskVisible(visible)
        // GONE rather than INVISIBLE, so the hidden mask also gives up its layout space.
        bottomGradientMask?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 摇一摇成功回调
     * @param shakeController
     */
    override fun onShakeCallback(shakeController: PhotoShakeController) {
        // Without the photo search page, only one similar flow runs at a time: further shakes are
        // ignored and the shake sensor is paused until the flow resumes it. With the photo search
        // page, every shake tracks the click and opens the flow again.
        super.onShakeCallback(shakeController)
        val usePhotoSearchPage = sourceType.extraData?.usePhotoSearchPage ?: false
        if (!usePhotoSearchPage) {
            if (isShowSimilar) {
                return
            }
            isShowSimilar = true
            //关闭Sensor
            shakeController.onPaused()
        }
        SensorTracker.track(
            "trade_product_detail_block_click",
            "1214",
            "1395",
            ArrayMap<String, Any?>(8).apply {
                put("spu_id", sourceType.spuId)
                put("source_type", 2)
            }
        )
        showSimilarDialog(shakeController)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            // The photo-share decode job is released only on destroy; other lifecycle events leave
            // it running.
            Lifecycle.Event.ON_DESTROY -> {
                disposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * Shows the shake tip at most once per listener, and only when extra data carries a tired key.
     * The display count is kept in MMKV under the tired key and reset after a cool-down in days.
     * For example, with defaults of 30 days and 3 times, a fourth viewing within 30 days of the
     * stored stamp shows nothing.
     */
    fun showShakeTips(parent: ViewGroup) {
        if (isShowShakeTips) {
            return
        }
        val extraData = pdSourceType.extraData ?: return
        val tiredKey = extraData.tiredKey ?: return
        val coolTime: Int = RemoteConfigHelper.getInt(
            30,
            "productDetails",
            "v545_similar_guide_reset_time"
        )
        val tipsDefaultTimes: Int = RemoteConfigHelper.getInt(
            3,
            "productDetails",
            tiredKey
        )
        // Counter and timestamp default to 0 when absent. With no stored time, the first call
        // always counts as past the cool-down, which stamps the current time and starts the count
        // at 0.
        var tipsTiredTimes: Int = MmkvUtils.get(0, tiredKey, null) as Int
        val timeKey = "${tiredKey}_time"
        val lastTipsTime: Long = MmkvUtils.get(0L, timeKey, null) as Long
        // Cool-down in milliseconds: 30 days is 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms. The
        // stamp is only refreshed when a cool-down expires, not on each display.
        if (System.currentTimeMillis() - lastTipsTime > coolTime * 24 * 60 * 60 * 1000L) {
            MmkvUtils.put(System.currentTimeMillis(), timeKey, null)
            tipsTiredTimes = 0
        }
        // The counter is incremented before showing, so a tip that is later dismissed early still
        // counts toward the limit.
        if (tipsTiredTimes < tipsDefaultTimes) {
            isShowShakeTips = true
            MmkvUtils.put(tipsTiredTimes + 1, tiredKey, null)
            showTips(parent, 3000)
        }
    }

    /**
     * Maps the extra data's source type to the tracking value: "3" gives "1", "6" gives "3", and
     * anything else, including null extra data, gives "2".
     */
    private fun traceSourceType(): String {
        return when (sourceType.extraData?.sourceType) {
            "3" -> {
                "1"
            }
            "6" -> {
                "3"
            }
            else -> {
                "2"
            }
        }
    }

    /**
     * Builds a 44dp horizontal bar with a translucent white background, a white-tinted icon and a
     * text label. It shows the bar as a popup at the bottom centre of the parent, lifted 98dp, and
     * auto-dismisses it after time milliseconds. Nothing is shown or tracked when parent is null.
     */
    fun showTips(parent: View?, time: Long) {
        val iv = ImageView(context)
        val linearLayout = LinearLayout(context).apply {
            layoutWidthHeight(width = WRAP_CONTENT, height = ScreenUtils.dpToPx(44f))
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
            setBottomPadding(ScreenUtils.dpToPx(14f))
            setBackgroundColor(Color.parseColor("#1AFFFFFF"))
            addImageView(iv) {
                layoutWidthHeight(
                    width = ScreenUtils.dpToPx(24f), height = ScreenUtils.dpToPx(24f)
                )
                setImageSource(2131231562)
                // SRC_IN keeps the icon's shape but replaces its colours with the filter colour,
                // so the icon renders solid white.
                setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
            }
            addNewTextView {
                layoutWidthHeight(
                    width = WRAP_CONTENT, height = WRAP_CONTENT
                )
                marginVertical(ScreenUtils.dpToPx(12f), this)
                marginStart(ScreenUtils.dpToPx(4f), this)
                setTextColor(Color.parseColor("#FFFFFF"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                text = getStringRes(2131756358)
            }
        }

        if (parent != null) {
            ViewTouchUtils.postSafely(parent) {
                SensorTracker.track(
                    "trade_product_detail_block_exposure",
                    "1214",
                    "5894",
                    SensorParamsBuilder.build(8, sourceType.spuId, "spu_id", "source_type", traceSourceType())
                )

                // The popup is created inside the posted block, so the exposure is tracked and the
                // popup shown together, only when that block runs.
                val popWindow = PopupWindow(linearLayout, WRAP_CONTENT, WRAP_CONTENT)
                PopupWindowWrapper.showPopupSafely(
                    popWindow,
                    parent,
                    Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
                    0,
                    ScreenUtils.dpToPx(98f)
                )

                // Rocks the icon between -7 and +7 degrees around its own centre, 500ms each way,
                // reversing forever until the popup goes away.
                val rotateAnimation =
                    RotateAnimation(-7f, 7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                        duration = 500
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                    }
                iv.startAnimation(rotateAnimation)
                // Checks isShowing first, so a popup already dismissed by other means is not
                // dismissed again.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (popWindow.isShowing) {
                        popWindow.dismiss()
                    }
                }, time)
            }
        }
    }

    /**
     * Picks the image under the pager's current position, or index 0 when no pager was bound. It
     * returns without action when extra data is missing or the list has no image at that index.
     */
    fun showSimilarDialog(c: PhotoShakeController? = null) {
        val position = pdViewPager?.currentItem ?: 0
        val extraData = pdSourceType.extraData ?: return
        val image = extraData.imageUrlList?.getOrNull(position) ?: return
        val value: IProductDetailService = MallServices.productDetailService.value
        // Requires the context to be a FragmentActivity; unlike imageLongClick, this plain cast
        // throws otherwise.
        val context = context as FragmentActivity
        val spuId = pdSourceType.spuId
        val url = image.url.removeOriginImgTag()
        val ratio = image.ratio
        val skuId = sourceType.skuId
        val sourceType = extraData.sourceType
        val productName = extraData.productName
        val sessionId = extraData.sessionId
        val relationModel = pdSourceType.relationModel
        val similarSupportImg = extraData.similarSupportImg
        val usePhotoSearchPage = extraData.usePhotoSearchPage
        // Photo search is used only when both the image's extra data and the remote-config flag
        // allow it.
        val isOpenPhotoSearch = usePhotoSearchPage && isOpenPhotoSearch
        val propertyValueId = pdSourceType.propertyValueId
        val thumbnailUrl = image.thumbnailUrl()
        val photoSearchCoverImage = extraData.photoSearchCoverImage

        // Posts a refresh event with the relation session id, or an empty string when absent. It
        // then clears isShowSimilar and resumes the shake sensor paused in onShakeCallback.
        val showSimilarAction = fun() {
            val sessionId = pdSourceType.relationModel?.sessionId
            EventDispatcher.getDefault().post(
                RefreshProductDetailSimilarEvent(sessionId
                    ?: ""))
            isShowSimilar = false
            c?.onResumed()
        }

        value.openProductClickSimilarImg()
    }

    /**
     * Converts the share link to a short link once and caches it. When the share link is blank, or
     * a short link is already cached, the callback gets the cached value at once, which is null if
     * nothing was ever converted.
     */
    private fun transferShareLinkUrlWithCallback(c: ((shareUrl: String?) -> Unit)? = null) {
        if (pdSourceType.shareLinkUrl.isNotBlank() &&
            (shortLink.isNullOrBlank())
        ) {
            // Adds the share channel and outside channel parameters before conversion, so a link
            // such as p?id=1 becomes p?id=1&share_platform_title=8&outside_channel_type=3.
            val url = Uri.parse(pdSourceType.shareLinkUrl).buildUpon().apply {
                appendQueryParameter(
                    "share_platform_title",
                    "8"
                )
                appendQueryParameter("outside_channel_type", "3")
            }.build().toString()

            CommonProductFacade.shortLinkConvert(
                url,
                object : ViewHandler<List<ShortLinkModel>>(context) {
                    override fun onSuccess(data: List<ShortLinkModel>?) {
                        super.onSuccess(data)
                        // Takes the first entry only. If the list is empty or the entry has no
                        // short link, the cache stays empty and the callback gets the long URL
                        // instead.
                        shortLink = data?.firstOrNull()?.shortLink
                        c?.invoke(shortLink ?: url)
                    }

                    // On a business error the long URL is still passed on, so the share dialog
                    // opens without a short link.
                    override fun onBzError(error: SimpleErrorMsg<List<ShortLinkModel>>?) {
                        super.onBzError(error)
                        c?.invoke(url)
                    }
                }.withoutToast()
            )
        } else {
            c?.invoke(shortLink)
        }
    }
}
