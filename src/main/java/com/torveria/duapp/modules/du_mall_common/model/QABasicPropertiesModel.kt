package com.torveria.duapp.modules.du_mall_common.model

/**
 * 问答基础参数弹窗的数据: the window title over the key/value rows, in the order of the spu's
 * basic params (BasicParamModel.changeToDialogModel).
 */
data class QABasicPropertiesModel(
    val title: String? = null,
    val list: List<QABasicPropertyItemModel>? = null
)

/** One row of the basic-params dialog. */
data class QABasicPropertyItemModel(
    val key: String? = null,
    val value: String? = null
)
