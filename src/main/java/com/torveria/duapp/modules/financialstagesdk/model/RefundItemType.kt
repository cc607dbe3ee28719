/*
 * Integer view types for the parts of the refund history cell; desc isn't stored.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 更多历史记录cell的item type
 */
enum class RefundItemType(val type: Int, desc: String) {
    TOP(0, "上半部分"),
    BOTTOM_ITEM(1, "下半部分条目")
}
