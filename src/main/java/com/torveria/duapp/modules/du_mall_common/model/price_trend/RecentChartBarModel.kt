/*
 * Carries the one flag that decides whether a chart bar is drawn.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class RecentChartBarModel(
    val isShow: Boolean
)
