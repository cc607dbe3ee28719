package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.router.DepositNavigator
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.BidPreConfirmModel
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read only on success, so values written into them after the request starts
 * are still passed.
 */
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
        // Marked before navigating, and only on a successful pre-confirm.
        dialog.isPreConfirmed = true
        // Null channel fields default to 0, a null sku id to 0L, a missing source to an empty
        // string. Null skus or ids are dropped from the deposit id list.
        DepositNavigator.openSpotBidPage(
            context = activity,
            sourceType = bidChannel?.bidType ?: 0,
            spuId = sku.price,
            skuId = sku.skuId ?: 0L,
            seriesId = null,
            contractNo = sku.buyerBiddingNo,
            recommendId = null,
            productSource = null,
            isNewBid = 1,
            source = dialog.getSellViewModel().sellNewModel?.source ?: "",
            enterSource = null,
            isFromSell = 1,
            sellAg = dialog.bidGuideList,
            title = null,
            sellRecommendName = extraText.element,
            busType = 0,
            shelfPriceType = bidChannel?.saleType ?: 0,
            depositSkuIds = skuList?.mapNotNull { dataModel -> dataModel?.skuId?.toString() }
                ?.let { list ->
                    ArrayList(list)
                },
            sellStabilityTag = extraTags.element,
            activityType = extraType.element
        )
    }
}
