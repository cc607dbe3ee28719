package com.torveria.duapp.modules.du_mall_account.growth.ui.fragment

import androidx.core.widget.NestedScrollView
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.AutoFollowPriceActivityV2

/**
 * AutoFollowPriceActivityV2's scroll listener: the floating header is marked selected once the
 * content has scrolled away from the top, as BatchAutoFollowPriceActivity does.
 */
class ScrollChangeListener(private val activity: AutoFollowPriceActivityV2) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.binding.clFloatHeader.isSelected = scrollY > 0
    }
}
