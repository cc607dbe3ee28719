package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import app.chart.ValueFormatter
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartInfoModel
import kotlin.math.roundToLong

/**
 * Left-axis labels of the recent-buy price chart, whose y is the price in yuan (cents / 100): the
 * whole-yuan number, or no text when the chart hides its y-axis scale (hideYAxis).
 */
class PriceAxisValueFormatter(private val info: RecentBuyChartInfoModel) : ValueFormatter {

    override fun getFormattedValue(value: Float): String =
        if (info.hideYAxis) "" else value.roundToLong().toString()
}
