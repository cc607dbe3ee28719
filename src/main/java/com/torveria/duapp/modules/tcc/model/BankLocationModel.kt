/*
 * Holds a province list and city item lists keyed by string; both may be null.
 */
package com.torveria.duapp.modules.tcc.model

data class BankLocationModel(
    val provinceList: List<BankLocationItem>? = null,
    val cityMap: Map<String, List<BankLocationItem>>? = null
)
