/*
 * Starts the seller flow for a chosen SKU, taking one of three paths by its bid type: a
 * consign-protocol check for flash sale, an existing-bid query for cash, or opening the spot-bid
 * page directly for all others. The class observes its activity's lifecycle from construction so
 * that onCreate registers the result launcher. Because registerForActivityResult refuses
 * registration once the activity is started, an instance has to be built before then. Any activity
 * result fires completeListener.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade

class SellerSelectSkuLauncher(
    @JvmField val activity: ComponentActivity,
    @JvmField val sellerId: Long,
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate; reading it before that throws.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    init {
        activity.lifecycle.addObserver(this)
    }

    fun launchSellFlow(
        sku: Sku,
        guideInfoModels: List<BidGuideInfoModel>?,
        jumpHitType: Int,
        activityType: String?,
        activityId: String?,
        groupType: Int,
    ) {
        val bidType = sku.bidType ?: 0
        val bidPrice = sku.price
        val skuId = sku.skuId ?: 0L
        val buyerBiddingNo = sku.buyerBiddingNo
        // A jumpHitType of 0 becomes 2; any other value, such as 5, is kept.
        val fromSource = jumpHitType.takeIf { it != 0 } ?: 2
        val toWantBuySaleType = sku.toWantBuySaleType
        if (bidType == SellType.SELL_FLASH_SALE.value) {
            SellerBidFacade.checkConsignProtocol(ConsignProtocolCallback(this, skuId, activity) as com.torveria.duapp.common.helper.net.facade.ToastErrorCallback<com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ConsignProtocolModel>)
        } else if (bidType == SellType.SELL_CASH.value) {
            SellerBidFacade.queryExistedBidInfo(
                skuId,
                ExistBidCheckCallback(activity) { saleType, sellerBiddingNo, model ->
                    val finalSaleType = saleType ?: toWantBuySaleType
                    // A missing SKU price is sent as 0.
                    val price = bidPrice ?: 0L
                    MallRouteNavigator.openRelatedSpotBid(
                        activity,
                        finalSaleType,
                        skuId,
                        price,
                        buyerBiddingNo,
                        sellerBiddingNo,
                        fromSource,
                        model
                    )
                }.withoutToast()
            )
        } else {
            // The guide list is passed as an ArrayList, reused if it already is one and otherwise
            // copied, and stays null when null.
            MallRouteNavigator.openSpotBidPage(
                activity, bidType,
                bidPrice,
                skuId,
                null,
                buyerBiddingNo,
                null,
                null,
                1,
                "",
                null,
                fromSource,
                (guideInfoModels as? ArrayList<BidGuideInfoModel>) ?: guideInfoModels?.let { ArrayList(it) },
                activityType,
                activityId,
                groupType,
                0,
                null,
                null,
                null
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registers for any result, ignoring its code and data, and forwards it to
        // completeListener.
        resultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            completeListener?.invoke()
        }
    }

    /**
     * Optional; when null, results are dropped.
     */
    var completeListener: (() -> Unit)? = null
}
