/*
 * Base shared by the seller SKU guide hits, holding the activity's view model and a handled flag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel

abstract class SellerSellerSkuGuideHit(activity: AppCompatActivity): HitProvider {
    /**
     * A Lazy, so subclasses read viewModel.value; hits on one activity share one instance.
     */
    val viewModel = activity.viewModels<SellerSelectSkuViewModel>()
    var handled = false
}
