/*
 * Reward data for one task stage, keyed by stepIndex; every field defaults to null when absent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class StepTaskRight(
    /**
     * 如果已领取, 已领取奖励内容
     */
    val rightContent: String? = null,

    /**
     * 奖励列表
     */
    val prizeList: List<PrizeModel>? = null,

    /**
     * 任务阶段排序   阶段x的索引
     */
    val stepIndex: Int? = null,

)
