/*
 * Hosts a low-price page for a seller, shown either floating or full screen, with its state held
 * in AskLowPriceVM. initData sets the floating flag on the view model, shows a loading placeholder
 * and starts the fetch. initView registers observers: page status switches the placeholder, the
 * loaded model fills the title and confirm button, and switch and input state decide whether
 * confirm is enabled. Confirm tracks a click, then either submits through the view model or opens
 * a related bid page, and the submit result shows a dialog or a toast. A successful result posts
 * LowPriceSubmitEvent and closes the page.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding

import events.EventDispatcher

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingHelper
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityAskLowPriceV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.helper.LowPriceFloatingBarContainer
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.viewmodel.AskLowPriceVM
import app.display.ScreenUtils
import lowprice.FloatingPageCloseEvent
import lowprice.LowPriceSubmitEvent

@Route(path = "/seller/AskLowPricePage")
class AskLowPriceActivityV2 : BaseLeftBackFloatingActivity() {

    companion object {
        const val initialCode: Int = 0
    }

    lateinit var binding: ActivityAskLowPriceV2Binding
    /**
     * Each use below goes through value, which creates the view model on first read from this
     * activity's store and default factory and then returns that same instance.
     */
    val viewModel =
        ViewModelLazy(
            AskLowPriceVM::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )

    /**
     * Lets the model observer report only the first model emission as a page view; later page
     * views come from onResume.
     */
    var needsPageView = true

    /**
     * Built on first use, with a bar container sized from 710 dp converted to pixels;
     * floatingHelper delegates to this lazy.
     */
    val floatingHelperLazy =
        lazy {
            FloatingHelper.createHelper(
                this,
                {
                    LowPriceFloatingBarContainer(this, ScreenUtils.dpToPx(710))
                }
            )
        }

    override val floatingHelper: FloatingHelper<*> by floatingHelperLazy

    override fun onResume() {
        super.onResume()
        // On the first resume no model exists yet, so nothing is reported here; that first page
        // view is sent from the model observer instead.
        if (viewModel.value.modelLiveData.value != null) {
            reportPageView()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // translucent picks the chrome: full screen shows the toolbar, floating shows the header
        // with its close icon, and only one of the two is visible.
        binding.toolbar.visibility = if (!floatingHelper.translucent) View.VISIBLE else View.GONE
        binding.clFloatHeader.visibility = if (floatingHelper.translucent) View.VISIBLE else View.GONE
        binding.iconClose.setDefaultClickListener {
            finish()
        }
        // true hides the mask and enables confirm only for a positive input price, with null
        // counting as 0, so an empty input keeps confirm disabled. false shows the mask and always
        // enables confirm.
        viewModel.value.switchStatus.observe(
            this,
            { isMaxBottom ->
                binding.maskView.visibility =
                    if (isMaxBottom) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.confirm.isEnabled =
                    if (isMaxBottom) {
                        (viewModel.value.inputLowPriceLiveData.value ?: 0L) > 0
                    } else {
                        true
                    }
            }
        )

        // Repeats the enablement rule so that a change to either the switch or the price updates
        // confirm; a null switch value falls through to the price check, the same as true.
        viewModel.value.inputLowPriceLiveData.observe(
            this,
            {
                binding.confirm.isEnabled =
                    if (viewModel.value.switchStatus.value == false) {
                        true
                    } else {
                        (viewModel.value.inputLowPriceLiveData.value ?: 0L) > 0
                    }
            }
        )

        // The pair's second value picks the state: 1 shows content, and 2 shows a network error
        // only when first is true. Its retry refetches with the current price and returns true;
        // any other combination leaves the placeholder as it is.
        viewModel.value.pageStatus.observe(
            this,
            { isLoading ->
                when (isLoading.second) {
                    1 -> {
                        binding.placeHolder.showTargetView()
                    }
                    2 -> {
                        if (isLoading.first) {
                            binding.placeHolder.showNetworkError {
                                viewModel.value.fetchData(viewModel.value.getPrice())
                                true
                            }
                        }
                    }
                }
            }
        )

        viewModel.value.modelLiveData.observe(
            this,
            { model ->
                binding.toolbar.setTitle(model?.title)
                binding.tvFloatTitle.text = model?.title
                binding.flBottom.visibility =
                    if (model?.buttonInfo != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.confirm.text = model?.buttonInfo?.buttonContent
                // The listener is set again on each model emission, so it always reads the latest
                // model.
                binding.confirm.setDefaultClickListener {
                    val itemParams = ArrayMap<String, Any?>(8)
                    // A missing input is tracked as 0. A firstBottomPrice that is not above 0 is
                    // sent as an empty string, and status is 0 only when it equals 0.
                    itemParams["block_content_title"] = viewModel.value.inputLowPriceLiveData.value ?: 0L
                    itemParams["bid_minimum_price"] =
                        if (viewModel.value.firstBottomPrice > 0L) {
                            viewModel.value.firstBottomPrice
                        } else {
                            ""
                        }
                    itemParams["button_title"] = binding.confirm.text.toSafeString()
                    itemParams["status"] = if (viewModel.value.firstBottomPrice == 0L) 0 else 1
                    itemParams["page_content_id"] = viewModel.value.getSellerBiddingNo()
                    itemParams["page_type"] = 1
                    SensorTracker.track("trade_product_bid_click", "1999", "265", itemParams)
                    val buttonInfo = model?.buttonInfo
                    // Submits only for buttonType 0 with both model and buttonInfo present; any
                    // other case opens the related bid page, passing zero defaults for missing
                    // fields.
                    if (model != null && buttonInfo != null && buttonInfo.buttonType == 0) {
                        viewModel.value.submit(this)
                    } else {
                        MallRouteNavigator.openRelatedSpotBid(
                            this,
                            model?.saleType ?: 0,
                            model?.skuId ?: 0L,
                            model?.maxWantBuyPrice ?: 0L,
                            model?.buyerBiddingNo,
                            viewModel.value.getSellerBiddingNo()
                        )
                        // Only the floating page posts FloatingPageCloseEvent and closes itself;
                        // the full-screen page stays open beneath the opened page.
                        if (floatingHelper.translucent) {
                            EventDispatcher.getDefault().post(FloatingPageCloseEvent())
                            finish()
                        }
                    }
                }
                if (needsPageView) {
                    reportPageView()
                    needsPageView = false
                }
            }
        )

        viewModel.value.submitResultLiveData.observe(
            this,
            { model ->
                if (model != null) {
                    // The alert path shows a dialog whose confirm submits again with the second
                    // argument true; this path shows no toast and does not close the page.
                    if (model.toastInfo?.needAlert() == true) {
                        MallDialogFactory.createDialogWithTag(
                            this,
                            MallDialogBasicModel(
                                title = model.toastInfo.title,
                                content = model.toastInfo.content,
                                negativeContent = model.toastInfo.cancelButton,
                                positiveContent = model.toastInfo.confirmButton,
                                positiveCallback = { _, _ ->
                                    viewModel.value.submit(this, true)
                                }
                            )
                        )
                    } else {
                        // The server's message is used when present; otherwise a fixed text is
                        // chosen by ifPassed.
                        val message =
                            model.message ?: if (model.ifPassed) {
                                "提交成功"
                            } else {
                                "提交失败"
                            }
                        ToastUtils.showToast(message)
                        // A failed result only shows the toast and keeps the page open. A passed
                        // one posts the event with the submitted price, or 0 when the switch is
                        // false, and a null input counts as 0.
                        if (model.ifPassed) {
                            // A closed switch submits no price
                            EventDispatcher.getDefault().post(
                                LowPriceSubmitEvent(
                                    if (viewModel.value.switchStatus.value ==
                                        false
                                    ) {
                                        0L
                                    } else {
                                        viewModel.value.inputLowPriceLiveData.value ?: 0L
                                    }
                                )
                            )
                            finish()
                        }
                    }
                }
            }
        )
    }

    override fun initData() {
        // The floating flag is set on the view model before the first fetch is started.
        viewModel.value.isFloating = floatingHelper.translucent
        binding.placeHolder.showLoading(null)
        viewModel.value.fetchData(viewModel.value.getPrice())
    }

    fun reportPageView() {
        // Carries the same price, status and id fields as the confirm click tracking, without the
        // input price and button title.
        val params = ArrayMap<String, Any?>(8)
        params["bid_minimum_price"] =
            if (viewModel.value.firstBottomPrice > 0L) {
                viewModel.value.firstBottomPrice
            } else {
                ""
            }
        params["status"] = if (viewModel.value.firstBottomPrice == 0L) 0 else 1
        params["page_content_id"] = viewModel.value.getSellerBiddingNo()
        params["page_type"] = 1
        SensorTracker.track("trade_product_bid_detail_pageview", "1999", "", params)
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is always passed as false, whatever the caller gives. binding is lateinit,
        // so reading it before this assignment throws.
        binding = ActivityAskLowPriceV2Binding.inflate(layoutInflater, viewGroup, false)
        return binding
    }
}
