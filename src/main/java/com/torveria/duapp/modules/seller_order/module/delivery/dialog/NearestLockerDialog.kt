/*
 * A bottom-sheet dialog lists nearby lockers page by page and lets the user pick one. onCreate
 * requests the first page. setupContent then builds the title, list and observer, and each result
 * from the view model's page stream either replaces the list or appends to it. On refresh, an
 * optional notice row goes first. Tapping a locker clears the flag on every locker model, marks
 * the tapped one and enables confirm. onConfirmClick reads that same flag from the adapter items,
 * so selection state lives on the item models themselves.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.setLoadMoreState
import com.torveria.duapp.modules.du_mall_common.model.AppointNearestLockerModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.financialstagesdk.upload.helper.DelegatingCallback
import com.torveria.duapp.modules.seller_order.module.databinding.DialogOrderNearestLockerBinding
import com.torveria.duapp.modules.seller_order.module.delivery.view.NearestLockerItemView
import com.torveria.duapp.modules.seller_order.module.delivery.view.NearestLockerNoticeModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.NearestLockerNoticeView
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.NearestLockerDialogViewModel
import app.display.ScreenUtils
import app.loadmore.LoadMorePresenter

class NearestLockerDialog : AsBaseBottomDialog() {

    val viewModel: NearestLockerDialogViewModel by viewModels()
    private val adapter = NormalModuleAdapter(false, 0)
    private lateinit var binding: DialogOrderNearestLockerBinding

    private var gridSpanHelper: LoadMorePresenter? = null
    var onLockerSelected: ((AppointNearestLockerModel) -> Unit)? = null

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first page is requested before setupContent subscribes, with the same argument the
        // error retry passes.
        viewModel.fetchData(true)
    }

    override fun setupContent() {
        setupTitle()
        setupRecyclerView()
        // observeData runs last because its success callback uses gridSpanHelper, which stays null
        // until setupRecyclerView assigns it, so the has-more update would be skipped.
        observeData()
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        val contentView = inflater.inflate(R.layout.dialog_order_nearest_locker, container, false)
        // The view was inflated without attaching to the root, so it is added to the container
        // here, and the binding wraps that same view.
        container!!.addView(contentView)
        binding = DialogOrderNearestLockerBinding.bind(contentView)
        return binding
    }

    private fun setupTitle() {
        setPositiveButtonText("确认")
        // The confirm action is shown only in select mode, and it starts disabled until a locker
        // is tapped.
        setBottomActionVisible(viewModel.isSelectMode())
        setPositiveEnabled(false)
    }

    private fun setupRecyclerView() {
        adapter.delegate.registerItem<NearestLockerNoticeModel> {
            NearestLockerNoticeView(it.context)
        }
        adapter.delegate.registerItem<AppointNearestLockerModel> {
            // The click callback keeps at most one locker selected. It clears isSelect on every
            // locker model, sets it on the tapped one, then redraws all rows with a full notify.
            NearestLockerItemView(it.context, this) { data ->
                adapter.items.filterIsInstance<AppointNearestLockerModel>().forEach { item ->
                    item.isSelect = false
                }
                data.isSelect = true
                adapter.notifyDataSetChanged()
                setPositiveEnabled(true)
            }
        }

        binding.recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                requireContext(),
                dividerSize = ScreenUtils.dpToPx(8)
            )
        )
        binding.recyclerView.adapter = adapter
        val loadMorePresenter = LoadMorePresenter.create(DelegatingCallback(this), 3)
        loadMorePresenter.attach(binding.recyclerView)
        // The presenter is kept so each page result can update its has-more state.
        gridSpanHelper = loadMorePresenter
    }
    private fun observeData() {
        observeResult(
            viewModel.pageResult,
            viewLifecycleOwner,
            onStart = {
                if (adapter.isItemsEmpty()) {
                    // The loading placeholder appears only when nothing is listed yet, so later
                    // page loads leave the visible list in place.
                    binding.secondPlaceholderLayout.showLoading(null)
                }
            },
            onSuccess = {
                binding.secondPlaceholderLayout.showTargetView()
                val list = it.data?.availableLockers.orEmpty()
                val isRefresh = it.isRefresh
                if (isRefresh && list.isEmpty()) {
                    // The empty state is shown only for a refresh with no lockers. An empty later
                    // page changes nothing but the has-more state.
                    binding.secondPlaceholderLayout.showEmpty()
                }
                gridSpanHelper?.let { gridSpanHelper ->
                    gridSpanHelper.setLoadMoreState(it.hasMoreData)
                }
                if (list.isNotEmpty()) {
                    // A refresh replaces everything. For example, notice text plus 5 lockers gives
                    // 6 rows with the notice first, while a later page appends only its lockers.
                    if (isRefresh) {
                        setTitleText(it.data?.lockerTitle.orEmpty())
                        val newList = mutableListOf<Any>()
                        it.data?.lockerText?.let { notice ->
                            newList.add(NearestLockerNoticeModel(notice))
                        }
                        newList.addAll(list)
                        adapter.setItems(newList)
                    } else {
                        adapter.appendItems(list)
                    }
                }
            },
            onError = {
                binding.secondPlaceholderLayout.showNetworkError {
                    // Retrying from the error view refetches in the same way as the first load.
                    viewModel.fetchData(true)
                    true
                }
            }
        )
    }

    override fun onConfirmClick() {
        var selectedItem: AppointNearestLockerModel? = null

        // The first locker with isSelect set is taken. If none is set, the callback is skipped but
        // the dialog still dismisses.
        for (data in adapter.items) {
            if (data is AppointNearestLockerModel && data.isSelect) {
                selectedItem = data
                break
            }
        }
        selectedItem?.let { model ->
            onLockerSelected?.invoke(model)
        }
        this.dismiss()
    }
}
