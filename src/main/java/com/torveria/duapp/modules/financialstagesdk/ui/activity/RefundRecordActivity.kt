/*
 * Shows a paged list of refund records with a toolbar and a menu button that opens the history
 * view. Three boolean intent extras set the mode: whether history is loaded, whether it is a green
 * channel, and which title is shown. Every load goes through requestRefundList, which hands the
 * page index, an optional cursor id, the history flag and a RefundRecordCallback to
 * FinancialStageFacade.getRefundList. Both binding and adapter are lateinit, so createViewBinding
 * and addDelegates must run before initData or any load.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.core.DuCoreListActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRecordRefundBinding
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.RefundRecordAdapter

class RefundRecordActivity : DuCoreListActivity() {
    /**
     * Set only in createViewBinding; initData reads it, so reading it earlier throws.
     */
    lateinit var binding: ActivityFsRecordRefundBinding
    lateinit var adapter: RefundRecordAdapter
    @JvmField var lastRefundId: Long? = null
    var isHistory = false
    @JvmField var isGreenChannel = false
    @JvmField var pageIndex = 1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, needRoot: Boolean): ViewBinding? {
        binding = ActivityFsRecordRefundBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun bindListeners() {
        requestRefundList(false)
    }

    override fun fetchData() {
        requestRefundList(true)
    }

    override fun addDelegates(delegateAdapter: DelegateAdapter) {
        adapter = RefundRecordAdapter()
        delegateAdapter.addAdapter(adapter)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing extra defaults to false, which gives a non-history list with the non-history
        // title.
        isHistory = intent.getBooleanExtra("history", false)
        isGreenChannel = intent.getBooleanExtra("greenChannel", false)
        val isTitleHistory = intent.getBooleanExtra("titleHistory", false)
        binding.toolbar.title =
            ResourceStrings.getString(if (isTitleHistory) 2131755351 else 2131755399)
        binding.toolbar.setNavigationOnClickListener(RefundRecordBackClickListener(this))
        // Relaunches this same activity with history and titleHistory set to true and greenChannel
        // set to false.
        binding.historyMenu.setOnClickListener {
            val intent = Intent(
                this@RefundRecordActivity,
                RefundRecordActivity::class.java
            ).apply {
                putExtra("history", true)
                putExtra("greenChannel", false)
                putExtra("titleHistory", true)
            }
            startActivity(intent)
        }
        binding.placeholderLayout.setEmptyContent(ResourceStrings.getString(2131755487))
    }

    fun requestRefundList(isRefresh: Boolean) {
        // Taken before the request and passed to the callback, so it reflects the list as it was
        // when the load began.
        val empty = adapter.items.isEmpty()
        if (isRefresh) {
            pageIndex = 1
        }
        FinancialStageFacade.getRefundList(
            pageIndex,
            if (isRefresh) null else lastRefundId,
            isHistory,
            RefundRecordCallback(this@RefundRecordActivity, empty, isRefresh)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
