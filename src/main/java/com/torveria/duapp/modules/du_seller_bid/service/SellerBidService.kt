/*
 * Routed service that opens seller bidding for a product by running the consign-protocol check
 * with a DepositIntroduceCallback built from the context and spuId. Module setup in init is passed
 * to ModuleInitializer.
 */
package com.torveria.duapp.modules.du_seller_bid.service

import android.content.Context
import app.deposit2.DepositIntroduceCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.router.service.ISellerBidService
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import initializer.ModuleInitializer

@Route(path = "/mall_seller/mall_seller_bid_service")
class SellerBidService : ISellerBidService {

    override fun openSellerBid(context: Context, spuId: Long) {
        // The cast throws ClassCastException at runtime unless DepositIntroduceCallback is a
        // ToastErrorCallback of ConsignProtocolModel.
        SellerBidFacade.checkConsignProtocol(
            DepositIntroduceCallback(
                context,
                spuId,
            ) as com.torveria.duapp.common.helper.net.facade.ToastErrorCallback<com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ConsignProtocolModel>
        )
    }

    override fun init(context: Context) {
        ModuleInitializer.init(this, context)
    }
}
