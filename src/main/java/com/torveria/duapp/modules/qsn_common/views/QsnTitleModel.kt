/*
 * Holds a title string and whether its icon is shown, which it is by default.
 */
package com.torveria.duapp.modules.qsn_common.views

data class QsnTitleModel(
    val title: String = "",
    val showIcon: Boolean = true,
)
