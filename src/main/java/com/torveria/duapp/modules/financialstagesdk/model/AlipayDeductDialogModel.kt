/*
 * Carries a dialog's title, content and left and right button labels, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AlipayDeductDialogModel(
        val leftBtnTitle: String? = null,
        val rightBtnTitle: String? = null,
        val content: String? = null,
        val title: String? = null
)
