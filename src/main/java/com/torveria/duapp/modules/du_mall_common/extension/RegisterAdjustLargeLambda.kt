package com.torveria.duapp.modules.du_mall_common.extension

import androidx.camera.core.c_2

internal class RegisterAdjustLargeLambda(
    private val isLargeScreen: (Any?) -> Boolean,
    private val prefix: String,
    private val key: String,
) : Function1<Any?, String?> {

    override fun invoke(it: Any?): String {
        val isLargeScreen = isLargeScreen(it)
        // Large screens get a key built from prefix and key. Otherwise key is returned unchanged.
        return if (isLargeScreen) {
            c_2.a(prefix, key)
        } else {
            key
        }
    }
}
