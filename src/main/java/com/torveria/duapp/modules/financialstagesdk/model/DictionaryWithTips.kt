package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the dictionary query: the options of one dictionary code and the tip shown beside them.
 */
data class DictionaryWithTips(
    val dictionary: List<Dictionary>? = null,
    val tips: String? = null
)
