/*
 * Returns prefix + key when the injected predicate holds for the argument (prefix "x", key "y"
 * gives "xy"), otherwise key alone.
 */
package com.torveria.duapp.modules.du_mall_common.extension

internal class RegisterAdjustLargeLambda(
    private val isLargeScreen: (Any?) -> Boolean,
    private val prefix: String,
    private val key: String,
) : Function1<Any?, String?> {

    override fun invoke(it: Any?): String {
        val isLargeScreen = isLargeScreen(it)
        return if (isLargeScreen) {
            prefix + key
        } else {
            key
        }
    }
}
