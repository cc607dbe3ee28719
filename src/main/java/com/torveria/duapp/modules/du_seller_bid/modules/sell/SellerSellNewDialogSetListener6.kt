/*
 * Handles the sell button tap in the sell dialog. It gathers the selected spec and its price info,
 * sends a click tracking event, and then routes by the current channel's bidType. In single-select
 * mode, a spec that cannot be bid shows a blocking dialog instead. A flash sale goes to the
 * consign-protocol check. A cash sale first queries existing bids and continues through
 * SellerSellNewDialogGoSell1. Any other type either enforces an unsigned protocol or opens the
 * spot bid page with benefit-sku data.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.model.seller.showCanNotBidDialog
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.ExistBidCheckCallback
import tracking.SensorParamsBuilder

internal class SellerSellNewDialogSetListener6(
    private val dialog: SellerSellNewDialog
) : () -> Unit {
    override fun invoke() {

        // A missing context, selected item, price info or current channel ends the tap silently,
        // before any tracking is sent.
        val context = dialog.context ?: return
        val buyItem = dialog.viewModel.getSelectedSkuBuyItem() ?: return // 选中的规格
        val sellPriceInfo = buyItem.priceInfo ?: return // 选中规格的出售价格信息
        // Holds the price infos of every selected item for multi-select. Entries may be null, and
        // the skuIdList mapping later drops them.
        val selectedSkuItems = dialog.viewModel.getSelectedSkuBuyItemList()?.map { it.priceInfo }

        // 出售按钮点击埋点
        val channelItem = dialog.currentChannel() ?: return
        val sensorValue = SensorParamsBuilder.build(
            8,
            sellPriceInfo.skuId ?: 0L,
            "sku_id",
            "prior_page_source",
            dialog.viewModel.sellModel?.prior_page_source ?: ""
        ).apply {
            this["button_title"] = ""
            // Missing channel or price-type fields fall back to -1 or empty strings, so the event
            // is still sent.
            this["sell_way_id"] = channelItem.bidType ?: -1
            this["level_1_tab_title"] = channelItem.bidName ?: ""
            this["level_2_tab_title"] = dialog.viewModel.priceType.value?.type ?: ""
            this["tag_title"] = sellPriceInfo.tagTitle
        }

        SensorTracker.track(
            "trade_sell_block_click",
            "381",
            "1726",
            sensorValue
        )

        // 单选且当前规格不能出价时弹窗提示
        if (!dialog.viewModel.isMultiSelect() && sellPriceInfo.canShowBidDialog()) {
            sellPriceInfo.showCanNotBidDialog(
                context,
                sellPriceInfo.canNotBidTitle ?: "",
                sellPriceInfo.canNotBidContext ?: ""
            )
            return
        }

        when (channelItem.bidType) {
            SellType.SELL_FLASH_SALE.value -> {
                dialog.checkConsignProtocol()
            }

            SellType.SELL_CASH.value -> {
                val activity = dialog.activity ?: return

                // 先查询该规格是否已有出价，再进入出售流程
                SellerBidFacade.queryExistedBidInfo(
                    skuId = sellPriceInfo.skuId,
                    callback = ExistBidCheckCallback(
                        activity,
                        SellerSellNewDialogGoSell1(channelItem, sellPriceInfo, dialog, activity)
                    ).withoutToast()
                )
            }

            else -> {
                val activity = dialog.activity ?: return

                var skuList: ArrayList<String>? = null
                // type starts at 0, not null. Without a matching benefit model, the bid page
                // therefore receives benefitType 0, while skuList and activityId stay null.
                var type: Int? = 0
                var activityId: String? = null

                // Benefit data applies only when the selected benefit model's bidType equals the
                // channel's. If both are null, the branch still runs and sets type to null.
                if (channelItem.bidType == dialog.viewModel.selectedBenefitSkuModel?.bidType) {
                    skuList =
                        dialog.viewModel.selectedBenefitSkuModel?.allSkuList?.mapNotNull { it.skuId?.toString() }
                            ?.let { ArrayList(it) }
                    type = dialog.viewModel.selectedBenefitSkuModel?.benefitType
                    activityId = dialog.viewModel.selectedBenefitSkuModel?.activityId
                }

                // A channel with protocolInfo needs a signed protocol. An unchecked box shows the
                // protocol tip toast. A checked box signs through bidSignProtocol, and its
                // SellConfirmCallback carries the same bid arguments. A signed or protocol-free
                // channel opens the bid page directly.
                if (channelItem.protocolInfo != null && !dialog.protocolSigned) {
                    if (dialog.binding?.protocolCheckBox?.isChecked != true) {
                        ToastUtils.showToast(channelItem.protocolInfo?.protocolTip)
                    } else {
                        SellerBidFacade.bidSignProtocol(
                            SellConfirmCallback(
                                activity,
                                dialog,
                                channelItem,
                                sellPriceInfo, selectedSkuItems, skuList, type, activityId
                            )
                        )
                    }
                } else {
                    // A null bidType, skuId or saleType falls back to 0. skuIdList carries every
                    // selected item's skuId as strings, skipping nulls.
                    MallRouteNavigator.openSpotBidPage(
                        context = activity,
                        biddingType = channelItem.bidType ?: 0,
                        price = sellPriceInfo.price,
                        skuId = sellPriceInfo.skuId ?: 0,
                        sellerBiddingNo = null,
                        buyerBiddingNo = sellPriceInfo.buyerBiddingNo,
                        saleInventoryNo = null,
                        billNo = null,
                        enterType = 1,
                        sourceName = dialog.viewModel.sellModel?.source ?: "",
                        billNoList = null,
                        businessType = 1,
                        tipsList = dialog.bidGuideInfos,
                        activityId = activityId,
                        saleType = channelItem.saleType ?: 0,
                        skuIdList = selectedSkuItems?.mapNotNull { it?.skuId?.toString() }
                            ?.let { ArrayList(it) },
                        benefitSkuIdList = skuList,
                        benefitType = type
                    )
                }

                // This runs after either protocol branch, including the toast-only one, and
                // refreshes the all-selected layout only while it is selected.
                if (dialog.binding?.layoutAllSelectedSku?.isSelected == true) {
                    dialog.binding?.layoutAllSelectedSku?.refresh()
                }
            }
        }

    }
}
