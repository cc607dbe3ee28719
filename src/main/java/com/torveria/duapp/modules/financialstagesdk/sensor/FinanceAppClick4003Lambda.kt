/*
 * Puts one fixed Chinese button label, set in the no-argument constructor, into the map under
 * button_title. Every instance therefore writes the same value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4003Lambda : Lambda<Unit>, Function1<ArrayMap<String?, Any?>, Unit> {
    private val buttonTitle: String

    constructor() : super(1) {
        buttonTitle = "提前结清"
    }

    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("button_title", buttonTitle)
    }
}
