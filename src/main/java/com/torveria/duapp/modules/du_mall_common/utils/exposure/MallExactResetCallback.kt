package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 精准曝光默认重置回调，不做处理
 */
fun MallExactResetCallback(): () -> Unit = {}
