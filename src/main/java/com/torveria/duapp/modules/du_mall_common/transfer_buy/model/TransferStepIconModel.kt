/*
 * A step icon's nullable URL plus height and width, defaulting to 0.
 */
package com.torveria.duapp.modules.du_mall_common.transfer_buy.model

data class TransferStepIconModel (
    val url : String? = null,
    val height : Long = 0,
    val width : Long = 0
)
