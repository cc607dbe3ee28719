package com.torveria.duapp.modules.du_mall_common.model.correction

/**
 * 简单的名字和code
 */
data class NameAndCode(var code: String?, var name: String?)
