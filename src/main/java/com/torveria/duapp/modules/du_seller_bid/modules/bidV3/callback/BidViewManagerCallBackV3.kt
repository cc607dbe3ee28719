/*
 * Builds the seller bid page's view tree and keeps it in step with the page's view model. initView
 * clears the content area and adds, in fixed order, a product view, delivery tips, a white
 * bid-form card and a retained-sell form whose children all start hidden. The card's price-guide
 * slot, input view and fee views are kept in fields so later observers can reach them. Observers
 * on the view model then swap the price guide, toggle normal and retain modes, restyle visible
 * after-sales rows, slide the retained form in and post guide or keyboard tasks with delays.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback

import app.router.ServiceLocator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_common.extension.addChild
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.libs.videoplayer.MultiTaskRunnable
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySellerBidV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidAfterSalesViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidAutoFollowPriceViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidBottomRuleViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidBuyerAgingViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidDefectMfsViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidDeliverTipsViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidFeeDetailListViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidGoodsFlowViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidIncomeFeeViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidInputPriceViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidMatchGuideViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidMatchPriceGuideView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidPriceGuideViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidPriceGuideViewV4
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidProductViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidProtocolControlViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidReturnKeepSellViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidWriteOffView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.TransferPreSellWayView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.VirtualPreSellInfoView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.match.MatchBidInputPriceViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import app.display.ScreenUtils

/**
 * The view fields stay null until initView builds the matching views, and every later use goes
 * through a safe call.
 */
class BidViewManagerCallBackV3(val activity: SellerBidActivityV3) : ActivityViewCallback(activity) {
    val binding: ActivitySellerBidV3Binding = activity.binding
    /**
     * activity.viewModels scopes the view model to the activity, so this callback and the activity
     * share one SellerBidVMV3 instance.
     */
    val viewModel by activity.viewModels<SellerBidVMV3>()
    /**
     * Holds either MatchBidInputPriceViewV3 or BidInputPriceViewV3, depending on isInstantCash,
     * behind the common BaseBidViewV3 type.
     */
    @JvmField var inputPriceView: BaseBidViewV3? = null
    @JvmField var feeDetailListView: BidFeeDetailListViewV3? = null
    @JvmField var incomeFeeView: BidIncomeFeeViewV3? = null
    /**
     * The only container scanned for StyleTarget children when a bid model arrives.
     */
    var afterSalesContainer: ShapeLinearLayout? = null
    /**
     * Assigned only outside instant-cash mode, so the guide swap in the bid model observer does
     * nothing in instant-cash mode.
     */
    var priceGuideContainer: FrameLayout? = null
    var preSellContainer: LinearLayout? = null
    var bidFormContainer: ShapeLinearLayout? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageContainer.setBackgroundColor(Color.parseColor("#f5f5f9"))
        val params = binding.toolbarTitle.layoutParams as Toolbar.LayoutParams
        params.gravity = Gravity.CENTER
        binding.toolbarTitle.layoutParams = params
        // The observer is registered before the views below exist, and its safe calls skip any
        // container that is still null when it fires.
        viewModel.bidModelLiveData.observe(this) { bidModel ->
            activity.runDelayed(50L) {
                val list = ArrayList<StyleTarget>()
                afterSalesContainer?.let { container ->
                    for (index in 0 until container.childCount) {
                        val child = container.getChildAt(index)
                        // GONE or INVISIBLE rows and any child that is not a StyleTarget are
                        // skipped. The list keeps child order, and it is empty when the container
                        // is null.
                        if (child.visibility == View.VISIBLE && child is StyleTarget) {
                            list.add(child)
                        }
                    }
                }
                StyleTarget.StyleHelper.applyStyles(list)
            }
            // The == true comparison treats a null DTO or a null flag as false, so the V3 guide is
            // the default.
            if (bidModel.bidSellerBasicDTO?.newGuideDisplayFlag == true) {
                // removeAllViews comes first so that each new model replaces the guide instead of
                // stacking another one in the slot.
                priceGuideContainer?.apply { removeAllViews(); addChild(BidPriceGuideViewV4(activity), true) }
            } else {
                priceGuideContainer?.apply { removeAllViews(); addChild(BidPriceGuideViewV3(activity), true) }
            }
            // The card gets 16 dp of bottom padding only when toImmediateSellGuide is null. For
            // example, a model that carries the guide gets a bottom padding of 0.
            bidFormContainer?.setPadding(0, 0, 0, if (bidModel.buyerBasicDTO?.toImmediateSellGuide == null) ScreenUtils.dpToPx(16f) else 0)
            // Any of these three exact source strings selects retain mode, and every other value,
            // null included, selects normal mode.
            val isRetainMode = bidModel.sourceType == "ENTRY_PRE_SELL" || bidModel.sourceType == "RETURN_KEEP_SELL" || bidModel.sourceType == "C2B_RECYCLE"
            if (isRetainMode){
                binding.normalModeView.hide()
                binding.retainModeView.visibility = View.VISIBLE

            }else{
                binding.normalModeView.visibility = View.VISIBLE
                binding.retainModeView.hide()
            }
        }

