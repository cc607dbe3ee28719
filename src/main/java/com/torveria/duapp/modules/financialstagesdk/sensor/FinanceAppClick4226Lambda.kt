/*
 * Fills the map with a fixed current_page string plus two CharSequence fields, block_content_title
 * and tgt_value. These two are stored as given, without being converted to String.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4226Lambda(
    private val blockContentTitle: CharSequence?,
    private val tgtValue: CharSequence?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4226")
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("tgt_value", tgtValue)
    }
}
