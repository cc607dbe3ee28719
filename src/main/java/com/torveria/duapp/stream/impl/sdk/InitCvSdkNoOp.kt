/*
 * Accepts the resolved model path, ignores it, and returns Unit.
 */
package com.torveria.duapp.stream.impl.sdk

/**
 * CV 初始化成功后的回调，无副作用。
 */
internal class InitCvSdkNoOp : (String) -> Unit {
    override fun invoke(modelPath: String) = Unit
}
