/*
 * Wraps one flag, false by default, which needAdjustHeight returns unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class Screen4StyleInfo(
    /**
     * 是否按照图片比例自适应模板
     */
    val adaptiveHeightTrue: Boolean = false
){

    fun needAdjustHeight(): Boolean {
        return adaptiveHeightTrue
    }
}
