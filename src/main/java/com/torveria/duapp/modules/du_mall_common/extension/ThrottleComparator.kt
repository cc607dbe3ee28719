/*
 * Compares two (Editable?, Long) pairs by their Long parts and ignores the Editable parts.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.text.Editable
import kotlin.Pair

internal class ThrottleComparator
    : (Pair<Editable?, Long>?, Pair<Editable?, Long>?) -> Boolean {
    override fun invoke(p1: Pair<Editable?, Long>?, p2: Pair<Editable?, Long>?): Boolean {
        // Returns true only when the second Long is smaller. For example, 100 then 90 gives true,
        // and 100 then 100 gives false. A null pair throws here.
        return (p2!!.second - p1!!.second < 0)
    }
}
