/*
 * Wraps a page-load DSL model and a loosely typed response map, and exposes a typed conversion and
 * two string lookups over that map.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel

data class ComponentDetailsNodeDataModel(
    val pageLoadResDTO: DslModel? = null,
    val applyNodeDetailResponse: Map<*, *>? = null
) {
    // Round-trips the raw response map through JSON to convert it into the requested type
    inline fun <reified T> fetchApplyNodeDetailResponse(): T? {
        return GsonHelper.fromJson(GsonHelper.toJson(applyNodeDetailResponse), T::class.java, "GsonHelper_fromJson")
    }

    /**
     * If the map or the key is missing, the result is an empty string; other values are turned
     * into strings with toString.
     */
    val pageRenderId: String
        get() = applyNodeDetailResponse?.get("pageRenderId")?.toString() ?: ""

    val pageRenderNo: String
        get() = applyNodeDetailResponse?.get("pageRenderNo")?.toString() ?: ""
}
