/*
 * Takes no input: every invoke sets page_source to the same fixed string, overwriting any value
 * already there.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview4409 : Function1<ArrayMap<String, Any?>, Unit> {
    val page_source = "fq_payment_assistant"
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("page_source", page_source)
    }
}
