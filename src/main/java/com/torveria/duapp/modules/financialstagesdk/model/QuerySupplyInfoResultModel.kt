/*
 * Holds an optional quota activation status and target page, both null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class QuerySupplyInfoResultModel(
    val quotaActiveStatus: String? = null,
    val toPage:String? = null
)
