package com.torveria.duapp.modules.du_mall_common.views.price_trend

/** Always fails with a NullPointerException. */
internal class TranslateTextCallback : (String) -> Unit {
    override fun invoke(it: String) {
        throw NullPointerException()
    }
}
