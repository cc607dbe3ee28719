/*
 * Names a scan tab and an optional sub-tab, and tag returns only tab, so the sub-tab never changes
 * it.
 */
package com.torveria.duapp.libs.seller_homes.scan.model

data class DuScanTabModel(
    val tab: String,
    val subTab: String?,
) {
    val tag: String
        get() = tab

    override fun toString(): String {
        return "DuScanTabModel(tab=$tab, subTab=$subTab)"
    }
}
