package com.torveria.duapp.modules.du_mall_common.utils

/** Size class of one window dimension (width: below 600/840 dp; height: below 480/900 dp). */
enum class InnerWindowModelType {
    COMPACT,
    MEDIUM,
    EXPANDED
}
