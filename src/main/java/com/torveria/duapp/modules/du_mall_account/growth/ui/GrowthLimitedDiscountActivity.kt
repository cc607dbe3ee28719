/*
 * Hosts the limited-time discount page at its route path. Before the content view is set, it
 * starts the perf listener, clears discountLiveData and asks the view model for main data.
 * initView2 then fills the tracker's callbacks and observes pageResult. Each load state goes only
 * to callbacks of type DiscountLimitedBaseViewCallback, paired with a base-activity hook: loading
 * calls onRetry, success onLoadMore, failure onRefresh2.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityGrowthLimitedDiscountBinding
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.GrowthPageTracker
import com.torveria.duapp.modules.du_mall_account.growth.callback.DiscountBmLoggerCallback
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged

@Route(path = "/account/LimitedTimeDiscount")
class GrowthLimitedDiscountActivity : BaseLeftBackActivity() {

    private val viewModel: GrowthDiscountViewModel by viewModels()
    private val pageTracker: GrowthPageTracker = GrowthPageTracker(this)
    /**
     * Its perfListener is started in onBeforeContentView, before the first data fetch.
     */
    internal val bmLoggerCallback: DiscountBmLoggerCallback = DiscountBmLoggerCallback(this)

    /**
     * Main data is fetched again each time the page leaves the foreground, not when it returns.
     */
    override fun onLeaveForeground() {
        viewModel.fetchMainData()
    }

    override fun onStop() {
        super.onStop()
        viewModel.currentTab = "1"
    }

    override fun initView2() {
        // Fills pageTracker.callbacks, which each branch of the observer below walks.
        pageTracker.initCallbacks()
        viewModel.pageResult
            .observeLoadResult(this,
                onLoading = {
                    onRetry()
                },
                onSuccess = {
                    val result = it.data ?: return@observeLoadResult
                    this.onLoadMore()
                    pageTracker.callbacks
                        .forEach { callback ->
                            if (callback is DiscountLimitedBaseViewCallback) {
                                // A success with null data returns before this loop, so no
                                // callback hears of it. Otherwise each matching callback gets
                                // onDataLoaded, and then all of them get onPageHidden.
                                callback.onDataLoaded(result)
                            }
                        }
                    pageTracker.callbacks
                        .forEach {
                            if (it is DiscountLimitedBaseViewCallback) {
                                it.onPageHidden()
                            }
                        }

                }, onFailure = {
                    pageTracker.callbacks
                        .forEach {
                            // On an app error, callbacks hear onPageShown before the error view shows.
                            if (it is DiscountLimitedBaseViewCallback) {
                                it.onPageShown()
                            }
                        }
                    this.onRefresh2()
                }
            )
    }

    override fun onBeforeContentView() {
        bmLoggerCallback.perfListener.start()
        // Clears any earlier discount value before the fetch starts.
        viewModel.discountLiveData.setValueIfChanged(null)
        viewModel.fetchMainData()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return ActivityGrowthLimitedDiscountBinding.inflate(inflater, parent, attachToParent)
    }

}
