/*
 * Pairs two optional ContactRequestInfoModel entries, both null until assigned.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ContactRequestModel(
    var directContract: ContactRequestInfoModel? = null,
    var inDirectContract: ContactRequestInfoModel? = null,
)
