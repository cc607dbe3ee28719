/*
 * Shows a paged list of balance change records. addDelegates stacks a record adapter and then a
 * footer adapter in the DelegateAdapter. Pull-to-refresh and load-more both call requestRecords,
 * and lastRecordId serves as the paging cursor, which this class only reads.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.core.DuCoreListActivity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AmountFooterAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AmountRecordAdapter
import app.applystatus.FinancialStageRequests

@Route(path = "/financial_stage/AmountRecordListPage")
class AmountRecordListActivity : DuCoreListActivity() {
    /**
     * Set in addDelegates; requestRecords reads its items, so the delegates must exist before any
     * fetch.
     */
    lateinit var recordAdapter: AmountRecordAdapter

    lateinit var footerAdapter: AmountFooterAdapter
    @JvmField var lastRecordId: Long? = null

    override fun bindListeners() {
    }

    override fun fetchData() {
        requestRecords(true)
    }

    override fun doLoadMore() {
        requestRecords(false)
    }

    override fun addDelegates(delegateAdapter: DelegateAdapter) {
        // Order of addAdapter decides display order: records first, footer last.
        recordAdapter = AmountRecordAdapter()
        delegateAdapter.addAdapter(recordAdapter)
        footerAdapter = AmountFooterAdapter()
        delegateAdapter.addAdapter(footerAdapter)
    }

    /**
     * 请求额度变动记录数据
     */
    fun requestRecords(isFromFetch: Boolean) {
        // The last flag captures whether the record list was empty when the request started.
        FinancialStageRequests.INSTANCE.balanceChangeList(
            // 刷新时不传，加载更多时传上一次的 lastRecordId
            if (isFromFetch) null else lastRecordId,
            AmountRecordCallback(this, isFromFetch, recordAdapter.items.isEmpty())
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        smartLayout.run {
            // -1 is the ARGB int for opaque white.
            setBackgroundColor(-1)
            setEnableAutoLoadMore(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on each resume, including returns from other pages.
        FinancialStageKit.config.tracker?.trackDefault(null, "finance_app_pageview", "2769")
    }
}
