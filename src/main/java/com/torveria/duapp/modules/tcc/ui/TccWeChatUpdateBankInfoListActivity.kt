/*
 * Lists the bank card entries a user can pick when changing WeChat bank info, for the apply type
 * given by the route. Paging and pull-to-refresh are turned off, and loadData and refreshData do
 * nothing. All loading goes through viewModel.fetchData. Its moduleData result either shows the
 * empty placeholder or replaces the items of the single adapter that configureAdapter registers.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.adapter.TccWeChatUpdateBankInfoAdapter
import com.torveria.duapp.modules.tcc.viewmodel.TccUpdateListViewModel

/**
 * 微信变更银行卡信息时使用的银行卡列表
 */
@Route(path = "/tcc/TccWeChatUpdateBankInfoListActivity")
class TccWeChatUpdateBankInfoListActivity : DuListActivity() {

    override fun initView2() {
        // Fetches with applyType as it stands at call time.
        viewModel.fetchData(applyType)
    }

    // 重新加载时会连续请求两次 (the network error's retry, as on the other tcc pages)
    override fun onLeaveForeground() {
        initView2()
        initView2()
    }

    @Autowired(name = "applyType")
    @JvmField
    var applyType: String = TccAggregateApplyType.WECHAT.applyType

    private val viewModel: TccUpdateListViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setLoadMoreEnabled(false)
        setRefreshEnabled(false)
        // This text appears when showEmpty runs for a missing or empty list.
        placeholderLayout.setEmptyContent(getStringRes(R.string.tcc_can_not_update))
        viewModel.pageResult.observeLoadResult(
            this,
            {
                onRetry()
            },
            {
            },
            {
                onRefresh2()
            }
        )
        viewModel.moduleData.observeSafely(this) {
            // A null module and a null or empty list both lead to the empty state.
            if (it == null || it.list.isNullOrEmpty()) {
                showEmpty()
            } else {
                onLoadMore()
                // setItems replaces the adapter's items with the new list.
                bankInfoAdapter.setItems(it.list)
            }
        }
    }

    /**
     * Left empty because data arrives only through the view model observers.
     */
    override fun loadData() {
    }

    override fun refreshData() {
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
        bankInfoAdapter = TccWeChatUpdateBankInfoAdapter()
        adapter.addAdapter(bankInfoAdapter)
    }

    /**
     * Assigned only in configureAdapter, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bankInfoAdapter: TccWeChatUpdateBankInfoAdapter

    companion object {
        const val INITIAL_PAGE = 0
    }
}
