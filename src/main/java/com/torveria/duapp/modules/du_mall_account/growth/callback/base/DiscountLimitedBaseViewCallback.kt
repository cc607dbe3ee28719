/*
 * Base class for the discount page's view callbacks. It shares one GrowthDiscountViewModel per
 * activity and gives subclasses no-op hooks for data, events, page visibility, start and stop. It
 * also relays the activity's ON_START and ON_STOP events to onStart and onStop.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback.base

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback

open class DiscountLimitedBaseViewCallback(activity: AppCompatActivity) : ActivityViewCallback(activity) {
    /**
     * The view model is scoped to the activity through viewModels, so every callback built on the
     * same activity gets the same lazily created instance.
     */
    val viewModel by activity.viewModels<GrowthDiscountViewModel>()

    open fun onDataLoaded(result: DiscountPageResult) {}
    open fun onEvent(event: SCEvent) {}
    open fun onPageShown() {}
    open fun onPageHidden() {}
    open fun onStart() {}
    open fun onStop() {}

    /**
     * The observer is added at construction, so a callback created after the activity has started
     * still gets ON_START, because the lifecycle registry replays the events up to the current
     * state.
     */
    init {
        // The page callback base hands on create, resume and destroy; start and stop come from here.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) onStart() else if (event == Lifecycle.Event.ON_STOP) onStop()
        })
    }
}
