/*
 * Shows a read-only list of loan contracts that arrive as a parcelable list in the launching
 * Intent, with no network loading and refresh turned off. initData fills the adapter that
 * addDelegates creates, so it relies on addDelegates having already run.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.model.LoanContractsInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.core.DuCoreListActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsLoanContractListBinding
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.LoanContractsAdapter

class LoanContractListActivity : DuCoreListActivity() {

    lateinit var binding: ActivityFsLoanContractListBinding
    lateinit var adapter: LoanContractsAdapter
    var loanContracts: ArrayList<LoanContractsInfo>? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val binding = ActivityFsLoanContractListBinding.inflate(inflater, parent, false)
        // Kept in the field so that initData can reach smartLayout.
        this.binding = binding
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loanContracts = intent?.getParcelableArrayListExtra("loanContractList")
        val fundChannelCode = intent?.getStringExtra("fundChannelCode")
        // The fund channel code from the Intent is handed to the adapter as its scene before the
        // items are set.
        adapter.bizScene = fundChannelCode
        // A missing extra gives null, which becomes an empty list here.
        adapter.setItems(loanContracts ?: listOf())
        // The contracts come only from the Intent, so pull-to-refresh is switched off.
        binding.smartLayout.setEnableRefresh(false)
    }

    override fun bindListeners() {

    }

    override fun fetchData() {

    }

    override fun addDelegates(delegateAdapter: DelegateAdapter) {
        adapter = LoanContractsAdapter()
        delegateAdapter.addAdapter(adapter)
    }
}
