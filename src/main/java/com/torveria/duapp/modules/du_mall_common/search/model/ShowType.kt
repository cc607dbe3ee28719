/*
 * Maps each card display style to its integer type code, from 1 to 5.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

enum class ShowType(val type: Int) {
    PERFUME_CARD(1),    // 香水卡片
    LAND_CARD(2),       // 横屏卡片
    PRICE_LABEL(3),
    ASPECT_RATIO_IMAGE_CARD(4),     // 图片比例自适应卡片
    SECOND_TEXT_DEFAULT_CARD(5),
}
