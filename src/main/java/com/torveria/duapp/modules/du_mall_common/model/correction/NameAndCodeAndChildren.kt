package com.torveria.duapp.modules.du_mall_common.model.correction

/**
 * 简单的名字，code，以及children
 */
data class NameAndCodeAndChildren(
    var code: String?,
    var name: String?,
    var children: List<CorrectionSubMenuModel>?,
    val desc: String?,
    val nextTitle: String?
)
