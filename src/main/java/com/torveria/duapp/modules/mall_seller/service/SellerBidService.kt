/*
 * Provides, under a router path, a check of whether the seller may bid on a spu. It calls
 * SellerFacade.sellerValid with the spu id, 1 and a BiddingValidCallback built around an
 * RNSellerValidHelper, and that helper's confirm or cancel reaches the caller as true or false
 * through ValidStateAdapter.
 */
package com.torveria.duapp.modules.mall_seller.service

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerBidService
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.BiddingValidCallback
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.RNSellerValidHelper
import initializer.ModuleInitializer

@Route(path = "/mall_seller/seller_bid_service")
class SellerBidService : IMallSellerBidService {
    override fun checkSellerBid(activity: AppCompatActivity, spuId: Long, function: (Boolean) -> Unit) {
        val helper = RNSellerValidHelper(activity)
        helper.callback = ValidStateAdapter(function)
        val callback = BiddingValidCallback(spuId, helper, activity)
        SellerFacade.sellerValid(spuId, 1, callback)
    }

    /**
     * Maps onConfirm to true and onCancel to false. In this code, these two overrides are the only
     * places that call the caller's function.
     */
    class ValidStateAdapter(val onResult: (Boolean) -> Unit) : RNSellerValidHelper.RNSellerValidCallback {
        override fun onConfirm() {
            onResult(true)
        }

        override fun onCancel() {
            onResult(false)
        }
    }

    override fun init(context: Context?) {
        ModuleInitializer.init(this, context)
    }
}
