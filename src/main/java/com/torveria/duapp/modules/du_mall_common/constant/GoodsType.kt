/*
 * Enumerates goods categories, each with an integer type code and a Chinese label; the codes are
 * not contiguous.
 */
package com.torveria.duapp.modules.du_mall_common.constant

enum class GoodsType(val type: Int, val desc: String) {
    TYPE_SHOE(0, "鞋子"),
    TYPE_CLOTHES(1, "衣服"),
    TYPE_CAR(2, "豪车"),
    TYPE_MAKEUPS(5, "美妆"),
    TYPE_LEASE(6, "租赁"),
    TYPE_HAT(10, "帽子"),
    TYPE_GLASS(11, "眼镜"),
    TYPE_WATCH(13, "手表"),
    TYPE_CUSTOMIZE(98, "定制"),
    TYPE_LETTERING(99, "刻字"),
    TYPE_OTHER(100, "其他")
}
