/*
 * Discards the incoming throwable and raises a new NullPointerException instead.
 */
package com.torveria.duapp.stream.impl.sdk

/**
 * CV 初始化失败时的回调，总是抛出 NullPointerException。
 */
internal class InitCvSdkErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throw NullPointerException()
    }
}
