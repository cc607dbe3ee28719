/*
 * Holds a button's label and page address; both may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class VerifyButton(
    /**
     * 名称
     */
    val name: String? = null,
    /**
     * h5地址
     */
    val url: String? = null
)
