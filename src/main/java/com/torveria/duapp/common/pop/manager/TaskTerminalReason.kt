package com.torveria.duapp.common.pop.manager

/**
 * 任务结束原因
 */
enum class TaskTerminalReason {

    /**
     * 不再需要了
     */
    NO_NEED,

    /**
     * 异常错误
     */
    ERROR,

    /**
     * 无效入参
     */
    ILLEGAL_ARGUMENT
}
