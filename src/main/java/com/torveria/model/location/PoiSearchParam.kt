/*
 * Builds the query map for a keyword POI search within a radius around one coordinate, ordered by
 * distance, with optional paging.
 */
package com.torveria.model.location

import kotlin.jvm.JvmField

/**
 * 周边POI检索参数
 */
class PoiSearchParam() : BaseDuSearchParam() {

    /**
     * 检索关键字
     */
    @JvmField
    var keyword: String? = null

    /**
     * 纬度坐标
     */
    @JvmField
    var latitude: Double = 0.0

    /**
     * 经度坐标
     */
    @JvmField
    var longitude: Double = 0.0

    /**
     * 搜索半径
     */
    @JvmField
    var radius: Int = 0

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
     * 是否升序,默认降序
     */
    @JvmField
    var asce: Boolean = false

    override fun buildQueryMap(urlEncode: Boolean): Map<String, Any> {
        val mapOf = mutableMapOf<String, Any?>()
        if (!keyword.isNullOrEmpty()) {
            mapOf["keyword"] = if (urlEncode) encodeParam(keyword) else keyword
        }
        // Example: latitude 30.5, longitude 120.1 and radius 500 give nearby(30.5,120.1,500,1);
        // the trailing 1 is fixed.
        mapOf["boundary"] = StringBuilder().append("nearby(").append(latitude).append(",")
                .append(longitude).append(",").append(radius).append(",1").append(")").toString()
        // With asce false, the default, results are ordered by _distance desc, so farther points
        // come first.
        mapOf["orderby"] = if (asce) "_distance" else "_distance desc"
        // Paging keys are only sent when positive, so the default 0 sends neither.
        if (pageSize > 0) mapOf["page_size"] = pageSize
        if (pageIndex > 0) mapOf["page_index"] = pageIndex
        mapOf["get_subpois"] = 0
        return safeMapOf(mapOf)
    }
}
