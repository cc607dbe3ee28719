package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import com.torveria.duapp.NoArgSupport

/**
 * 商户服务清单，模板按钮model
 */
@NoArgSupport
data class ServiceTipsItemModel(
    val buttonType: Int? = null,
    val desc: String? = null,
    val selected: Boolean? = null,
    val title: String? = null
)
