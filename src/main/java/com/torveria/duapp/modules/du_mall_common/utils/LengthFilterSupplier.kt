/*
 * Supplies a 30-unit limit filter: a plain character LengthFilter when unitWeight is 1, otherwise
 * a ByteLengthFilter weighted by unitWeight.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.text.InputFilter

internal class LengthFilterSupplier(private val filter: LengthLimitFilter) : () -> InputFilter {

    override fun invoke(): InputFilter {
        return if (filter.unitWeight == 1) {
            InputFilter.LengthFilter(30)
        } else {
            LengthLimitFilter.ByteLengthFilter(30, filter.unitWeight)
        }
    }
}