        // Clearing first means the content is rebuilt from scratch rather than appended to what is
        // already there.
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addChild(BidProductViewV3(activity), true)
        binding.contentLayout.addChild(BidDeliverTipsViewV3(activity), true)
        // The bid form is a vertical card with 2 dp corners and a white background, and
        // bidFormContainer keeps it for the padding update.
        val bidForm = ShapeLinearLayout(activity)
        bidFormContainer = bidForm
        val shapeViewHelper = bidForm.shapeViewHelper
        shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
        shapeViewHelper.setNormalBackgroundColor(Color.WHITE)
        shapeViewHelper.applyBackground()
        bidForm.orientation = LinearLayout.VERTICAL
        // Instant-cash mode gets a fixed match guide, while other modes get an empty FrameLayout
        // that the bid model observer fills.
        if (viewModel.isInstantCash()) {
            bidForm.addChild(BidMatchPriceGuideView(activity), true)
        } else {
            bidForm.addChild(FrameLayout(activity).also { priceGuideContainer = it }, true)
        }
        if (viewModel.isInstantCash()) {
            bidForm.addChildView(
                MatchBidInputPriceViewV3(activity).also { inputPriceView = it },
                true,
                bottomMargin = ScreenUtils.dpToPx(6f)
            )
        } else {
            bidForm.addChildView(
                BidInputPriceViewV3(activity).also { inputPriceView = it },
                true,
                bottomMargin = ScreenUtils.dpToPx(6f)
            )
        }


        // The input view and the auto-follow view get 6 dp and 10 dp gaps below them. The income
        // and match-guide views get 8 dp each.
        bidForm.addChildView(BidAutoFollowPriceViewV3(activity), true, bottomMargin = ScreenUtils.dpToPx(10f))
        // The fee list starts GONE and is kept in feeDetailListView so other code can show it.
        bidForm.addChild(BidFeeDetailListViewV3(activity).also {
            it.visibility = View.GONE
            feeDetailListView = it
        }, true)
        bidForm.addChildView(BidIncomeFeeViewV3(activity).also { incomeFeeView = it }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        bidForm.addChildView(BidMatchGuideViewV3(activity), true, bottomMargin = ScreenUtils.dpToPx(8f))
        binding.contentLayout.addChildView(bidForm, true, bottomMargin = ScreenUtils.dpToPx(8f))
        // Every child of this form starts GONE, and preSellContainer keeps it as the target of the
        // slide-in animation.
        val retainedPriceForm = LinearLayout(activity).also { preSellContainer = it }
        retainedPriceForm.orientation = LinearLayout.VERTICAL
        retainedPriceForm.addChildView(VirtualPreSellInfoView(activity).apply { visibility = View.GONE }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        retainedPriceForm.addChildView(TransferPreSellWayView(activity).apply { visibility = View.GONE }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        retainedPriceForm.addChildView(BidWriteOffView(activity).apply { visibility = View.GONE }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        retainedPriceForm.addChildView(BidBuyerAgingViewV3(activity).apply { visibility = View.GONE }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        // After-sales, protocol, defect, goods-flow and return-keep-sell rows share one rounded
        // white card. Their order here is the order the style list receives them in.
        retainedPriceForm.addChildView(ShapeLinearLayout(activity).also {
            afterSalesContainer = it
            val afterSalesShapeHelper = it.shapeViewHelper
            afterSalesShapeHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            afterSalesShapeHelper.setNormalBackgroundColor(Color.WHITE)
            afterSalesShapeHelper.applyBackground()
            it.orientation = LinearLayout.VERTICAL
            it.addChild(BidAfterSalesViewV3(activity).apply { visibility = View.GONE }, true)
            it.addChild(BidProtocolControlViewV3(activity).apply { visibility = View.GONE }, true)
            it.addChild(BidDefectMfsViewV3(activity).apply { visibility = View.GONE }, true)
            it.addChild(BidGoodsFlowViewV3(activity).apply { visibility = View.GONE }, true)
            it.addChild(BidReturnKeepSellViewV3(activity).apply { visibility = View.GONE }, true)
        }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        retainedPriceForm.addChildView(BidBottomRuleViewV3(activity).apply { visibility = View.GONE }, true, bottomMargin = ScreenUtils.dpToPx(8f))
        binding.contentLayout.addChild(retainedPriceForm, true)
        // Each showDialogEvent opens the amount keyboard 1000 ms later. If no input view was
        // built, the safe call makes this a no-op.
        viewModel.showDialogEvent.observe(this) {
            ViewTouchUtils.postDelayedSafely(binding.contentLayout, Runnable { inputPriceView?.showAmountInputSoftKeyboard() }, 1000L)
        }
        // 撮合引导动画，播放后记录已展示标记
        viewModel.jumpEvent.observe(this) {
            // The form slides from 55 dp above its place to 0 over 300 ms with an accelerating
            // curve. The storage key includes the account's userId, so the flag is kept per user.
            activity.runDelayed(50L) {
                AnimatorSet().apply {
                    val transY = ObjectAnimator.ofFloat(
                        preSellContainer,
                        "translationY",
                        -ScreenUtils.dpToPx(55f).toFloat(),
                        0f
                    )
                    transY.duration = 300L
                    playTogether(
                        transY
                    )
                    interpolator= AccelerateInterpolator()
                }.start()
                MmkvUtils.put(
                    true,
                    "bid_match_guide_anim_key:${ServiceLocator.getAccountService().userId}",
                    null)
            }
        }
        viewModel.toastEvent.observe(this) {
            // Every toastEvent posts a new BidGuideRunnable, with this callback passed in, on
            // contentLayout after 500 ms.
            ViewTouchUtils.postDelayedSafely(binding.contentLayout, BidGuideRunnable(this), 500L)
        }
        // The new-user guide (NewUserGuideChecker) steps through the price input and the fees the same way.
        viewModel.guideEvent.observe(this) {
            // Each guideEvent posts a MultiTaskRunnable built from this callback and the argument
            // 1, again with a 500 ms delay on contentLayout.
            ViewTouchUtils.postDelayedSafely(binding.contentLayout, MultiTaskRunnable(this, 1), 500L)
        }
    }

}
