/*
 * Converts a numeric value to Long, cutting off any fraction.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class BuyInfoParseCalDeadline : (Any?) -> Long {
    override fun invoke(value: Any?): Long {
        // The cast fails for null or non-Number input; a Double 12.9 gives 12.
        return (value as Number).toLong()
    }
}
