/*
 * Gives the data-statistics item title its own view type, while keeping FontText's behavior and
 * constructors unchanged.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.widget

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.widget.font.FontText

class IMCDataStatisticsItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FontText(
    context,
    attrs,
    defStyle
)
