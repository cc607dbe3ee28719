/*
 * Abstract base for sell-suggestion list tabs, with tabId and tabName read from fragment
 * arguments. On initData it sets the empty text, runs the onPreLoad hook, then calls the
 * subclass's fetchData. Subclasses pass each loaded page to bindListData, which fills or appends
 * moduleAdapter items. Under an A/B switch it may also call refreshData again, and it then
 * finishes smartLayout loading and starts exposure. autoLoadMoreCount is reset on each first page
 * and counts those extra calls.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment

import android.os.Bundle
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListFragment
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestTipsModel

/**
 * 基础推荐页
 */
abstract class SuggestBaseListFragment : DuListFragment() {
    val tabId by FragmentArgumentProperty("tabId", 0)
    val tabName by FragmentArgumentProperty("tabName", "")

    open fun onPreLoad() {}

    fun <T> bindListData(
        result: ApiResult.Success<out T>,
        listData: List<Any>,
        lastId: String?,
        tips: String?
    ) {
        val isRefresh = result.isRefresh
        // An empty first page shows the retry state, but an empty later page still takes the
        // append branch.
        if (listData.isEmpty() && isRefresh) {
            showRetryState()
        } else {
            onLoadMore()
            if (isRefresh) {
                val listDataNew = mutableListOf<Any>()
                // On refresh, non-empty tips become a SuggestTipsModel at index 0, and hasTips
                // records whether that row exists.
                if (!tips.isNullOrEmpty()) {
                    listDataNew.add(SuggestTipsModel(tips))
                }
                hasTips = !tips.isNullOrEmpty()
                listDataNew.addAll(listData)
                moduleAdapter.setItems(listDataNew)
            } else {
                moduleAdapter.appendItems(listData)
            }
        }

        //根据实验开关来控制曝光后自动加载更多
        val autoLoadMore = AbTestManager.getValue("v537_sell_suggest_auto_loadmore_enable", "0") == "1"
        // Only when the switch reads "1". A first page of 4 items with a non-empty lastId
        // triggers; 6 items does not. Later pages trigger only when empty, and stop once the
        // counter reaches 5.
        val isLoadMore = if (autoLoadMore) {
            if (isRefresh) {
                autoLoadMoreCount = 0
                //第一页，服用第二页的预加载少的判断方法
                !lastId.isNullOrEmpty() && listData.size < 6
            } else {
                //只判断前几页
                !lastId.isNullOrEmpty() && listData.isEmpty() && autoLoadMoreCount < 5
            }
        } else {
            false
        }
        if (isLoadMore) {
            autoLoadMoreCount++
        }
        if (isLoadMore) {
            refreshData()
        }
        smartLayout.finishLoading(isRefresh, result.hasMoreData)
        if (result.hasMoreData) {
            smartLayout.t(false)
        }
        exposureHelper.startExposure(isRefresh)
    }

    final override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        placeholderLayout.setEmptyContent("暂无内容")
        onPreLoad()
        fetchData()
    }

    val moduleAdapter = DuModuleAdapter(0)
    final override fun configureAdapter(adapter: DelegateAdapter) {
        // Modules are set up before moduleAdapter is added to the DelegateAdapter.
        initModules()
        adapter.addAdapter(moduleAdapter)
    }

    /**
     * Lazy, so recyclerView is read only on first access, such as startExposure in bindListData.
     */
    val exposureHelper by lazy {
        MallModuleExposureHelper(this, recyclerView, moduleAdapter, false)
    }

    //需要上拉加载更多的次数
    private var autoLoadMoreCount = 0

    //是否有tips
    var hasTips = false

    abstract fun initModules()
    abstract fun fetchData()
}
