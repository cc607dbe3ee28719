package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Description : 订单确认页服务协议
 */
interface IMallOrderConfirmService : IProvider {

    /**
     * 检查订单确认是否可用
     * @return true 表示可用，false 表示不可用
     */
    fun isOrderConfirmEnabled(): Boolean
}
