/*
 * Holds the second-level correction options and the index of the chosen one.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

data class ProductCorrectionLevel2Model(
        var list: List<NameAndCode>?,
        var selectedPosition: Int
)
