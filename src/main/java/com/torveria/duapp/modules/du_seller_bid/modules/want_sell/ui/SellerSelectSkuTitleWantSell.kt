/*
 * Handles a tap on the want_sell button in the SKU selection page's title bar. The tap is always
 * logged first, and then the code branches on info.collectGoodsStyle. When the flag is false, a
 * tip dialog is built directly from the CollectGoodsTipsInfo passed in. When it is true,
 * addAttention is called and the same kind of dialog is built from the tips in the response. In
 * both dialogs the negative button only logs its text, while the positive button logs its text and
 * opens jumpUrl in the browser. Only the request branch writes the returned tips to
 * collectGoodsTipsLiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import androidx.lifecycle.lifecycleScope
import tracking.SensorParamsBuilder
import com.torveria.duapp.modules.du_mall_common.api.onSuccess
import com.torveria.duapp.modules.du_mall_common.api.withProgressDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.model.CollectGoodsTipsInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.AddAttentionModel
import app.router.RouterHelper
import kotlinx.coroutines.flow.launchIn

/**
 * 我想卖-SKU列表页-顶部title的want_sell按钮
 */
private class SellerSelectSkuTitleWantSell(
    private val activity: SellerSelectSkuActivity,
    private val info: CollectGoodsTipsInfo
) : Function0<Unit> {
    /**
     * The tap is logged before the branch, so it is recorded even if the request later fails or no
     * dialog appears. A null button text is sent as an empty string.
     */
    override fun invoke() {
        SensorTracker.track(
            "trade_common_click",
            "625",
            "1658",
            SensorParamsBuilder.build(
                8,
                activity.spuId,
                "spu_id",
                "button_title",
                info.collectGoodsButton ?: ""
            )
        )
        // No request is made in this branch. Every dialog text comes from info as passed in. Null
        // titles, tips or button texts go to the dialog unchanged, and a null jumpUrl makes the
        // positive click open the browser with an empty string.
        if (!info.collectGoodsStyle) {
            MallDialogFactory.createDialogWithTag(
                activity,
                MallDialogBasicModel(
                    title = info.collectGoodsTitle,
                    content = info.collectGoodsTip,
                    negativeContent = info.cancelButton,
                    negativeCallback = {
                        SensorTracker.track(
                            "trade_common_click",
                            "625",
                            "1",
                            SensorParamsBuilder.build(
                                8,
                                activity.spuId,
                                "spu_id",
                                "button_title",
                                info.cancelButton ?: ""
                            )
                        )
                    },
                    positiveContent = info.lookButton,
                    positiveCallback = { _, _ ->
                        SensorTracker.track(
                            "trade_common_click",
                            "625",
                            "1",
                            SensorParamsBuilder.build(
                                8,
                                activity.spuId,
                                "spu_id",
                                "button_title",
                                info.lookButton ?: ""
                            )
                        )
                        RouterHelper.openBrowser(activity, info.jumpUrl ?: "")
                    }
                ),
            )
        } else {
            // The request is keyed by viewModel.spuId, while every tracking event uses
            // activity.spuId. A progress dialog shows while it runs; an empty success shows nothing. The flow is tied to
            // lifecycleScope, so it is cancelled when the activity is destroyed.
            SellerBidFacade.addAttention(activity.viewModel.spuId, "saletable_sku_selected")
                .withProgressDialog(activity, true)
                .onSuccess<AddAttentionModel> { result ->
                    val model = result ?: return@onSuccess
                    // Every text is read through the nullable collectGoodsTipsInfo. A response
                    // without tips therefore still shows a dialog, but with null texts, and a
                    // positive click then opens the browser with an empty URL. The buttons log the
                    // response's texts, not those of the info passed to this class.
                    MallDialogFactory.createDialogWithTag(
                        activity,
                        MallDialogBasicModel(
                            title = model.collectGoodsTipsInfo?.collectGoodsTitle,
                            content = model.collectGoodsTipsInfo?.collectGoodsTip,
                            negativeContent = model.collectGoodsTipsInfo?.cancelButton,
                            negativeCallback = {
                                SensorTracker.track(
                                    "trade_common_click",
                                    "625",
                                    "1",
                                    SensorParamsBuilder.build(
                                        8,
                                        activity.spuId,
                                        "spu_id",
                                        "button_title",
                                        model.collectGoodsTipsInfo?.cancelButton ?: ""
                                    )
                                )
                            },
                            positiveContent = model.collectGoodsTipsInfo?.lookButton,
                            positiveCallback = { _, _ ->
                                SensorTracker.track(
                                    "trade_common_click",
                                    "625",
                                    "1",
                                    SensorParamsBuilder.build(
                                        8,
                                        activity.spuId,
                                        "spu_id",
                                        "button_title",
                                        model.collectGoodsTipsInfo?.lookButton ?: ""
                                    )
                                )
                                RouterHelper.openBrowser(
                                    activity,
                                    model.collectGoodsTipsInfo?.jumpUrl ?: ""
                                )
                            }
                        ),
                    )
                    // The tips are published only after the dialog is created and only for a
                    // non-null result. The new value replaces the previous one, even when the
                    // response's collectGoodsTipsInfo is null, so observers can receive null.
                    activity.viewModel.collectGoodsTipsLiveData.value = model.collectGoodsTipsInfo
                }.launchIn(activity.lifecycleScope)
        }
    }
}
