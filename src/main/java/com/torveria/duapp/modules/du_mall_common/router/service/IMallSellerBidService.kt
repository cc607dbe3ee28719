package com.torveria.duapp.modules.du_mall_common.router.service

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Description : 商家竞拍服务协议
 */
interface IMallSellerBidService : IProvider {

    /**
     * 检查商家是否符合竞拍条件
     *
     * @param activity 当前 Activity
     * @param orderId 订单ID
     * @param callback 结果回调
     */
    fun checkSellerBid(activity: AppCompatActivity, orderId: Long, callback: (Boolean) -> Unit)
}
