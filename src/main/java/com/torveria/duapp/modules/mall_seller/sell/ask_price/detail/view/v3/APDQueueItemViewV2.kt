/*
 * Holds the inflated second queue-item layout and exposes it through binding, with no behavior of
 * its own, so callers fill the child views directly.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsQueueItemV2Binding
import kotlin.jvm.JvmOverloads

class APDQueueItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views with this FrameLayout as their parent.
     */
    val binding: LayoutWbsQueueItemV2Binding = LayoutWbsQueueItemV2Binding.inflate(
        LayoutInflater.from(context),
        this
    )

}
