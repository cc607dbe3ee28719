package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api.model.JsonParamsBody
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.core.DuCoreListActivity
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepayRecordBinding
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfoList
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.RepayRecordAdapter

/**
 * 还款记录：the repayment records page by page, as the refund record page lists refunds. The
 * extras history, greenChannel and titleHistory come from the bill detail menu and the finance
 * router; RepayRecordCallback fills the list and keeps the next page and start time here.
 */
class RepayRecordListActivity : DuCoreListActivity() {
    lateinit var binding: ActivityFsRepayRecordBinding
    lateinit var adapter: RepayRecordAdapter
    @JvmField
    var history = false
    @JvmField
    var greenChannel = false
    @JvmField
    var pageNum = 1
    @JvmField
    var lastRecordId: Long? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, needRoot: Boolean): ViewBinding? {
        binding = ActivityFsRepayRecordBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun addDelegates(delegateAdapter: DelegateAdapter) {
        adapter = RepayRecordAdapter()
        delegateAdapter.addAdapter(adapter)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        history = intent.getBooleanExtra("history", false)
        greenChannel = intent.getBooleanExtra("greenChannel", false)
        val titleHistory = intent.getBooleanExtra("titleHistory", false)
        binding.toolbar.title = getString(
            if (titleHistory) R.string.fs_repay_record_history_title else R.string.fs_repay_record_title
        )
        // ViewClickDispatcher(this, 0) does the same once the mall dialog it also serves compiles.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The history entry (shown by RepayRecordCallback in the green channel) opens this list
        // on past records.
        binding.tvHistory.setOnClickListener {
            startActivity(Intent(this, RepayRecordListActivity::class.java).apply {
                putExtra("history", true)
                putExtra("greenChannel", false)
                putExtra("titleHistory", true)
            })
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun bindListeners() {
        requestRepayList(false)
    }

    override fun fetchData() {
        requestRepayList(true)
    }

    override fun doLoadMore() {
        requestRepayList(false)
    }

    /**
     * A refresh starts again at page 1 without a start time; a load-more sends the next page and
     * the start time that the last page returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestRepayList(isRefresh: Boolean) {
        val empty = adapter.items.isEmpty()
        if (isRefresh) {
            pageNum = 1
            lastRecordId = null
        }
        val params = ParamsBuilder.newParams().addParams(
            mapOf("pageNum" to pageNum, "startTime" to lastRecordId, "isHistory" to history)
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(FinancialStageApi::class.java)
                .getRepayList(JsonParamsBody.fromParams(params)),
            RepayRecordCallback(this, empty, isRefresh) as NetCallback2<RepayInfoList?>
        )
    }
}
