package com.torveria.duapp.modules.du_mall_address.model

/**
 * 修改收货地址的结果信息
 */
data class ModifyAddressResultModel(val result: Boolean, val reason: String?)
