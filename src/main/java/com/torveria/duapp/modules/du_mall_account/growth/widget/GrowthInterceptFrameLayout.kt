package com.torveria.duapp.modules.du_mall_account.growth.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of a discount tab's page (placeholder over the product list). Its callers only build it and
 * add children, so it keeps FrameLayout's own touch handling.
 */
class GrowthInterceptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
