/*
 * Mutable holder for one contact's mobile, name and relation type, all defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ContactRequestInfoModel(
    var mobile: String? = null,
    var name: String? = null,
    var relationType: String? = null,
)
