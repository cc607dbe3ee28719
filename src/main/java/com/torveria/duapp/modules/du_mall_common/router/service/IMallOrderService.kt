package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 订单服务接口（无参数回调）。
 */
interface IMallOrderService : IProvider {
    /**
     * Takes no arguments and returns nothing, so callers get no result.
     */
    fun refreshOrderList()
}
