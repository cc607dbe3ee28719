/*
 * A FrameLayout that inflates the queue-row layout into itself and exposes its binding publicly,
 * so callers fill the row's views directly; it adds no behavior of its own.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsQueueItemBinding

class WBSQueueItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutWbsQueueItemBinding =
        LayoutWbsQueueItemBinding.inflate(LayoutInflater.from(context), this)
}
