/*
 * Ignores the throwable and calls onError, which is asserted non-null.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

/**
 * 加载图片失败
 */
internal class SaveImageErrorConsumer(
    private val onError: (() -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        onError!!.invoke()
    }
}
