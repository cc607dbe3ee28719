package com.torveria.duapp.modules.du_mall_account.growth.callback.base

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback

open class DiscountLimitedBaseViewCallback(activity: AppCompatActivity) : ActivityViewCallback(activity) {
    /**
     * Lazily resolved from the activity's ViewModelStore, so every callback on the same activity
     * shares one GrowthDiscountViewModel.
     */
    val viewModel by activity.viewModels<GrowthDiscountViewModel>()

    /**
     * No-op defaults, so subclasses override only the hooks they need.
     */
    open fun onDataLoaded(result: DiscountPageResult) {}
    open fun onEvent(event: SCEvent) {}
    open fun onPageShown() {}
    open fun onPageHidden() {}
}
