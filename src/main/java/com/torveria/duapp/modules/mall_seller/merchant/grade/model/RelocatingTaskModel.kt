package com.torveria.duapp.modules.mall_seller.merchant.grade.model

import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTContentModel

/**
 * 成长任务区：任务卡片列表、是否显示红点、是否已升级
 */
data class RelocatingTaskModel(
    val taskList: List<MTContentModel>? = null,
    val showRedPoint: Boolean? = null,
    val isUp: Boolean? = null,
)
