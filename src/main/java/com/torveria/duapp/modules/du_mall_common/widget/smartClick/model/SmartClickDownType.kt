/*
 * Kinds of touch that a smartClick down event can be classed as.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick.model

enum class SmartClickDownType {
    SCROLL,
    CLICK,
    LONG_CLICK
}
