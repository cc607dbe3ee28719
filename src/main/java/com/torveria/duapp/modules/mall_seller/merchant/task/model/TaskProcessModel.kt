/*
 * Progress of one task: a rate defaulting to 0, display texts and per-stage entries in
 * stepCompleteInfoList.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

/**
 * showProgress defaults to true, meaning a staged task with a progress bar; false marks a single
 * task.
 */
data class TaskProcessModel (
    /**
     * 参与信息
     */
    val upperText: String? = null,

    /**
     * 任务完成率
     */
    val rate: Int = 0,

    /**
     * 描述
     */
    val desc: String? = null,

    /**
     * 是否显示进度条 false:不需要(表示单个任务) true:需要(阶段任务)
     */
    val showProgress: Boolean = true,

    /**
     * 阶段任务列表
     */
    val stepCompleteInfoList: List<StepCompleteInfoList>? = null,
)
