/*
 * Shows a list of bill card and summary rows for a routed page. Loading goes through BillFacade
 * with a callback that holds this activity: once in initData, again on retry, and on each resume
 * while shouldRefetch is set. Separately, the view model's rows LiveData fills rowItems, hands
 * them to the adapter and switches between the empty and data views. Row types are registered in
 * init, before initView attaches the adapter to the list. A page-view event is tracked on every
 * resume.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAllBillPageViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageBillCardRow
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageSummaryRow
import com.torveria.duapp.modules.financialstagesdk.ui.view.allbillpage.AllBillPageBillCardModuleView
import com.torveria.duapp.modules.financialstagesdk.ui.view.allbillpage.AllBillPageSummaryModuleView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FsAllBillPageViewModel
import app.applystatus.BillFacade

@Route(path = "/financial_stage/MyAllBillsPage")
class FsAllBillPageViewActivity : BaseCoreActivity() {
    /**
     * Scoped to this activity by viewModels(), so its rows survive configuration changes while the
     * activity is recreated.
     */
    val viewModel: FsAllBillPageViewModel by viewModels()
    /**
     * The adapter receives this same list on every emission, and it is cleared before refilling so
     * rows never pile up across loads.
     */
    private val rowItems = mutableListOf<Any>()
    private val adapter = NormalModuleAdapter(false, 0)
    /**
     * Read only in onResume: while it is true, each resume starts a fetch whose callback gets
     * false instead of true.
     */
    var shouldRefetch = false
    /**
     * Guards the one-time exposure setup and is never reset, so a later empty-then-full reload
     * does not attach a second helper.
     */
    private var exposureReported = false

    companion object {
        const val ZERO = 0
    }

    init {
        // Both row classes use the same registration arguments and differ only in the view created
        // for each parent.
        adapter.delegate.registerView(AllBillPageBillCardRow::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AllBillPageBillCardModuleView(parent.context)
        }
        adapter.delegate.registerView(AllBillPageSummaryRow::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AllBillPageSummaryModuleView(parent.context)
        }
    }

    /**
     * Ignores attachToParent and always inflates detached. The result is stored in the lateinit
     * binding, which is set only here, so this must run before initView reads it.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return ActivityFsAllBillPageViewBinding
            .inflate(inflater, parent, false)
            .also { binding = it }
    }

    lateinit var binding: ActivityFsAllBillPageViewBinding

    override fun initData(savedInstanceState: Bundle?) {
        BillFacade.fetchAllBillPageView(AllBillPageViewCallback(this, true))
    }

    override fun initView() {
        binding.placeholderLayout.setEmptyContent(getString(R.string.fs_all_bill_no_data))
        toolbar?.setNavigationOnClickListener(AllBillBackClickListener(this))
        binding.also {
            it.recyclerView.layoutManager = LinearLayoutManager(this)
            it.recyclerView.adapter = adapter
            it.smartLayout.setEnableAutoLoadMore(true)
            // Load more is turned off right after auto load more is enabled, so the layout offers
            // only refresh.
            it.smartLayout.setEnableLoadMore(false)
            it.smartLayout.setPrimaryColor(Color.TRANSPARENT)
            it.smartLayout.setDuRefreshLoadMoreListener(AllBillPageRefreshCallback(this))
        }
        viewModel.rows.observe(this, FunctionObserver { rows ->
            rowItems.clear()
            // Null emissions and null entries are dropped. For example, [card, null, summary]
            // gives two rows, while a null list gives zero rows and the empty view.
            rowItems.addAll((rows as List<*>?)?.filterNotNull() ?: emptyList())
            adapter.setItems(rowItems)
            if (rowItems.isEmpty()) {
                showEmptyView()
            } else {
                showDataView()
                // Exposure tracking is bound only once, on the first non-empty load
                if (!exposureReported && rowItems.isNotEmpty()) {
                    exposureReported = true
                    val exposureHelper = DuExposureHelper(this)
                    adapter.visibleEnabled = true
                    // The adapter is attached to the list by now, so this also binds the helper.
                    adapter.setExposureHelper(exposureHelper)
                }
            }
        })
    }

    /**
     * Repeats the initial fetch with the same true flag.
     */
    override fun onRetry() {
        BillFacade.fetchAllBillPageView(AllBillPageViewCallback(this, true))
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefetch) {
            BillFacade.fetchAllBillPageView(AllBillPageViewCallback(this, false))
        }
        // Sent on every resume, whether or not a refetch happens; nothing is tracked when sdkTask
        // is null.
        FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "4421")
    }
}
