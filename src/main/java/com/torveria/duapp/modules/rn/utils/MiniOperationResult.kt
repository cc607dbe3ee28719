package com.torveria.duapp.modules.rn.utils

/**
 * 小程序操作的结果封装
 */
sealed class MiniOperationResult {
    /**
     * Three distinct singletons that carry no data. Compare them by identity or with `is`.
     */
    object NothingResult : MiniOperationResult()

    object EmptyResult : MiniOperationResult()

    object UnitResult : MiniOperationResult()

    /**
     * 文本值的操作结果
     */
    data class Value(val text: String) : MiniOperationResult()

    /**
     * 错误操作结果
     */
    data class Error(val reason: String) : MiniOperationResult()
}
