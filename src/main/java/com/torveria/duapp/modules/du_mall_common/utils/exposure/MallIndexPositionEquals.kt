package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 坐标相同判断
 */
fun MallIndexPositionEquals(): (Int, Int) -> Boolean =
    { absoluteAdapterPosition, tagPosition ->
        absoluteAdapterPosition == tagPosition
    }
