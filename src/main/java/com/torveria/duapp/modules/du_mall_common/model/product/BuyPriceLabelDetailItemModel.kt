/*
 * Models one price label element whose type string decides whether it is text, an icon, a select
 * toggle or user icons, and what makes it valid. User icon urls are read from the value as a JSON
 * array first, then as a comma-separated list.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.common.helper.json.GsonHelper

data class BuyPriceLabelDetailItemModel(
    val type: String? = null,
    val value: String? = null,
    val style: BuyPriceLabelDetailStyleModel? = null
) {
    val isText: Boolean
        get() = type == "TEXT"

    val isImage: Boolean
        get() = type == "ICON"

    val isSelect: Boolean
        get() = type == "SELECT"

    val isUserIcon: Boolean
        get() = type == "USER_ICON"

    val isSelectState: Boolean
        get() = value == "true"

    val imageRatio: Float
        get() = style?.getImageRatio() ?: 1f

    /**
     * Select items always pass; text needs a non-empty value, icons defer to the style, user icons
     * need at least one url, and any other type fails.
     */
    val isValid: Boolean
        get() = when {
            isSelect -> true
            isText -> value?.isNotEmpty() == true
            isImage -> style?.isImageValid() == true
            isUserIcon -> toIconUrlList().isNotEmpty()
            else -> false
        }

    fun toIconUrlList(): List<String> {
        val targetValue = value?.trim().orEmpty()
        if (targetValue.isEmpty()) return emptyList()
        // The value is either a JSON array of urls or a comma-separated list
        return (runCatching {
            GsonHelper.fromJson(targetValue, Array<String>::class.java, "GsonHelper_fromJson")?.toList()
        }.getOrNull().takeUnless { it.isNullOrEmpty() }
            ?: targetValue.split(",")).map { it.trim() }.filter { it.isNotEmpty() }
    }
}
