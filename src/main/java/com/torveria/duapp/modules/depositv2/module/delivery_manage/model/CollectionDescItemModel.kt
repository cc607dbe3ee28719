/*
 * Describes one description/value row; Gson fills value from the JSON key "val".
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

import com.google.gson.annotations.SerializedName

data class CollectionDescItemModel(
    val desc: String?,
    @SerializedName("val")
    val value: String?,
    val type: String?
)
