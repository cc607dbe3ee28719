package com.torveria.duapp.modules.mall_seller.merchant.grade.model

/**
 * The header above the growth task cards (AccelerateGrowthTaskLabelView); showRedPoint marks unseen tasks.
 */
data class GrowthTaskLabelModel(val showRedPoint: Boolean? = null)
