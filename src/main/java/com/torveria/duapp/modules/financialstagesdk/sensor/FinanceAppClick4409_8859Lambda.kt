/*
 * Writes a fixed page_source string plus two captured Any? values under block_content_title and
 * button_title. Unlike the String-typed variant, pageSource here is public, so callers can read
 * the constant.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4409_8859Lambda(
    private val blockContentTitle: Any?,
    private val buttonTitle: Any?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    val pageSource = "fq_payment_assistant"
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("page_source", pageSource)
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("button_title", buttonTitle)
    }
}
