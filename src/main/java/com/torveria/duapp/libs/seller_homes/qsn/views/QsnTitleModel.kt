/*
 * Title text plus whether its icon shows; the icon defaults to visible.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

data class QsnTitleModel(
    val title: String = "",
    val showIcon: Boolean = true,
)
