/*
 * Holds the inflated queue-item layout and exposes it through binding, with no behavior of its
 * own, so callers fill the child views directly.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsQueueItemBinding
import kotlin.jvm.JvmOverloads

/**
 * 想要出售-详情-排队购买
 */
class APDQueueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views with this FrameLayout as their parent.
     */
    val binding: LayoutWbsQueueItemBinding = LayoutWbsQueueItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

}
