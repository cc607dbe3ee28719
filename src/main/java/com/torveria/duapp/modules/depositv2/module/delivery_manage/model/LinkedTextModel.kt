/*
 * Nullable text and link URL, compared by value as a data class.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class LinkedTextModel(
    val content: String?,
    val linkUrl: String?
)
