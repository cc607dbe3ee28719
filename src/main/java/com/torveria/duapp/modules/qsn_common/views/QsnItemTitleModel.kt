/*
 * Holds one item title string, which is empty by default.
 */
package com.torveria.duapp.modules.qsn_common.views

data class QsnItemTitleModel(
    val title: String = ""
)
