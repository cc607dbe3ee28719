/*
 * Builds a bottom-sheet dialog from an IncrementServiceFloatModel passed in the fragment
 * arguments. Already purchased services appear as tappable rows at the top, and selectable
 * services appear in a RecyclerView below them. setupContent fills both sections and seeds
 * selectedItems with items that arrive already selected. Each selection change from an
 * IncrementServiceView goes through a callback into selectedItems, and updatePurchaseBar then
 * turns that map into the count and total bar and the positive button's enabled state.
 * setupContent needs binding to have been set by createCustomContent first, and the dialog
 * dismisses itself when an IncrementServiceState event is posted.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.increment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.livebus.LiveEventBus
import com.torveria.duapp.modules.du_mall_common.databinding.DialogIncrementServiceBinding
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.model.IncrementServiceFloatModel
import com.torveria.duapp.modules.du_mall_common.order.model.IncrementServiceItemModel
import com.torveria.duapp.modules.du_mall_common.order.model.IncrementServiceModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import app.display.ScreenUtils
import event.IncrementServiceState
import app.router.RouterHelper

/**
 * Confirmation sheet for value-added services. It keeps only the selection state and leaves the
 * sheet chrome to AsBaseBottomDialog.
 */
class IncrementServiceDialog : AsBaseBottomDialog() {

    // 数据绑定对象
    private lateinit var binding: DialogIncrementServiceBinding

    // 适配器
    private val adapter = NormalModuleAdapter(false, 0)

    // 获取相关字段的帮助类
    private val mDialogModel by FragmentArgumentLazyProperty<IncrementServiceFloatModel>("KEY_DATA")

    // 当前选中项
    val selectedItems = mutableMapOf<Any?, IncrementServiceItemModel>()

    // 是否是全屏 (the fixed, tallest bottom-sheet height)
    override fun hasFixedHeight(): Boolean = true

    override fun onConfirmClick() {}

    /**
     * 更新增值服务栏位详情
     */
    private fun updatePurchaseBar() {
        // The amount bar appears only when payment is required and at least one item is selected.
        // For example, two items with amounts 100 and 250 pass a sum of 350 to the formatter.
        if (mDialogModel?.isPay == true && selectedItems.isNotEmpty()) {
            // The count sits between two resource strings, followed by a separator and a third
            // string. With 3 selected items, the number 3 appears between the first two pieces.
            binding.tvServiceCount.text =
                getStringRes(2131756437) + selectedItems.size + getStringRes(2131756438) + "|" + getStringRes(2131756436)
            binding.tvServiceAmount.setPriceWithUnit(
                PriceFormatter.formatAmountWithFlags(
                    2,
                    selectedItems.values.sumOf { it.amount },
                    null
                )
            )
            binding.clServiceAmount.visibility = View.VISIBLE
        } else {
            binding.clServiceAmount.visibility = View.GONE
        }

        // 是否需要支付
        if (mDialogModel?.isPay == true) {
            // 是否选择支付内容
            setPositiveEnabled(selectedItems.isNotEmpty())
        } else {
            // Without payment, the button stays enabled even when nothing is selected.
            setPositiveEnabled(true)
        }
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // 加载布局和绑定View
        val root = inflater.inflate(2131493248, container, false)
        // The container must be non-null here, or the !! throws. The view is inflated without
        // attaching, so this addView is what puts it on screen.
        container!!.addView(root)
        // This assigns the lateinit binding that setupContent and updatePurchaseBar read. Touching
        // binding before this point throws.
        binding = DialogIncrementServiceBinding.bind(root)
        return binding
    }

