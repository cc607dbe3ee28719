package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker

/**
 * The seller-tips step of the submit chain (between the delivery-time checks and the flow
 * activity checks). The bid model carries no seller-tips popup for it to show, so the step lets
 * the submit go on.
 */
class SellerTipsChecker(activity: AppCompatActivity) : BaseBidChecker(activity) {

    override fun getHitType(): HitType = HitType.CANCEL
}
