/*
 * Enumerates filter group kinds, each pairing a request key string with a display label, and
 * resolves a key string back to its kind.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

enum class GroupType constructor(val key: String, val desc: String) {

    TYPE_PRICE("price", "价格区间(元)"),
    TYPE_FIT("fitId", "适用人群"),
    TYPE_SIZE("property", "尺码"),
    TYPE_CATEGORY("categoryId", "商品分类"),
    TYPE_BRAND("brandId", "热门品牌"),
    TYPE_SERIES("seriesId", "系列"),
    TYPE_SELL_DATE_IN("putOnTimeIn", "发售时间"),
    TYPE_SELL_DATE("sellDate", "发售日期"),
    TYPE_HAS_PRICE("hasPrice", "是否有货"),
    TYPE_CPV("cpv", "补充筛选项"),
    TYPE_SERVICE("service", "服务模块单选筛选"),
    TYPE_BORN_DATE("bornDate", "作品年份"),
    TYPE_ART_TYPE("artType", "作品类型"),
    TYPE_FRONT_CATEGORY("frontCategoryId", "商品分类"),
    TYPE_LABEL("labelId", "标签类型"),
    TYPE_PRODUCT_SORT("sortRule", "商品排序"),

    ;


    companion object {
        fun getType(type: String): GroupType {
            // Matches key exactly and case-sensitively in declaration order; an unknown, empty or
            // differently cased key such as "Price" falls back to TYPE_CATEGORY instead of
            // failing.
            return values().firstOrNull { it.key == type } ?: TYPE_CATEGORY
        }
    }
}
