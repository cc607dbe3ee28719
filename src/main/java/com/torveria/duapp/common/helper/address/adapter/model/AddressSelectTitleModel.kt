/*
 * Carries the text of one section-title row.
 */
package com.torveria.duapp.common.helper.address.adapter.model

data class AddressSelectTitleModel(
    val title: String
)
