/*
 * Holds an installment plan list and turns each item's title into a JSON array string for
 * infoList.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.common.helper.json.GsonHelper

data class BuyInstallmentInfoModel(
    val installmentPlusList: List<BuyInstallmentItemModel>? = null,
    val installmentName: String? = null,
    val installmentType: Int? = null
) {

    // 分期项标题列表，JSON 格式
    val infoList: String
        get() {
            val tagList = installmentPlusList
            val tempList = mutableListOf<Map<String, String?>>()
            var content = ""

            // A null or empty list returns an empty string, not an empty JSON array.
            if (tagList.isNullOrEmpty()) {
                return content
            }

            tagList.indices.forEach {
                // Each item becomes a one-key map, so two items give a two-element array of
                // content_title objects.
                val tmp = mapOf("content_title" to tagList[it].getTitle())
                tempList.add(tmp)
            }
            // If toJson gives null, content stays an empty string.
            GsonHelper.toJson(tempList)?.let { json ->
                content = json
            }
            return content
        }

}
