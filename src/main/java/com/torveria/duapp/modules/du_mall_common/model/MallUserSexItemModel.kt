/*
 * Sex option with a mutable selected flag.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class MallUserSexItemModel(
    val value: String,
    val label: String,
    var selected: Boolean = false
) {
    /**
     * Exact, case-sensitive match against the MAN value.
     */
    fun isMan(): Boolean = value == SizeUseSex.MAN.value
}
