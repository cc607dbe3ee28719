/*
 * Groups the polling settings: whether to poll, the poll type, the duration and a completion
 * callback. The defaults mean no polling.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

data class DistributionPollInfo(
    val needPollResult:Boolean = false,
    //轮训接口类型
    val pollType:Int = 1,
    /**
     * 需要轮训时，轮训持续时长。
     */
    val  pollDuration:Long? = null,
    /**
     * 轮训完成后回调
     */
    val onPollCompleted:(()->Unit)? = null
)
