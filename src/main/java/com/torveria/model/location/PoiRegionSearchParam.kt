/*
 * Builds the query map for a keyword POI search limited to a city or administrative region,
 * packing the region, the auto-extend flag and an optional center point into one boundary string.
 */
package com.torveria.model.location

import kotlin.jvm.JvmField

/**
 * 区域内POI检索参数
 */
class PoiRegionSearchParam() : BaseDuSearchParam() {

    /**
     * 检索关键字
     */
    @JvmField
    var keyword: String? = null

    /**
     * 中心点坐标
     */
    @JvmField
    var center: LatLngModel? = null

    /**
     * 城市名或行政区划代码
     */
    @JvmField
    var cityNameOrAdCode: String? = null

    /**
     * 单次召回POI数量
     */
    @JvmField
    var pageSize: Int = 0

    /**
     * 页码
     */
    @JvmField
    var pageIndex: Int = 0

    /**
     * 是否自动扩大检索范围，取值为0、1，默认值为0
     */
    @JvmField
    var autoExtend: Int = 0

    override fun buildQueryMap(urlEncode: Boolean): Map<String, Any> {
        val mapOf = mutableMapOf<String, Any?>()
        if (!keyword.isNullOrEmpty()) {
            mapOf["keyword"] = if (urlEncode) encodeParam(keyword) else keyword
        }
        val boundary = StringBuilder()
        // For example, city X, autoExtend 1 and center 30.5,120.1 give region(X,1,30.5,120.1);
        // without a center the string is region(X,1).
        boundary.append("region(").append(cityNameOrAdCode).append(",").append(autoExtend).append(
                if (center != null) {
                    ",${center!!.latitude},${center!!.longitude}"
                } else ""
        ).append(")")
        mapOf["boundary"] = boundary.toString()
        // Paging keys are only sent when positive, so the default 0 sends neither.
        if (pageSize > 0) mapOf["page_size"] = pageSize
        if (pageIndex > 0) mapOf["page_index"] = pageIndex
        mapOf["get_subpois"] = 0
        return safeMapOf(mapOf)
    }
}
