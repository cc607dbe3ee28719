/*
 * Holds the popup flag and image URL; omitted fields default to false and null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PopupModel(
    /**
     * 是否弹窗
     */
    val popUp: Boolean? = false,

    /**
     * 弹窗图片地址
     */
    val imageUrl: String? = null,

    )
