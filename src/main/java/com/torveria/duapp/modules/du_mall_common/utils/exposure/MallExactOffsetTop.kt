package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 精准曝光默认顶部offset，无偏移
 */
fun MallExactOffsetTop(): () -> Int = { 0 }
