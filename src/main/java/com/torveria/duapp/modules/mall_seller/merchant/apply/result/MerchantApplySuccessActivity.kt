/*
 * Shows the result screen after a merchant application. initView2 chooses between an artist-step
 * layout (source 1) and a default layout; the default layout starts two SellerFacade requests, one
 * for a coupon and one for merchant links. initData attaches the coupon list, loads the images and
 * binds the button handlers. The system back key and the toolbar arrow both go through
 * handleBackPress, which either leaves through exitPage or shows a MASDetainmentDialog built from
 * exitBtn. onCreate, onStart and onResume hand off to MerchantApplySuccessActivityBoostWeaver,
 * which calls back into the matching *Impl method between two timestamps.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.seller.model.MerchantApplySuccessModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.views.countdown.CountDownTimerViewModel
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantApplySuccessBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ExitBtnModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRegisterCoupon
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.view.MerchantCouponItemView
import app.router.RouterHelper
import app.display.ScreenUtils

@Route(path = "/product/MerchantApplyResultPage")
class MerchantApplySuccessActivity : BaseLeftBackActivity() {

    companion object {
        const val CLASS_INIT = 0

        /**
         * Fallback for source when the intent has no "source" extra; exitPage compares source
         * against it.
         */
        const val defaultValue = 0
    }

    /**
     * A value of 1 selects the artist-step layout in initView2; any other value selects the
     * default layout and its two requests.
     */
    @Autowired
    @JvmField
    var source: Int = defaultValue

    /**
     * When true, exitPage skips opening the individual merchant page, and the tvBtn click finishes
     * the page instead of opening the seller product main page.
     */
    @Autowired
    @JvmField
    var isProductDetail: Boolean = false

    /**
     * A nullable model: entrySuccessDesc steers handleBackPress, and buttonDesc and
     * entrySuccessUrl steer the tvBtn click.
     */
    @Autowired
    @JvmField
    var applySuccess: MerchantApplySuccessModel? = null

    /**
     * Sent to MASDetainmentDialog under "KEY_DATA". While it is null its noticeMessage is null
     * too, so handleBackPress always goes to exitPage.
     */
    var exitBtn: ExitBtnModel? = null

    /**
     * Assigned in createViewBinding, so that call must run before initView2, initData or any
     * callback that reads the binding.
     */
    lateinit var binding: ActivityMerchantApplySuccessBinding

    val viewModel by viewModels<CountDownTimerViewModel>()

    /**
     * Draws each MerchantRegisterCoupon item as a MerchantCouponItemView bound to this activity;
     * initData attaches it to recyclerView.
     */
    val couponAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(MerchantRegisterCoupon::class.java, 1, null, -1, true, null, null, null, null) {
            MerchantCouponItemView(this@MerchantApplySuccessActivity)
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates with attachToRoot false whatever the parameter says, and stores the binding
        // before returning it, because later code reads the field.
        binding = ActivityMerchantApplySuccessBinding
            .inflate(layoutInflater, viewGroup, false)
        return binding
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Leaves at once when entrySuccessDesc is non-empty or exitBtn has no notice message. The
     * detainment dialog shows only when the description is null or empty and a notice exists; for
     * example, applySuccess null with noticeMessage "x" shows the dialog.
     */
    fun handleBackPress() {
        if (!applySuccess?.entrySuccessDesc.isNullOrEmpty() ||
            exitBtn?.noticeMessage.isNullOrEmpty()
        ) {
            exitPage()
        } else {
            exitDetainment()
        }
    }

    /**
     * Opens the individual merchant page first only when the page was not opened from product
     * detail and source equals 0. With source 1 it just finishes.
     */
    private fun exitPage() {
        if (!isProductDetail && source == defaultValue) {
            ARouter.getInstance().build("/seller/individualMerchantPage").navigation(this)
        }
        // Every finish path in this file first calls ActivityAop.onPreFinish with a
        // class-qualified name and a tag.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity",
            "exit"
        )
        finish()
    }

    /**
     * Written by MerchantApplySuccessActivityInviteCodeInput on every text change and read by the
     * invite dialog's cancel and confirm handlers. An empty value makes confirm show a toast
     * instead of sending a request.
     */
    var inviteCode: String = ""


    /**
     * Exit runs exitPage, with its conditional navigation. Continue always opens the seller
     * product main page and then finishes, skipping the individual merchant page.
     */
    private fun exitDetainment() {
        MASDetainmentDialog().apply {
            arguments = bundleOf("KEY_DATA" to exitBtn)
            onExitClick = {
                exitPage()
            }
            onContinueClick = {
                val activity = this@MerchantApplySuccessActivity
                ARouter.getInstance().build("/product/seller/SellerProductMainPage")
                    .navigation(activity)
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity\$exitDetainment\$1\$2",
                    "invoke"
                )
                activity.finish()
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * For source 1 it shows tvDesc with fixed text and tvBtnAct, and moves ivStatus down 50dp. For
     * any other source it shows tvBtn and starts both requests with toasts turned off.
     */
    override fun initView2() {
        if (source == 1) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = "恭喜您已入驻平台成为卖家，仅差一步即可成为艺术家"
            binding.tvBtnAct.visibility = View.VISIBLE
            binding.ivStatus.updateMargins(marginTop = ScreenUtils.dpToPx(50))
        } else {
            binding.tvBtn.visibility = View.VISIBLE
            SellerFacade.run {
                sendCoupon(MerchantApplyCouponCallback(this@MerchantApplySuccessActivity).withoutToast()) //领取入驻优惠券
                querySettlePersonalMerchantLinks(MerchantLinksCallback(this@MerchantApplySuccessActivity).withoutToast())
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Attaches couponAdapter so the coupon items, once present, render with the decoration
        // added here.
        binding.recyclerView.run {
            addItemDecoration(LinearItemDecoration(0, ScreenUtils.dpToPx(6)))
            adapter = this@MerchantApplySuccessActivity.couponAdapter
        }
        // The status GIF plays once on its own (loopCount 1), with a transparent placeholder while
        // it loads.
        binding.ivStatus.loadUrl(SellerResourceUrls.SellerImageUrls.nodeAnimatedGif).run {
            loopCount = 1
            setPlaceHoldColor(Color.TRANSPARENT)
            setAutoPlayAnimations(true)
            bindView()
        }
        binding.bgRecyclerView.loadUrl(SellerResourceUrls.SellerImageUrls.nodeBannerLarge).run {
            setScaleType(DuScaleType.FIT_XY)
            bindView()
        }
        binding.img1.loadUrl(SellerResourceUrls.SellerImageUrls.nodeIconSmall).run {
            bindView()
        }
        binding.bgMerchantMode.loadUrl(SellerResourceUrls.SellerImageUrls.nodeBannerWideA).run {
            bindView()
        }
        binding.bgMerchantRecord.loadUrl(SellerResourceUrls.SellerImageUrls.nodeBannerWideB).run {
            bindView()
        }
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(2131558550)
        // The toolbar arrow uses the same back logic as onBackPressed, so both paths show the same
        // detainment behaviour.
        toolbar.setNavigationOnClickListener { handleBackPress() }
        // It tracks the click first. If buttonDesc is non-empty, it opens entrySuccessUrl when one
        // is present and otherwise finishes. If buttonDesc is empty, it opens the seller product
        // main page without finishing, unless isProductDetail is true, in which case it finishes.
        binding.tvBtn.setDefaultClickListener {
            val map = ArrayMap<String, Any>(8)
            map.putNonEmpty("jump_content_url" to "")
            SensorTracker.track("trade_seller_central_block_click", "626", "1179", map)
            val activity = this@MerchantApplySuccessActivity
            if (!activity.applySuccess?.buttonDesc.isNullOrEmpty()) {
                if (!activity.applySuccess?.entrySuccessUrl.isNullOrEmpty()) {
                    RouterHelper.openUrl(activity, activity.applySuccess?.entrySuccessUrl, null)
                } else {
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity\$initView\$1",
                        "invoke"
                    )
                    activity.finish()
                }
            } else if (!activity.isProductDetail) {
                ARouter.getInstance().build("/product/seller/SellerProductMainPage").navigation(activity)
            } else {
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity\$initView\$1",
                    "invoke"
                )
                activity.finish()
            }
        }
        // Tracks the button's current text, opens the artist apply page and finishes, so the user
        // cannot return here.
        binding.tvBtnAct.setDefaultClickListener {
            val map = ArrayMap<String, Any>(8)
            val activity = this@MerchantApplySuccessActivity
            map.putNonEmpty("block_content_title" to activity.binding.tvBtnAct.text.toString())
            SensorTracker.track("trade_art_block_click", "603", "1106", map)
            ARouter.getInstance().build("/product/ArtistApplyPage").navigation(activity)
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity\$initView\$2",
                "invoke"
            )
            activity.finish()
        }
    }

    /**
     * These overrides do not call super themselves; the weaver calls the *Impl methods, and those
     * call super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        with(MerchantApplySuccessActivityBoostWeaver) { ActivityMethodWeaver_onCreate(savedInstanceState) }
    }

    override fun onResume() {
        with(MerchantApplySuccessActivityBoostWeaver) { ActivityMethodWeaver_onResume() }
    }

    override fun onStart() {
        with(MerchantApplySuccessActivityBoostWeaver) { ActivityMethodWeaver_onStart() }
    }

    // Original lifecycle bodies, run by the weaver between its timing marks
    fun onCreateImpl(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Sends a pageview after super.onResume on every resume, not only the first.
     */
    fun onResumeImpl() {
        super.onResume()
        SensorTracker.track("trade_seller_central_pageview", "626", "", ArrayMap<String, Any?>(8).apply { put("page_title", "商家入驻") })
    }

    fun onStartImpl() {
        super.onStart()
    }
}
