/*
 * Describes one growth-acceleration option with name, tier description, button text, jump route
 * and tags; only showRedPointV2 is mutable, defaulting to false.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GrowthAccelerateItemModel(
        val modeName: String? = null, //成长机会加速模块名称
        val modeDesc: String? = null,//档位说明
        val modeBtnText: String? = null,//按钮文字
        val modeBtnUrl: String? = null, ///跳转路由
        var showRedPointV2: Boolean = false, // 是否显示红点
        val tags: List<String>? = null
)
