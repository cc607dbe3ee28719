/*
 * Shows a bottom dialog that loads a list of postal stations, lets the user select one and hands
 * it to onModelSelected when confirmed. onCreate starts the request with an argument read from the
 * view model's saved state, and the result lands in viewModel.pageResult through a
 * PageLoadCallback. setupContent observes that result to fill the adapter and switch the
 * placeholder between loading, empty, content and error states. The selection lives only in the
 * isSelect flags of the adapter's models, which onConfirmClick reads. setupContent reads binding,
 * so createCustomContent must have run before it.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.display.dp
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.databinding.DialogPostalStationShipBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.AppointStationReqModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.model.AppointPostalStationModel
import com.torveria.duapp.modules.du_mall_common.order.model.PostalStationListModel
import com.torveria.duapp.modules.du_mall_common.order.view.PostalStationItemView
import com.torveria.duapp.modules.du_mall_common.order.vm.PostalStationShipVm
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration

class PostalStationShipDialog : AsBaseBottomDialog() {

    private lateinit var binding: DialogPostalStationShipBinding
    private val viewModel by viewModels<PostalStationShipVm>()
    /**
     * Holds the only copy of the loaded station models, so their isSelect flags are the whole
     * selection state.
     */
    private val adapter = NormalModuleAdapter(false, 0)
    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable

    /** 网点选中回调 */
    var onModelSelected: ((AppointPostalStationModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists; the handler only feeds viewModel, and nothing is
        // shown until setupContent observes pageResult.
        val handler = BaseViewModel.PageLoadCallback<PostalStationListModel>(viewModel, true, true)
        MallCommonApi.getPostalStationList(
            loadArgFromUri("KEY_DATA", AppointStationReqModel::class.java, viewModel.savedStateHandle),
            handler
        )
    }

    override fun onConfirmClick() {
        // Takes the first flagged station; if none is flagged, the callback is skipped but the
        // dialog is still dismissed.
        val selectedItem =
            adapter.items.firstOrNull { it is AppointPostalStationModel && it.isSelect }
                    as? AppointPostalStationModel
        selectedItem?.let { onModelSelected?.invoke(it) }
        dismiss()
    }

    override fun setupContent() {
        setPositiveButtonText(getStringRes(2131756451))
        setBottomActionVisible(true)
        // Stays disabled until a row is tapped, so confirming normally has a selection.
        setPositiveEnabled(false)

        adapter.delegate.registerView(
            AppointPostalStationModel::class.java, 1, null, -1, true, null, null, null, null
        ) { parent ->
            PostalStationItemView(parent.context, viewModel.hasMapSupport) { selected ->
                adapter.items.filterIsInstance<AppointPostalStationModel>().forEach {
                    it.isSelect = false
                }
                selected.isSelect = true
                // Redraws all rows because the previously selected row's flag changed too.
                adapter.notifyDataSetChanged()
                setPositiveEnabled(true)
            }
        }
        binding.recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                requireContext(),
                dividerSize = 8.dp, color = android.graphics.Color.TRANSPARENT,
            )
        )
        binding.recyclerView.adapter = adapter
        viewModel.pageResult.observeLoadResult(
            owner = viewLifecycleOwner,
            onLoading = {
                if (adapter.isItemsEmpty()) {
                    binding.secondPlaceholder.showLoading(null)
                }
            },
            onSuccess = { result ->
                binding.secondPlaceholder.showTargetView()
                setTitleText(result.data?.title)
                val data = result.data?.list
                if (data.isNullOrEmpty()) {
                    binding.secondPlaceholder.showEmpty()
                } else {
                    adapter.items = data
                }
            },
            onFailure = {
                binding.secondPlaceholder.showNetworkError {
                    // Retry repeats the onCreate request with the same saved argument, and its
                    // result reaches the same observer.
                    val handler = BaseViewModel.PageLoadCallback<PostalStationListModel>(viewModel, true, true)
                    MallCommonApi.getPostalStationList(
                        loadArgFromUri("KEY_DATA", AppointStationReqModel::class.java, viewModel.savedStateHandle),
                        handler
                    )
                    true
                }
            }
        )
    }

    override fun createCustomContent(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        // Attaches to parent directly and stores binding, which setupContent later dereferences.
        binding = DialogPostalStationShipBinding.inflate(inflater, parent, true)
        return binding
    }
}
