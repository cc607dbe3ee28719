package com.torveria.duapp.modules.mall_seller.correction.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The option grid of the second correction menu level: the same two-column single-choice grid as
 * the first level (setItems with the option names, the selected index and the listener).
 */
class ProductCorrectionDetailCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductCorrectionCheckView(context, attrs, defStyleAttr)
