package com.torveria.duapp.modules.du_mall_account.growth.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.GrowthPageTracker
import com.torveria.duapp.modules.du_mall_account.growth.callback.DiscountBmLoggerCallback
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.x2c.exception.X2CUninitializedException

@Route(path = "/account/LimitedTimeDiscount")
class GrowthLimitedDiscountActivity : BaseLeftBackActivity() {

    private val viewModel: GrowthDiscountViewModel by viewModels()
    private val pageTracker: GrowthPageTracker = GrowthPageTracker()
    private val bmLoggerCallback: DiscountBmLoggerCallback = DiscountBmLoggerCallback(this)

    override fun onLeaveForeground() {
        viewModel.fetchMainData()
    }

    override fun onStop() {
        super.onStop()
        // Every stop resets currentTab to "1", whichever tab was selected.
        viewModel.currentTab = "1"
    }

    override fun initView2() {
        // Callbacks are set up before pageResult is observed, because both the success and error
        // branches iterate pageTracker.callbacks.
        pageTracker.initCallbacks()
        viewModel.pageResult
            .observeLoadResult(this,
                onRetest = {
                    retry()
                },
                onSuccess = {
                    val result = it.data
                    this.loadMore()
                    pageTracker.callbacks
                        .forEach { callback ->
                            if (callback is DiscountLimitedBaseViewCallback) {
                                // Only DiscountLimitedBaseViewCallback instances get the result;
                                // other callbacks in the list are skipped.
                                callback.onDataLoaded(result)
                            }
                        }
                    pageTracker.callbacks
                        .forEach {
                            // This is a second pass, so every callback has received the data
                            // before any is told the page is hidden.
                            if (it is DiscountLimitedBaseViewCallback) {
                                it.onPageHidden()
                            }
                        }

                }, appErrorBlock = {
                    pageTracker.callbacks
                        .forEach {
                            // On an app error, callbacks hear onPageShown before refresh() runs.
                            if (it is DiscountLimitedBaseViewCallback) {
                                it.onPageShown()
                            }
                        }
                    this.refresh()
                }
            )
    }

    override fun onBeforeContentView() {
        // Recording starts before discountLiveData is reset and before the main-data fetch begins.
        bmLoggerCallback.startRecord()
        viewModel.discountLiveData setValueIfChanged null
        viewModel.fetchMainData()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // This always throws, so any caller that reaches it gets X2CUninitializedException.
        throw X2CUninitializedException()
    }

}
