/*
 * Describes one stage of a staged task: its achievement rate, a condition description, an optional
 * score condition and the stage's position.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class StepCompleteInfoList(
    /**
     * 任务达成率
     */
    val rate: Int,
    /**
     * 完成条件描述
     */
    val desc: String?,

    /**
     * 分数条件
     */
    val completeCondition: String? = null,
    /**
     * 任务阶段排序--> 当前任务第几阶
     */
    val stepIndex: Int? = null

)
