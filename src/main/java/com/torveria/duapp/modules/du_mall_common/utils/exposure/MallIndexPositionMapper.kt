package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 坐标映射，默认不做转换
 */
fun MallIndexPositionMapper(): (Int) -> Int =
    { absoluteAdapterPosition ->
        absoluteAdapterPosition
    }
