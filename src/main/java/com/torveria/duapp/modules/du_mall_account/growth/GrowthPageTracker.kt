package com.torveria.duapp.modules.du_mall_account.growth

import com.torveria.duapp.modules.du_mall_account.growth.callback.DiscountOnResumeCallback
import com.torveria.duapp.modules.du_mall_account.growth.callback.DiscountTabViewPagerCallback
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.ui.GrowthLimitedDiscountActivity

/**
 * The view callbacks of the limited-discount page, in the order the page hands them its data: the
 * load timer, the tab pages and the page-view tracking.
 */
class GrowthPageTracker(private val activity: GrowthLimitedDiscountActivity) {
    val callbacks = mutableListOf<DiscountLimitedBaseViewCallback>()

    fun initCallbacks() {
        callbacks += activity.bmLoggerCallback
        callbacks += DiscountTabViewPagerCallback(activity)
        callbacks += DiscountOnResumeCallback(activity)
    }
}
