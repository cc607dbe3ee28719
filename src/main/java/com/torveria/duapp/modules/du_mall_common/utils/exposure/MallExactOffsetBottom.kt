package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 精准曝光默认底部offset，无偏移
 */
fun MallExactOffsetBottom(): () -> Int = { 0 }
