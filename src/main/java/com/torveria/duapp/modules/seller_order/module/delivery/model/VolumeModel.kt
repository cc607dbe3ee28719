package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * All twelve fields are nullable but have no defaults, so every one must be passed; limits are
 * Int, dimensions Long.
 */
data class VolumeModel(
    val volumeSwitch: Boolean?, //true  启用体积功能，false 不启用体积功能
    val text: String?, //体积差值展示文案
    val volume: String?, //体积值展示
    val length: Long?, //长
    val width: Long?, //宽
    val height: Long?, //高
    val lengthUpperLimit: Int?, //长度上限
    val lengthUpperLimitToast: String?, //长度上限toast文案
    val widthUpperLimit: Int?, //宽度上限
    val widthUpperLimitToast: String?, //宽度上限toast文案
    val heightUpperLimit: Int?, //高度度上限
    val heightUpperLimitToast: String?, //高度度上限toast文案
) {
}
