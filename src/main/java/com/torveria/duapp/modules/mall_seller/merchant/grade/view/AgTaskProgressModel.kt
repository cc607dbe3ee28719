package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTContentModel

/**
 * One task card shown as a progress block (AgTaskProgressView), wrapping its task like AgTaskButtonModel.
 */
data class AgTaskProgressModel(val model: MTContentModel)
