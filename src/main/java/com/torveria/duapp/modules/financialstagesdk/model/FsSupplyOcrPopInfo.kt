/*
 * Holds a title, content and left and right button titles, each null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsSupplyOcrPopInfo(
    val title: String? = null,
    val content: String? = null,
    val leftBtnTitle: String? = null,
    val rightBtnTitle: String? = null
)
