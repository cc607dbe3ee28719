package com.torveria.duapp.modules.du_mall_common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Description : 商家出价服务协议
 */
interface ISellerBidService : IProvider {

    /**
     * 打开商家出价页
     *
     * @param context 上下文
     * @param orderId 订单ID
     */
    fun openSellerBid(context: Context, orderId: Long)
}
