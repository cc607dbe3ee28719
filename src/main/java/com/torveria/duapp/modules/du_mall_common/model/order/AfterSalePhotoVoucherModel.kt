package com.torveria.duapp.modules.du_mall_common.model.order

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

/**
 * 官方质检凭证结构体
 */
@IsNotNetModel
data class AfterSalePhotoVoucherModel(
        val resType: String?,
        val resUrl: String?
)
