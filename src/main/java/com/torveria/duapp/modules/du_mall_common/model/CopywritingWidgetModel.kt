/*
 * Wraps copywriting details with an integer widget style that defaults to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

/**
 * 类描述:  文案组件model
 *
 */
public data class CopywritingWidgetModel(
    val data: CopywritingModelDetail,
    val style: Int = 0
) {
    companion object
}
