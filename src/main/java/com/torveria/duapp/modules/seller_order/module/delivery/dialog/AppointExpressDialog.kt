/*
 * Shows a bottom sheet where the seller picks a logistics company product from two linked lists.
 * The left list (companyAdapter) holds one CompanyModel per companyId. The right list (adapter)
 * holds, for each company, a CompanyModel title row followed by that company's
 * SellerLogisticsCompany entries, then one trailing ModuleEmptyModel spacer. Tapping a left row
 * highlights it and scrolls the right list to that company's title, while scrolling the right list
 * moves the left highlight to the company of its first visible row. Tapping a right entry stores
 * it in selectedCompany, which the confirm button hands to confirmCallback.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.ModuleEmptyModel
import com.torveria.duapp.common.extension.addOnScrollListener
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.seller_order.module.databinding.DialogChooseExpressBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany
import reminder.SellerTaskRunnable
import app.display.ScreenUtils

class AppointExpressDialog : AsBaseBottomDialog() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmField
    var binding: DialogChooseExpressBinding? = null

    private val adapter by lazy {
        DuModuleAdapter()
    }
    private val companyAdapter by lazy {
        DuModuleAdapter()
    }

    /**
     * Set only by tapping an entry in the right list; entries that arrive already flagged as
     * selected do not set it, so confirming without a tap passes nothing to confirmCallback.
     */
    private var selectedCompany: SellerLogisticsCompany? = null

    var confirmCallback: ((SellerLogisticsCompany) -> Unit)? = null

    /**
     * Dismisses in every case, even when no entry was chosen.
     */
    override fun onConfirmClick() {
        selectedCompany?.let {
            confirmCallback?.invoke(it)
        }
        dismiss()
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding? {
        // Inflated without attaching and then added by hand, so parent must be non-null or the !!
        // throws.
        val rootView = inflater.inflate(R.layout.dialog_choose_express, parent, false)
        parent!!.addView(rootView)
        // Kept in the field because setupContent reaches both RecyclerViews through it; if it is
        // null there, those safe calls skip all the wiring.
        binding = DialogChooseExpressBinding.bind(rootView)
        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupContent() {
        setTitleText("选择物流公司")
        setBottomActionVisible(true)
        setPositiveButtonText("确定")
        setPositiveEnabled(true)

        context?.let { ctx ->
            adapter.delegate.registerView(SellerLogisticsCompany::class.java, 1, null, -1, true, null, null, null, null) {
                // Every entry sharing both productCode and companyId with the tapped one is
                // flagged and all others are cleared, then the whole list is redrawn so the
                // previous mark disappears.
                ExpressItemView(ctx).also { view ->
                    view.clickBlock = { item ->
                        selectedCompany = item
                        adapter.items.filterIsInstance<SellerLogisticsCompany>().forEach { model ->
                            model.selected =
                                model.productCode == item.productCode && model.companyId == item.companyId
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            adapter.delegate.registerView(CompanyModel::class.java, 1, null, -1, true, null, null, null, null) {
                ExpressTitleItemView(ctx)
            }
            companyAdapter.delegate.registerView(CompanyModel::class.java, 1, null, -1, true, null, null, null, null) {
                CompanyItemView(ctx).also { view ->
                    view.clickBlock = { item ->
                        companyAdapter.items.filterIsInstance<CompanyModel>().forEach {
                            // Only the left row with the tapped companyId stays selected.
                            it.selected = it.companyId == item.companyId
                        }
                        companyAdapter.notifyDataSetChanged()
                        // 找到 adapter.models中第一次出现该  companyId 的 index，然后滚动到对应的位置
                        adapter.items.filterIsInstance<CompanyModel>().firstOrNull {
                            it.companyId == item.companyId
                        }.let {
                            val targetIndex =
                                adapter.items.indexOfFirst { model -> model == it }
                            // Posted to the view's message queue so the task runs after this click
                            // handler and its notify have finished.
                            binding?.secondRecyclerView?.post(
                                ScrollToPositionTask(
                                    this@AppointExpressDialog,
                                    targetIndex
                                )
                            )
                        }
                    }
                }
            }
        }

        binding?.secondRecyclerView?.adapter = adapter
        binding?.firstRecyclerView?.adapter = companyAdapter
        // Fires on every scroll step; a title row or an entry at the top both yield their
        // companyId, while the trailing spacer leaves newCompanyId at 0 so the left highlight is
        // kept.
        binding?.secondRecyclerView?.addOnScrollListener(scrolledCallback = { rv, _, _ ->
            // 获取第一个可见项的位置
            val firstVisibleItemPosition = when (val lm = rv.layoutManager) {
                is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
                is StaggeredGridLayoutManager -> lm.findFirstVisibleItemPositions(null).firstOrNull() ?: 0
                is FlexboxLayoutManager -> lm.findFirstVisibleItemPosition()
                else -> 0
            }

            // 更新 selected 属性
            var newCompanyId = 0L
            val selectedItem = adapter.items[firstVisibleItemPosition]
            when(selectedItem) {
                is SellerLogisticsCompany -> newCompanyId = selectedItem.companyId
                is CompanyModel -> newCompanyId = selectedItem.companyId
            }

            if (newCompanyId > 0) {
                companyAdapter.items.filterIsInstance<CompanyModel>().forEach { model ->
                    model.selected = model.companyId == newCompanyId
                }
                companyAdapter.notifyDataSetChanged()
            }

        })

        val list = arguments?.getParcelableArrayList<SellerLogisticsCompany>(
            "EXPRESS_LIST") ?: emptyList()
        val data = buildList {
            var listSize = 0
            // groupBy keeps companies in order of first appearance, so these sections line up with
            // the left list built below from the same grouping.
            list.groupBy { it.companyId }.forEach { (key, items) ->
                val name = items.firstOrNull()?.companyName
                add(CompanyModel(key, name))
                addAll(items)
                // Overwritten on each pass, so it ends as the entry count of the last company
                // only.
                listSize = items.size
            }

            // Leaves room below the last section: with 3 entries in the last company this is 498 −
            // 42 − 3 × 67 = 255 dp, each part converted to pixels separately.
            val height = ScreenUtils.dpToPx(498) - ScreenUtils.dpToPx(42) - (ScreenUtils.dpToPx(67) * listSize)
            add(ModuleEmptyModel(height))
        }
        adapter.setItems(data)
        binding?.secondRecyclerView?.let {
            ViewTouchUtils.postSafely(it, SellerTaskRunnable(2, this@AppointExpressDialog, data))
        }

        // The first argument entry flagged selected decides which company starts highlighted on
        // the left; with none flagged, no left row starts selected.
        val selectedCompanyId =
            list.firstOrNull { it.selected }?.companyId

        val massageList = list.groupBy { it.companyId }.map { (id, groupItems) ->
            val companyName = groupItems.firstOrNull()?.companyName
            CompanyModel(
                companyId = id,
                companyName = companyName,
                selected = id == selectedCompanyId
            )
        }
        companyAdapter.setItems(massageList)
    }
}
