/*
 * Shows a paged list of deposit MFS items for multi-selection, capped by a limit from the view
 * model, and sends the selected unique codes for verification after a confirmation dialog.
 * initView2 starts the fetch and subscribes to the adapter's count and select-all flows, keeping
 * their Jobs so that a repeat call cancels them first. initData wires the select-all checkbox,
 * load-more, item view, verify button and the LiveData observers. Both rely on binding, which
 * createViewBinding assigns.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.log2.AppLogger
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.deposit.databinding.ActivityMfsBatchVerifyBinding
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositMFSManageModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSBatchVerifyItemView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSBatchVerifyViewModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.widget.batch.BatchAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@Route(path = "/deposit/MfsBatchVerifyPage")
class MFSBatchVerifyActivity: BaseLeftBackActivity() {

    lateinit var binding : ActivityMfsBatchVerifyBinding

    val viewModel by viewModels<MFSBatchVerifyViewModel>()
    val adapter = BatchAdapter<DepositMFSManageModel>()

    /**
     * Collections started by initView2; kept so the next call can cancel them before collecting
     * again, which prevents duplicate collectors.
     */
    val delayJob = mutableListOf<Job>()

    init {
        // Launched once at construction, unlike the flows in initView2, so the limit toast is
        // registered a single time.
        adapter.exceedLimit().map { limit->
            ToastUtils.showToast("单次最多可选" + limit + "件")
        }.launchIn(lifecycleScope)
        // The select-all loop reads this filter, so items with enableSelected false are never
        // added by it.
        adapter.selectableFilter = { it.enableSelected }
    }

    override fun onLeaveForeground() {
        // Leaving the foreground re-runs the fetch and re-subscribes the flows.
        initView2()
    }
    override fun initView2() {
        // Cancel before clearing; clearing alone would leave the old collectors running.
        delayJob.forEach { it.cancel() }
        delayJob.clear()
        viewModel.fetchData()
        // 已选数量
        delayJob.add(
            adapter.SelectPlusFlow(adapter.selectedItems) { count, _ -> (count as Int) + 1 }.map { it as Int }.map { count ->
                binding.selectedNum.text = "已选 " + count + " 件"
                // Verification is possible only with at least one selected item.
                binding.btnVerify.isEnabled = count > 0
            }.launchIn(lifecycleScope)
        )
        // 全选状态
        delayJob.add(
            adapter.allSelectStatus().map { allSelected ->
                binding.checkBox.applyCheckedState(allSelected && adapter.itemCount != 0, true)
            }.launchIn(lifecycleScope)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.checkBox.applyCheckedState(false, true)
        binding.checkBox.setDefaultClickListener {
            // 全选 / 取消全选，不超过可选上限
            val newValue = mutableSetOf<DepositMFSManageModel>()
            // When everything is already selected, newValue stays empty and the tap clears the
            // selection. Otherwise, with a limit of 100 and 30 already selected, remain starts at
            // 70. Items already in the set return false from add and use none of it.
            if (!adapter.isAllSelected()) {
                newValue.addAll(adapter.selectedItems.value)
                var remain = adapter.selectLimit - newValue.size
                for (item in adapter.items2) {
                    // With no filter set, every item counts as selectable.
                    val filter = adapter.selectableFilter?.invoke(item) ?: true
                    if (remain > 0 && filter && newValue.add(item)) {
                        --remain
                    }
                }
            }
            // Publish the new set, run the selection callback, then redraw every row so each check
            // state matches.
            adapter.selectedItems.value = newValue
            adapter.onSelectionChanged?.invoke()
            adapter.notifyDataSetChanged()
        }
        // Only loading more is possible; pull-to-refresh is off.
        binding.smartLayout.setEnableRefresh(false)
        binding.smartLayout.setEnableLoadMore(true)
        binding.smartLayout.setDuLoadMoreListener(BatchVerifyRefreshListener(this))


        adapter.delegate.registerView(
            DepositMFSManageModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) {
            DepositMFSBatchVerifyItemView(this)
        }

        binding.recyclerProduct.adapter = adapter

        binding.btnVerify.setDefaultClickListener {
            val mfsUniqueCodeList = adapter.selectedItems.value.map{
                // A null uniqueCode becomes an empty string, so the list has one entry per
                // selected item.
                it.uniqueCode ?: ""
            }

            AppLogger.tag("MFS_VERIFY_DEPOSIT").error("MFSBatchVerify/ selectData:" + GsonHelper.toJson(mfsUniqueCodeList))

            // The request is sent only from the dialog's positive callback. MFSBatchVerifyCallback
            // receives its result.
            val model = MallDialogBasicModel(
                title = viewModel.payVerifyPop?.title,
                content = viewModel.payVerifyPop?.subTitle,
                negativeContent = "我知道了",
                positiveCallback = { _, _ ->
                    DepositFacadeV2.mfsVerifyCreate(mfsUniqueCodeList, MFSBatchVerifyCallback(this@MFSBatchVerifyActivity))
                }
            )

            MallDialogFactory.createDialogWithTag(
                this@MFSBatchVerifyActivity,
                model
            )


        }


        viewModel.dataList.observe(this) {
            adapter.setItems(it ?: emptyList())
        }

        viewModel.moreDataList.observe(this) {
            // A missing lastId counts as 0, so finishLoadMore gets false when there is no next
            // cursor.
            binding.smartLayout.finishLoadMore((viewModel.lastId ?: 0L) != 0L)
            adapter.appendItems(it ?: emptyList())
            // An empty or null page marks the list as having no more data.
            if (it.isNullOrEmpty()) {
                binding.smartLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.maxLimit.observe(this) {
            // With no limit from the view model, 100 applies. The callback re-runs so the UI picks
            // up the new limit.
            adapter.selectLimit = it ?: 100
            adapter.onSelectionChanged?.invoke()
        }


        // On success, a nonzero lastId tells finishLoading that more pages exist. An empty or null
        // dataList shows the empty state.
        viewModel.pageResult.observeLoadResult(
            this,
            onLoading = { onRetry() }, // loading
            onSuccess = { result ->
                val data = result.data
                binding.smartLayout.finishLoading(true,  ((data?.lastId)?:0L) != 0L)
                when (data?.dataList.isNullOrEmpty()) {
                    // 判断是否为空
                    true -> showEmpty()
                    else -> onLoadMore()
                }
            },
            onFailure = {
                // 请求失败
                onRefresh2()
            })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflated unattached, whatever attachToParent is. The binding is stored before it
        // is returned, because the lateinit field is read afterwards.
        val inflate = ActivityMfsBatchVerifyBinding.inflate(inflater, parent, false)
        binding = inflate
        return inflate
    }
}
