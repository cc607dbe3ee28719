/*
 * Shows a paged list of SpuModel rows whose queries take the category code and filter list from an
 * activity-scoped filter view model, while the list view model belongs to this fragment alone.
 * Refresh, load-more and the filter view model's refresh signal all call fetchData with the
 * current category code and filter list. Results come back through pageResult and either replace
 * or extend the adapter items. Each row view can remove itself from the list and reports click and
 * exposure tracking events built from its position and the current filter state.
 */
package com.torveria.duapp.modules.depositv2.module.apply.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListFragment
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.modules.depositv2.module.apply.model.SpuModel
import com.torveria.duapp.modules.depositv2.module.apply.view.DepositFocusListItemView
import com.torveria.duapp.modules.depositv2.module.apply.viewmodel.DepositFocusFilterViewModel
import com.torveria.duapp.modules.depositv2.module.apply.viewmodel.DepositFocusListViewModel
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import app.display.ScreenUtils

class DepositFocusListFragment : DuListFragment() {

    //刚加载列表
    private var isFirstLoad = true

    /**
     * Passes false as the first fetchData argument, while loadData and the filter refresh observer
     * pass true.
     */
    override fun refreshData() {
        listViewModel.fetchData(
            false,
            filterViewModel.currentCategory.value?.categoryLevel1Code,
            filterViewModel.filterList.value
        )
    }

    override fun loadData() {
        // The first call only clears the flag and fetches nothing; every later call fetches with
        // the current filters.
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            listViewModel.fetchData(
                true,
                filterViewModel.currentCategory.value?.categoryLevel1Code,
                filterViewModel.filterList.value
            )
        }
    }

    override fun configureAdapter(delegateAdapter: DelegateAdapter) {
        // Views are registered only when a context is present; the adapter is still added below
        // either way.
        context?.let { ctx ->
            // a new item view is created for every SpuModel row
            adapter.delegate.registerView(SpuModel::class.java, 1, null, -1, true, null, null, null, null) {
                DepositFocusListItemView(ctx).apply {
                    // After removing the row, the range change from the removed index rebinds the
                    // later rows so their positions shift down; with 3 rows, removing index 1
                    // leaves 2 rows and notifies range (1, 2).
                    onCancelCollect = { position ->
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(position, adapter.items.size)
                        if (adapter.items.isEmpty()) {
                            // Removing the last row switches the page to the retry state rather
                            // than leaving an empty list.
                            showRetryState()
                        }
                    }

                    /**
                     * 点击埋点
                     */
                    onClickEvent = { buttonTitle, trackModel ->
                        //位置
                        val rowPosition = this.getGroupPosition() + 1
                        val spuId = trackModel.spuId
                        //设置前一个页面的来源
                        val rowSource = filterViewModel.getSource()
                        //一级类目名称
                        val rowLevel1TabTitle =
                            filterViewModel.currentCategory.value?.categoryLevel1Name ?: ""
                        //二级内容
                        val rowLevel2TabTitle = filterViewModel.filterSensorList.value ?: ""

                        val map = ArrayMap<String, Any?>(8)
                        map["block_content_position"] = rowPosition
                        map["spu_id"] = spuId
                        map["prior_page_source"] = rowSource
                        map["button_title"] = buttonTitle
                        map["level_1_tab_title"] = rowLevel1TabTitle
                        map["level_2_tab_title"] = rowLevel2TabTitle
                        SensorTracker.track("trade_sell_block_click", "2541", "666", map)
                    }
                    // Builds the same fields as the click event except button_title; position is
                    // the group position plus one, so the first row reports 1, and a missing
                    // category name or filter text becomes an empty string.
                    onExposureEvent = { spuId ->
                        //位置
                        val rowPosition = this.getGroupPosition() + 1
                        //设置前一个页面的来源
                        val rowSource = filterViewModel.getSource()
                        //一级类目名称
                        val rowLevel1TabTitle =
                            filterViewModel.currentCategory.value?.categoryLevel1Name ?: ""
                        //二级内容
                        val rowLevel2TabTitle = filterViewModel.filterSensorList.value ?: ""

                        val map = ArrayMap<String, Any?>(8)
                        map["block_content_position"] = rowPosition
                        map["spu_id"] = spuId
                        map["prior_page_source"] = rowSource
                        map["level_1_tab_title"] = rowLevel1TabTitle
                        map["level_2_tab_title"] = rowLevel2TabTitle
                        SensorTracker.track("trade_sell_block_exposure", "2541", "666", map)
                    }
                }
            }
        }
        delegateAdapter.addAdapter(adapter)
    }

    /**
     * Scoped to this fragment, while the filter view model below is scoped to the activity.
     */
    private val listViewModel by viewModels<DepositFocusListViewModel>()

    private val filterViewModel by activityViewModels<DepositFocusFilterViewModel>()

    /**
     * Created lazily so configureAdapter, the exposure helper and the result handler all use one
     * instance.
     */
    private val adapter by lazy { DuModuleAdapter() }
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        MallModuleExposureHelper(this, recyclerView, adapter, false).setSuspended(true)
        context?.let {
            // Adds a 0.5dp divider between rows in the colour given here.
            recyclerView.addItemDecoration(
                DuLinearDividerDecoration(
                    it,
                    0,
                    Color.parseColor("#F1F1f5"),
                    ScreenUtils.dpToPx(0.5f)
                )
            )
        }
        // Each refresh signal fetches again with the category and filters current at that moment.
        filterViewModel.refresh.observe(this, {
            listViewModel.fetchData(
                true,
                filterViewModel.currentCategory.value?.categoryLevel1Code,
                filterViewModel.filterList.value
            )
        })
        listViewModel.apply {
            observePageResult(this.pageResult, this@DepositFocusListFragment, {}, {
                // A refresh replaces all rows and a later page appends; a null spuList counts as
                // empty in both cases.
                if (it.isRefresh) {
                    this@DepositFocusListFragment.adapter.setItems(it.data?.spuList ?: emptyList())
                } else {
                    this@DepositFocusListFragment.adapter.appendItems(it.data?.spuList ?: emptyList())
                }
                // Whatever the page returned, an empty adapter shows the retry state, and any rows
                // keep load-more enabled.
                if (this@DepositFocusListFragment.adapter.items.isEmpty()) {
                    showRetryState()
                } else {
                    onLoadMore()
                }
                // The second argument is true only when this page itself returned rows.
                smartLayout.finishLoading(it.isRefresh, !it.data?.spuList.isNullOrEmpty())
            }, {
                // A null error message becomes an empty hint text.
                placeholderLayout?.setNetworkHintContent(it.msg ?: "")
                onRefresh2()
                smartLayout.a()
                smartLayout.j()
            })
        }
    }
}
