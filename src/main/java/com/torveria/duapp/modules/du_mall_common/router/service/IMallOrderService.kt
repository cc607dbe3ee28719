package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 订单服务接口。
 */
interface IMallOrderService : IProvider {
    /**
     * Takes no arguments and returns nothing, so callers get no result.
     */
    fun refreshOrderList()

    /**
     * Changes the delivery address of the order [subOrderNo] to [address], then runs [onSuccess]
     * (the address picker posts its success event and closes).
     */
    fun modifyAddress(subOrderNo: String?, address: com.torveria.model.UsersAddressModel, onSuccess: () -> Unit)
}
