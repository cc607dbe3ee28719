package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 精准曝光默认回调，不做处理
 */
fun MallExactExposureAllCallback(): (List<Any>) -> Unit = { objList ->

}
