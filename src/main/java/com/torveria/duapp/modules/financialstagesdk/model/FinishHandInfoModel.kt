package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the hand-info finish request: the OCR result with its error texts, and the node the
 * flow goes to next ("live", "identify").
 */
data class FinishHandInfoModel(
    val authResult: String? = null,
    val errorMsg: String? = null,
    val errorMsgTip: String? = null,
    val processNode: String? = null
)
