/*
 * Puts null under three keys, so each key exists in the map with no value, overwriting any earlier
 * entry for it.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview3371: Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_entrance", null)

        p1.put("circle_selection_id", null)

        p1.put("biz_type", null)

    }
}
