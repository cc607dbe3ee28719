/*
 * Represents the outcome of a mini operation as one of five cases: three stateless singletons, a
 * text value, or an error reason.
 */
package com.torveria.duapp.modules.rn.utils

/**
 * 小程序操作的结果封装
 */
sealed class MiniOperationResult {
    object NullResult : MiniOperationResult()

    object TypeMismatchResult : MiniOperationResult()

    object UnitResult : MiniOperationResult()

    /**
     * 文本值的操作结果
     */
    data class ValueResult(val text: String) : MiniOperationResult()

    /**
     * 错误操作结果
     */
    data class ErrorResult(val reason: String) : MiniOperationResult()
}
