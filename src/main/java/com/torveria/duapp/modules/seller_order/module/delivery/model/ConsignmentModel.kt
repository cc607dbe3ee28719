package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * 托寄物包裹信息
 * @param weight 质量信息
 * @param volume 体积信息
 * @param freightTips 运费提示
 * @param freightDesc 运费描述
 * @param freightTipsUrl 运费相关规则文案跳转
 */
data class ConsignmentModel(
    val weight: ConsignmentWeightModel?,
    val volume: VolumeModel?,
    val freightTips: String?,
    val freightDesc: String?,
    val freightTipsUrl: String?
)
