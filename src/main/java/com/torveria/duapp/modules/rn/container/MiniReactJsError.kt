package com.torveria.duapp.modules.rn.container

/**
 * RN JS 错误信息。
 *
 * @property isFatal 是否为 JS 致命错误
 * @property message 顶层错误描述
 * @property stack 调用栈
 * @property extra 附加信息
 */
internal data class MiniReactJsError(
    val isFatal: Boolean,
    val message: String,
    val stack: String,
    val extra: String,
)
