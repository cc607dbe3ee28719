package com.torveria.duapp.modules.tcc.model

/**
 *
 * @ClassName AggregateAccountOpeningModel
 * @Description 开户行
 */
data class AggregateAccountOpeningModel (
    val title: String? = null,
    var content: String? = null,
    val hint: String? = null
)
