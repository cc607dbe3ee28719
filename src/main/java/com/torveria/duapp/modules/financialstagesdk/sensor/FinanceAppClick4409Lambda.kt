/*
 * Puts a constant page_source, held in a private field, into the property map along with two
 * captured strings, block_content_title and button_title. The constant is written first, but the
 * three keys are independent of one another.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4409Lambda(
    private val blockContentTitle: String?,
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    private val pageSource = "fq_payment_assistant"
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("page_source", pageSource)
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("button_title", buttonTitle)
    }
}
