/*
 * Handles a successful pre-confirm request by marking the dialog as pre-confirmed and opening the
 * spot bid page with the chosen sku's data. The three Ref holders are read only inside onSuccess,
 * so the page receives whatever the owner stored in them by then, not their values at
 * construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.BidPreConfirmModel
import kotlin.jvm.internal.Ref

class SellConfirmCallback(
    val activity: FragmentActivity,
    val dialog: SellerSellNewDialog,
    val bidChannel: BidChannel?,
    val sku: Sku,
    val skuList: ArrayList<Sku?>?,
    val extraTags: Ref.ObjectRef<ArrayList<String>>,
    val extraType: Ref.ObjectRef<Int?>,
    val extraText: Ref.ObjectRef<String?>
) : ProgressDialogCallback<BidPreConfirmModel>(activity, false) {
    override fun onSuccess(data: BidPreConfirmModel?) {
        // The flag is set before navigation, so the dialog already reads as pre-confirmed when the
        // page opens.
        dialog.isPreConfirmed = true
        MallRouteNavigator.openSpotBidPage(
            context = activity,
            biddingType = bidChannel?.bidType ?: 0,
            price = sku.price,
            skuId = sku.skuId ?: 0L,
            sellerBiddingNo = null,
            buyerBiddingNo = sku.buyerBiddingNo,
            saleInventoryNo = null,
            billNo = null,
            enterType = 1,
            sourceName = dialog.getSellViewModel().sellNewModel?.source ?: "",
            billNoList = null,
            businessType = 1,
            tipsList = dialog.bidGuideList,
            activityType = null,
            activityId = extraText.element,
            activitySource = 0,
            saleType = bidChannel?.saleType ?: 0,
            skuIdList = skuList?.mapNotNull { dataModel -> dataModel?.skuId?.toString() }
                ?.let { list ->
                    ArrayList(list)
                },
            benefitSkuIdList = extraTags.element,
            benefitType = extraType.element
        )
    }
}