    override fun setupContent() {
        // 设置标题
        setTitleText(mDialogModel?.title ?: "")
        // 展示下分割线
        showTitleBarDivider()

        // Purchased rows need a context to build views, so the whole purchased section is skipped
        // while the fragment is detached.
        context?.let {
            // 判断是否有已有增值服务的内容
            if (!mDialogModel?.purchasedServiceList.isNullOrEmpty()) {
                // 先清空，确保是最新的
                binding.purchaseContainer.removeAllViews()
                // 顶部是否有展示购买的增值服务内容
                mDialogModel?.purchasedServiceList?.forEach { services ->
                    // 创建view
                    val itemView =
                        LayoutInflater.from(context)
                            .inflate(
                                2131494515,
                                binding.purchaseContainer,
                                false
                            )

                    // Both lookups throw a NullPointerException naming the missing id if the row
                    // layout lacks that child.
                    val tvPurchaseDesc = ViewBindings.findChildViewById<DuIconsTextView>(itemView, R.id.tvPurchaseDesc)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvPurchaseDesc)
                        )
                    val tvPurchaseTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvPurchaseTitle)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvPurchaseTitle)
                        )
                    // The row's root view must be a LinearLayout, or this cast throws.
                    val root = itemView as LinearLayout

                    // 渲染数据
                    // 标题
                    tvPurchaseTitle.text = services.serviceName
                    // 内容
                    tvPurchaseDesc.text = services.desc
                    // 显示箭头
                    tvPurchaseDesc.showIcon = true

                    // 设置点击事件
                    root.setDefaultClickListener {
                        // Tapping a purchased row routes to that service's linkUrl.
                        RouterHelper.openUrlWithBundle(context, services.linkUrl, null)
                    }

                    // 添加到界面上
                    binding.purchaseContainer.addChildView(root, true)

                    // 添加分割线
                    val divider = View(it)
                    // A divider is added after every purchased row, including the last one.
                    divider.setBackgroundColor(
                        ContextCompat.getColor(it, 2131100153)
                    )
                    binding.purchaseContainer.addChildView(
                        divider,
                        true,
                        height = ScreenUtils.dpToPx(0.5f)
                    )
                }
                // The section becomes visible only after the rows have been added.
                binding.purchaseContainer.visibility = View.VISIBLE
            } else {
                binding.purchaseContainer.visibility = View.GONE
            }
        }

        // The adapter is registered and bound only when there are selectable services. Otherwise
        // the list stays hidden.
        if (!mDialogModel?.serviceList.isNullOrEmpty()) {
            // 注册组件
            adapter.delegate.registerView(
                IncrementServiceModel::class.java,
                1,
                null,
                -1,
                true,
                null,
                null,
                null,
                null
            ) {
                // The first callback syncs the whole group on each change. Selected items are put
                // into selectedItems by skuId and unselected ones are removed, so items sharing a
                // skuId share one entry. It then refreshes the bar and returns the model's own
                // selected flag.
                IncrementServiceView(
                    it.context,
                    { model, item ->
                        // 记录选中项
                        item?.item?.forEach {
                            if (it.selected) {
                                selectedItems[it.skuId] = it
                            } else {
                                selectedItems.remove(it.skuId)
                            }
                        }
                        // 更新总的数据表现
                        updatePurchaseBar()
                        model.selected
                    }
                ) { model, item ->
                    // 暂不处理
                }
            }
            // 绑定一下数据
            binding.recyclerView.adapter = adapter

            // Dividers go only between services. With 3 services the list becomes S0, divider, S1,
            // divider, S2, because index 2 fails index < totalCount - 1.
            val currentList = mutableListOf<Any>()
            val totalCount = mDialogModel?.serviceList?.size ?: 0
            mDialogModel?.serviceList?.forEachIndexed { index, item ->
                // 判断是否默认选中
                item.item?.forEach {
                    if (it.selected) {
                        // Preselected items are recorded before the first updatePurchaseBar call,
                        // so the initial total and button state already include them.
                        selectedItems[it.skuId] = it
                    }
                }
                // 添加内容
                currentList.add(item)
                // 间隔条目添加间隔
                if (index < totalCount - 1) {
                    currentList.add(ModuleDividerModel(0, ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(20f), 3))
                }
            }
            // setItems receives the mixed list of service models and divider models.
            adapter.setItems(currentList)

            // 显示界面
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }

        // 更新按钮内容数据
        updatePurchaseBar()


        // 设置按钮
        setPositiveButtonText(
            mDialogModel?.buttonContent ?: getStringRes(2131756451)
        )

        // 收到增值服务事件后关闭弹框
        LiveEventBus.LiveEventBusHolder.instance.of(IncrementServiceState::class.java).observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it stops when the dialog's view is
            // destroyed. The dismiss allows state loss, so it still works after the state has been
            // saved.
            dismissAllowingStateLoss()
        }

        // 没有可选增值服务时，隐藏分割线、价格栏和按钮
        if (mDialogModel?.serviceList.isNullOrEmpty()) {
            // With no selectable services, the line, the amount bar and the positive button are
            // hidden, and only the purchased rows remain. This runs after updatePurchaseBar, so it
            // overrides that call's visibility choice.
            binding.viewLine.visibility = View.GONE

            // 隐藏价格展示栏
            binding.clServiceAmount.visibility = View.GONE

            // 只展示已购买列表
            setPositiveVisible(false)
        }

        // 隐藏取消按钮
        hideNegativeButton()
    }


}
