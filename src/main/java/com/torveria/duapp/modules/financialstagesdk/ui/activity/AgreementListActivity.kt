/*
 * Shows agreements fetched through AgreementFacade in a scrolling list. createViewBinding inflates
 * the layout, initData attaches a vertical LinearLayoutManager, the adapter and the
 * back-navigation handler, and initView requests the agreements and copies any non-null result
 * into the adapter. onRetry repeats that request. onSuccess needs initData to have set adapter
 * first, because it dereferences it with !!.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsContractListBinding
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AgreementsAdapter
import app.applystatus.AgreementFacade

class AgreementListActivity : BaseCoreActivity() {

    /**
     * Null until createViewBinding runs; initData dereferences it with !!.
     */
    var binding: ActivityFsContractListBinding? = null
    var adapter: AgreementsAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // The layout is never attached to the container here
        binding = ActivityFsContractListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onRetry() {
        initView()
    }

    override fun initView() {
        AgreementFacade.getContractInfo(object : BaseCoreListenerCallback<List<AgreementInfo>>(this@AgreementListActivity, true) {
            override fun onSuccess(agreements: List<AgreementInfo>?) {
                super.onSuccess(agreements)
                // A null result leaves the rows already shown unchanged.
                if(agreements != null){
                    val currentAdapter = adapter!!
                    val items = currentAdapter.agreements
                    // Clearing before adding replaces the list, so a retry does not duplicate
                    // rows.
                    items.clear()
                    items.addAll(agreements)
                    // Redraws every row, since the whole list may have changed.
                    currentAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding!!.contractList.layoutManager = LinearLayoutManager(this)
        adapter = AgreementsAdapter()
        binding!!.contractList.adapter = adapter
        binding!!.toolbar.setNavigationOnClickListener { finish() }
    }
}
