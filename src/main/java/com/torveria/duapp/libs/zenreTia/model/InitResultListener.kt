/*
 * Reports the initialization outcome; onFailed defaults to a no-op, so only onSuccess must be
 * implemented.
 */
package com.torveria.duapp.libs.zenreTia.model

interface InitResultListener {
    /**
     * 初始化成功
     */
    fun onSuccess()

    /**
     * 初始化失败
     */
    fun onFailed(throwable: Throwable) {}
}
