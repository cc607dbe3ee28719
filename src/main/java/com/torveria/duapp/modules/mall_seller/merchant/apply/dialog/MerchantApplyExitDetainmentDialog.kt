/*
 * Builds a full-screen bottom dialog for a merchant application that shows how many steps remain,
 * an optional coupon total, coupon cards, and either a share card or a list of extra benefits,
 * with exit and continue buttons. The caller passes a Retain model, the current step and a
 * side-panel flag through the fragment arguments. onCreate reads them before onCreateView inflates
 * the binding and fills it through initView. In side-panel style the inflated layout is wrapped in
 * a CompatScreenContainerView, which onConfigurationChanged later asks to lay itself out again.
 * The buttons only forward to the two public callbacks, and onResume reports exposure events that
 * depend on what initView displayed.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseBottomDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper.concatAndSetText
import com.torveria.duapp.common.utils.compatscreen.CompatScreenContainerView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.common.utils.compatscreen.CompatScreenCallback
import com.torveria.duapp.modules.du_mall_common.extension.getContextColor
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.DialogMerchantApplyExitDetainmentBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRightsAndInterestsInfo
import com.torveria.duapp.modules.share.ShareController
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import app.display.ScreenUtils
import app.router.RouterHelper

class MerchantApplyExitDetainmentDialog : BaseBottomDialog() {


    /** 挽留数据 */
    private var retainInfo: MerchantRightsAndInterestsInfo.Retain? = null

    /** 每次退出时，填写的资料步骤 */
    @JvmField
    var currentStep: Int = 1

    /**
     * Set from the "compatScreenIsSidePanelStyle" argument; it decides both the theme chosen in
     * setStyle and whether onCreateView wraps the content in a container view.
     */
    private var isSidePanelStyle = false

    /**
     * Run when the exit button is tapped; the listener does not dismiss the dialog itself, so the
     * caller decides what happens next.
     */
    @JvmField
    var onExitCallback: (() -> Unit)? = null
    /**
     * Run when the continue button is tapped; like the exit callback, nothing here closes the
     * dialog.
     */
    var onContinueCallback: (() -> Unit)? = null

    /**
     * Only assigned on the side-panel path with a non-null context, so the configuration handler
     * does nothing for the plain layout.
     */
    private var containerView: CompatScreenContainerView? = null

    /**
     * Assigned in onCreateView, and read again in initView and onResume, so neither may run before
     * the view has been created.
     */
    private lateinit var binding: DialogMerchantApplyExitDetainmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate because setStyle depends on this flag, and its value has to
        // be in place before any styling is applied.
        isSidePanelStyle = arguments?.getBoolean("compatScreenIsSidePanelStyle", false) ?: false
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed "model" leaves retainInfo null, and initView then skips
        // filling the content.
        retainInfo = arguments?.getParcelable("model") as? MerchantRightsAndInterestsInfo.Retain
        // When arguments exist but lack "currentStep", Bundle.getInt returns 0, not 1; only a null
        // arguments bundle keeps the default of 1.
        currentStep = arguments?.getInt("currentStep") ?: 1

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be turned off before the window's content is set, so this comes
        // ahead of returning any view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        binding = DialogMerchantApplyExitDetainmentBinding.inflate(inflater, container, false)
        // initView fills the binding's own root, so in side-panel mode the content is complete
        // before it is wrapped.
        initView(binding.root)
        var rootView: View = binding.root
        if (isSidePanelStyle) {
            // In side panel style the content is wrapped by a compat screen container
            val context = context
            if (context != null) {
                // The inner root is forced to match its parent so that it fills the whole area of
                // the wrapping container.
                binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val compatScreenView = CompatScreenContainerView(context, binding.root)
                rootView = compatScreenView
                // The container receives the dialog window and the binding's content view before
                // initLayout, so it has what it needs when it lays itself out.
                compatScreenView.dialog = true
                compatScreenView.contentWindow = dialog?.window
                compatScreenView.immersiveNavigationView = binding.contentView
                compatScreenView.containerBg = getContextColor(2131100690)
                // A back press inside the wrapper closes the dialog.
                compatScreenView.backPressListener = CompatScreenCallback { dismiss() }
                compatScreenView.initLayout()
                containerView = compatScreenView
            }
        }
        // Returns the wrapper in side-panel mode when a context was available, and the plain
        // binding root otherwise.
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window there is nothing to size, so the method stops here.
        val window = dialog?.window ?: return
        val params = window.attributes
        // Both dimensions match the parent, so the window covers the whole screen and the layout
        // places its content within it.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.windowAnimations = 2131820802
        // Display cutout modes only exist from API 28; on these versions the window may extend
        // into a cutout on the short edges of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Assigning the attributes back is what applies the changed values to the window.
        window.attributes = params
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the side-panel container re-fit after rotation or a screen size change; the call is
        // skipped when no container was created.
        containerView?.adjustLayoutForScreen()
    }

    /**
     * Dim amount of 0.5 handed to the base dialog for the area behind the content.
     */
    override fun getDimAmount(): Float = 0.5f

    /**
     * The theme argument passed in is replaced by one of two fixed themes, picked by
     * isSidePanelStyle.
     */
    override fun setStyle(style: Int, theme: Int) {
        super.setStyle(
            style,
            if (isSidePanelStyle) 2131820816
            else 2131820797
        )
    }


    override fun initView(view: View) {
        // Turns off cancelling by back press for the dialog; in side-panel mode back presses go
        // through the container's listener instead.
        isCancelable = false
        // Without a model none of the content, button listeners or background load below are set
        // up.
        val model = retainInfo ?: return
        binding.apply {
            // Counts the raw list, nulls included, while the stubs below use the list with nulls
            // removed; a list holding only nulls shows this frame with no coupon cards in it.
            leftFrame.visibility = if ((model.coupons?.size ?: 0) > 0) View.VISIBLE else View.GONE
            // 还差 N 步入驻成功
            fontText.text = SpannedString(SpannableStringBuilder().apply {
                val coSpan1 = ForegroundColorSpan(Color.parseColor("#14151A"))
                val siSpan1 = AbsoluteSizeSpan(ScreenUtils.dpToPx(18f))
                // Each segment records start before appending and then spans start to length, so a
                // size and a color apply to exactly that text; for example currentStep 2 gives " 3
                // " at the larger size.
                var start = length
                append("还差")
                setSpan(siSpan1, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(coSpan1, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val coSpan2 = ForegroundColorSpan(Color.parseColor("#07B7B8"))
                start = length
                val siSpan2 = AbsoluteSizeSpan(ScreenUtils.dpToPx(26f))
                // With currentStep 1 the count reads " 4 "; a step of 0, which happens when the
                // argument is missing, reads " 5 ".
                append(" ${5 - currentStep} ")
                setSpan(siSpan2, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(coSpan2, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val coSpan3 = ForegroundColorSpan(Color.parseColor("#14151A"))
                start = length
                val siSpan3 = AbsoluteSizeSpan(ScreenUtils.dpToPx(18f))
                append("步入驻成功")
                setSpan(siSpan3, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(coSpan3, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // The amount clause is appended only for a positive total; a null total counts as
                // 0 and leaves the sentence ending at the step count.
                if ((model.totalAmount ?: 0L) > 0) {
                    val coSpan4 = ForegroundColorSpan(Color.parseColor("#14151A"))
                    start = length
                    val siSpan4 = AbsoluteSizeSpan(ScreenUtils.dpToPx(18f))
                    append("，可得")
                    setSpan(siSpan4, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(coSpan4, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val coSpan5 = ForegroundColorSpan(Color.parseColor("#07B7B8"))
                    start = length
                    val siSpan5 = AbsoluteSizeSpan(ScreenUtils.dpToPx(18f))
                    // The currency sign and the number share one color span that runs from start
                    // to the end of the amount, but get separate sizes; a total of 30 gives " ¥ "
                    // at the smaller size and "30 " at the larger.
                    append(" ¥ ")
                    setSpan(siSpan5, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val siSpan6 = AbsoluteSizeSpan(ScreenUtils.dpToPx(26f))
                    val amountStart = length
                    append("${model.totalAmount ?: 0L} ")
                    setSpan(siSpan6, amountStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(coSpan5, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val coSpan6 = ForegroundColorSpan(Color.parseColor("#14151A"))
                    start = length
                    val siSpan7 = AbsoluteSizeSpan(ScreenUtils.dpToPx(18f))
                    append("新人券")
                    setSpan(siSpan7, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(coSpan6, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            })
            // Local helper that loads a benefit's image url into an icon view and skips the load
            // when the view is missing; the benefit's other fields are set by the caller.
            fun setContent(loader: DuImageLoaderView?, benefit: MerchantRightsAndInterestsInfo.MoreBenefit) {
                loader?.load(benefit.url)?.bindView()
            }

            // Each branch sets layoutResource before calling inflate, because a ViewStub's layout
            // has to be chosen first and can be inflated only once.
            val couponStub = view.findViewById<ViewStub>(R.id.vsCoupon)

            // Null coupons are dropped, so the card layout is picked by the count of real coupons.
            val coupons = model.coupons?.filterNotNull() ?: emptyList()

            val imageOne = binding.firstImageLoader
                .load("https://cdn.example/node-common/fc00a9f1-1fc5-e960-93b3-be588c333f32-150-210.png")
            imageOne.bindView()

            // One coupon gets a detailed card with title, limit description and validity range;
            // two or more get compact cards with only price and threshold.
            if (coupons.size == 1) {
                couponStub.layoutResource = 2131493266
                val vCoupon = couponStub.inflate()
                val tvCouponPrice1 = vCoupon.findViewById<FontText>(R.id.tvCouponPrice1)
                val tvCouponLimit1 = vCoupon.findViewById<TextView>(R.id.tvCouponLimit1)
                val couponBackgroundOne =
                    vCoupon.findViewById<ConstraintLayout>(R.id.couponBackgroundOne)
                val couponOptions =
                    DuImage.load("https://cdn.example/node-common/ac4ab9d5-314a-1f96-ff22-99eb063746dd-930-168.png")
                // The callback is set before load() so it is in place when the bitmap arrives; the
                // card background is only set once the image has loaded.
                couponOptions.bitmapCallback = {
                    couponBackgroundOne?.background = BitmapDrawable(resources, it)
                }
                couponOptions.load()
                val coupon = coupons[0]
                vCoupon.findViewById<TextView>(R.id.tvCouponDesc).text = coupon.title
                vCoupon.findViewById<TextView>(R.id.tvCouponEffectiveType).text = coupon.limitDesc
                // Joins the start and end of the validity period with "-" and writes the result
                // into the validity text view.
                concatAndSetText(
                    coupon.validTimeStart,
                    "-",
                    coupon.validTimeEnd,
                    vCoupon.findViewById<TextView>(R.id.tvCouponEffectiveTime)
                )
                tvCouponPrice1?.setPriceWithSizes(22, 32, coupon.amount.toString())
                tvCouponLimit1?.text = coupon.thresholdDesc
            } else if (coupons.size == 2) {
                couponStub.layoutResource = 2131493267
                val vCoupon = couponStub.inflate()
                val couponBackgroundFirst =
                    vCoupon.findViewById<LinearLayout>(R.id.llCoupon1)
                val couponBackgroundTwo =
                    vCoupon.findViewById<LinearLayout>(R.id.llCoupon2)
                val couponOptions =
                    DuImage.load("https://cdn.example/node-common/deef367c-7b55-cbc4-d162-8d9d1591c99d-450-168.png")
                // One loaded bitmap serves both cards, each wrapped in its own BitmapDrawable so
                // the views do not share a drawable.
                couponOptions.bitmapCallback = {
                    couponBackgroundFirst?.background = BitmapDrawable(resources, it)
                    couponBackgroundTwo?.background = BitmapDrawable(resources, it)
                }
                couponOptions.load()
                val tvCouponPrice1 = vCoupon.findViewById<FontText>(R.id.tvCouponPrice1)
                val tvCouponLimit1 = vCoupon.findViewById<TextView>(R.id.tvCouponLimit1)
                val tvCouponPrice2 = vCoupon.findViewById<FontText>(R.id.tvCouponPrice2)
                val tvCouponLimit2 = vCoupon.findViewById<TextView>(R.id.tvCouponLimit2)
                tvCouponPrice1?.setPriceWithSizes(22, 32, coupons[0].amount.toString())
                tvCouponLimit1?.text = coupons[0].thresholdDesc
                tvCouponPrice2?.setPriceWithSizes(22, 32, coupons[1].amount.toString())
                tvCouponLimit2?.text = coupons[1].thresholdDesc
            } else if (coupons.size > 2) {
                couponStub.layoutResource = 2131493268
                val vCoupon = couponStub.inflate()
                val couponBackgroundFirst =
                    vCoupon.findViewById<LinearLayout>(R.id.llCoupon1)
                val couponBackgroundSecond =
                    vCoupon.findViewById<LinearLayout>(R.id.llCoupon2)
                val couponBackgroundThird =
                    vCoupon.findViewById<LinearLayout>(R.id.llCoupon3)
                val couponOptions =
                    DuImage.load("https://cdn.example/node-common/deef367c-7b55-cbc4-d162-8d9d1591c99d-450-168.png")
                couponOptions.bitmapCallback = {
                    couponBackgroundFirst?.background = BitmapDrawable(resources, it)
                    couponBackgroundSecond?.background = BitmapDrawable(resources, it)
                    couponBackgroundThird?.background = BitmapDrawable(resources, it)
                }
                couponOptions.load()
                val tvCouponPrice1 = vCoupon.findViewById<FontText>(R.id.tvCouponPrice1)
                val tvCouponLimit1 = vCoupon.findViewById<TextView>(R.id.tvCouponLimit1)
                val tvCouponPrice2 = vCoupon.findViewById<FontText>(R.id.tvCouponPrice2)
                val tvCouponLimit2 = vCoupon.findViewById<TextView>(R.id.tvCouponLimit2)
                val tvCouponPrice3 = vCoupon.findViewById<FontText>(R.id.tvCouponPrice3)
                val tvCouponLimit3 = vCoupon.findViewById<TextView>(R.id.tvCouponLimit3)
                tvCouponPrice1?.setPriceWithSizes(22, 32, coupons[0].amount.toString())
                tvCouponLimit1?.text = coupons[0].thresholdDesc
                tvCouponPrice2?.setPriceWithSizes(22, 32, coupons[1].amount.toString())
                tvCouponLimit2?.text = coupons[1].thresholdDesc
                tvCouponPrice3?.setPriceWithSizes(22, 32, coupons[2].amount.toString())
                tvCouponLimit3?.text = coupons[2].thresholdDesc
            }

            // A share model replaces the benefits panel: the group that holds the share card is
            // shown and the right frame is hidden.
            if (model.shareInfo != null) {
                group.visibility = View.VISIBLE
                rightFrame.hide()
                // Copied into a local so the compiler can treat it as non-null inside the click
                // lambdas.
                val shareInfo = model.shareInfo
                if (shareInfo != null) {
                    val shareImage = secondImageLoader.load(shareInfo.backImg)
                    shareImage.scaleType(DuScaleType.CENTER_CROP)
                    // A 4dp radius is applied to all four corners of the share image.
                    val radius = ScreenUtils.dpToPx(4f).toFloat()
                    shareImage.setCorners(radius, radius, radius, radius)
                    shareImage.bindView()
                    iconsTextView.setDefaultClickListener {
                        RouterHelper.openBrowser(context, shareInfo.rulesLink)
                    }
                    // Prefer the current share link, fall back to the old one
                    val shareLink = shareInfo.shareLink ?: shareInfo.shareLinkOld
                    // Tapping the share image first records a click event and then opens a share
                    // request with the chosen link's title, subtitle and url, aimed at the WEIXIN
                    // target.
                    secondImageLoader.setDefaultClickListener {
                        SensorTracker.track(
                            "trade_page_share_click",
                            "1077",
                            "2873",
                            ArrayMap<String, Any?>(8).apply { put("share_platform_title", "0") }
                        )
                        val shareController = ShareController.create(activity)
                        val shareParams = ShareParams()
                        shareParams.summary = shareLink?.shareTitle
                        shareParams.title = shareLink?.shareSubTitle
                        shareParams.copyText = shareLink?.shareUrl
                        shareController.request = shareParams
                        shareController.share(SHARE_MEDIA.WEIXIN)
                    }
                }
            } else {
                // Without a share model the benefits panel is shown, and its stub is filled
                // according to how many non-null benefits there are.
                group.hide()
                rightFrame.visibility = View.VISIBLE
                val stub = view.findViewById<ViewStub>(R.id.vsBenefits)
                val tvBenefitsTitle = view.findViewById<TextView>(R.id.tvBenefitsTitle)
                tvBenefitsTitle.text = model.content
                // Nulls are removed first; an empty list leaves the stub uninflated, and only the
                // title text is set.
                val moreBenefits = model.moreBenefits?.filterNotNull() ?: emptyList()
                if (moreBenefits.size == 1) {
                    stub.layoutResource = 2131493263
                    // This view shadows the dialog's root parameter, so lookups in this block
                    // search the inflated stub only.
                    val view = stub.inflate()
                    setContent(view.findViewById(R.id.ivBenefitsIcon1), moreBenefits[0])
                    view.findViewById<TextView>(R.id.tvBenefitsTitle1)?.text = moreBenefits[0].title
                    view.findViewById<TextView>(R.id.tvBenefitsContent1)?.text =
                        moreBenefits[0].content
                } else if (moreBenefits.size == 2) {
                    stub.layoutResource = 2131493264
                    val view = stub.inflate()
                    setContent(view.findViewById(R.id.ivBenefitsIcon1), moreBenefits[0])
                    view.findViewById<TextView>(R.id.tvBenefitsTitle1)?.text = moreBenefits[0].title
                    view.findViewById<TextView>(R.id.tvBenefitsContent1)?.text =
                        moreBenefits[0].content
                    setContent(view.findViewById(R.id.ivBenefitsIcon2), moreBenefits[1])
                    view.findViewById<TextView>(R.id.tvBenefitsTitle2)?.text = moreBenefits[1].title
                    view.findViewById<TextView>(R.id.tvBenefitsContent2)?.text =
                        moreBenefits[1].content
                } else if (moreBenefits.size > 2) {
                    // More than two benefits use the three-row layout, and entries after the third
                    // are not shown.
                    stub.layoutResource = 2131493265
                    val view = stub.inflate()
                    setContent(view.findViewById(R.id.ivBenefitsIcon1), moreBenefits[0])
                    view.findViewById<TextView>(R.id.tvBenefitsTitle1)?.text = moreBenefits[0].title
                    view.findViewById<TextView>(R.id.tvBenefitsContent1)?.text =
                        moreBenefits[0].content
                    setContent(view.findViewById(R.id.ivBenefitsIcon2), moreBenefits[1])
                    view.findViewById<TextView>(R.id.tvBenefitsTitle2)?.text = moreBenefits[1].title
                    view.findViewById<TextView>(R.id.tvBenefitsContent2)?.text =
                        moreBenefits[1].content
                    setContent(view.findViewById(R.id.ivBenefitsIcon3), moreBenefits[2])
                    view.findViewById<TextView>(R.id.tvBenefitsTitle3)?.text = moreBenefits[2].title
                    view.findViewById<TextView>(R.id.tvBenefitsContent3)?.text =
                        moreBenefits[2].content
                }
            }



            // Both buttons are looked up from the root view, so they live outside the stubs and
            // exist no matter which layouts were inflated.
            view.findViewById<TextView>(R.id.tvExit).setOnClickListener {
                onExitCallback?.invoke()
            }
            view.findViewById<TextView>(R.id.tvContinue).setOnClickListener {
                onContinueCallback?.invoke()
            }

            // The left frame's background arrives asynchronously and replaces whatever background
            // the layout set.
            val bgOptions = DuImage.load(SellerResourceUrls.SellerImageUrls.applyCouponBottomBg)
            bgOptions.bitmapCallback = {
                binding.leftFrame.background = BitmapDrawable(resources, it)
            }
            // Only this load is given the view's lifecycle owner; the coupon background loads
            // above are started without one.
            bgOptions.lifecycleOwner = viewLifecycleOwner
            bgOptions.load()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs an exposure that carries the rendered headline text, so the value includes the step
        // count and any amount that initView built.
        SensorTracker.track(
            "trade_common_exposure",
            "937",
            "2075",
            ArrayMap<String, Any?>(8).apply { put("block_content_title", binding.fontText.text.toString()) }
        )
        // A second exposure is logged only while the share group is visible, that is when the
        // model carried share info.
        if (binding.group.visibility == View.VISIBLE) {
            SensorTracker.track("trade_common_exposure", "1077", "2873", ArrayMap<String, Any?>(8))
        }
    }
}
