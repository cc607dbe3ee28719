/*
 * Maps brand icon type strings to enum constants, each pairing a type code with a Chinese display
 * description.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

enum class BuyBrandIconType(val type: String, val desc: String) {
    BRAND_OFFICIAL("BRAND_OFFICIAL", "品牌官方"),
    BRAND_DISTRIBUTE("BRAND_DISTRIBUTE", "品牌经销商"),
    BRAND_ANIMATION_RENDER("BRAND_ANIMATION_RENDER", "品牌限时补贴"),
    BRAND_CONCAT("BRAND_CONCAT", "品牌拼接文字"),
    SUDDEN_RESTOCK("SUDDEN_RESTOCK", "突袭补货");

    companion object {
        /**
         * Compares the input with each constant's name, which equals its type string here; null or
         * unmatched input returns null.
         */
        fun getType(type: String?) = entries.firstOrNull { it.name == type }
    }
}
