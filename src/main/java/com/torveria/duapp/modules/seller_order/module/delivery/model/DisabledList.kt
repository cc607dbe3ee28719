package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * @类描述：电商快递禁用列表
 */
data class DisabledList(
    /**
     * 默认发件地址是否 置灰
     * true:置灰不可修改
     * false：不置灰可修改
     */
    val senderAddressDisabled: Boolean,
)
