/*
 * A bottom dialog for picking a shipping method within a group of payment-type options, which then
 * hands the chosen pair to a caller. setupContent registers the row view for ExpressModel items
 * and reads the group list and the preselected express from the arguments. When there is more than
 * one group, it builds a row of tappable labels; the recycler then shows the current group's
 * express list. The two selected fields hold the choice, and every tap rewrites each model's
 * isSelected flag before the list is refreshed.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.viewbinding.ViewBinding

import app.display.ScreenUtils

import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.deposit.databinding.DialogMfsRetrieveExpressBinding
import com.torveria.duapp.modules.depositv2.module.recaption.model.ExpressInfoModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.ExpressModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog

/**
 * 发货方式选择弹窗
 */
class DepositMFSRetrieveExpressDialog : AsBaseBottomDialog() {

    /**
     * Assigned in createCustomContent, which must run before setupContent reads it.
     */
    private lateinit var binding: DialogMfsRetrieveExpressBinding

    /**
     * Receives the group and the express on confirm; if it is null, a complete selection still
     * dismisses the dialog.
     */
    var onExpressConfirm: ((ExpressInfoModel, ExpressModel) -> Unit)? = null

    private val adapter by lazy {
        NormalModuleAdapter(false, 0)
    }

    /**
     * Both fields must be non-null for confirm to succeed.
     */
    private var selectedExpressInfo: ExpressInfoModel? = null
    private var selectedExpress: ExpressModel? = null

    /**
     * The early return after dismiss means the toast appears only when either selection is still
     * missing.
     */
    override fun onConfirmClick() {
        selectedExpressInfo?.let { expressInfo ->
            selectedExpress?.let { express ->
                onExpressConfirm?.invoke(expressInfo, express)
                dismiss()
                return
            }
        }

        ToastUtils.showToast("请选择发货方式")
    }

    override fun createCustomContent(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        return DialogMfsRetrieveExpressBinding.inflate(inflater, parent, true).also {
            binding = it
        }
    }

    override fun setupContent() {
        setTitleText("选择发货方式")
        setPositiveButtonText("确认")

        // Row views are registered only when a context exists; without one, the adapter has no
        // view for ExpressModel items.
        context?.let { context ->
            adapter.delegate.registerView(ExpressModel::class.java, 1, null, -1, true, null, null, null, null) {
                DepositMFSExpressView(context).apply {
                    onExpressSelect = { model ->
                        // 选中发货方式
                        selectedExpress = model
                        val list = selectedExpressInfo?.expressList.orEmpty().onEach {
                            it.isSelected = it.expressType == model.expressType
                        }
                        adapter.items = list
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.recyclerExpress.adapter = adapter

        arguments?.let { bundle ->
            val expressInfoList =
                bundle.getParcelableArrayList<ExpressInfoModel>("expressInfoList")
            val express = bundle.getParcelable<ExpressModel>("express")
            // Prefers the group flagged as selected and otherwise falls back to the first; this is
            // null when the list is missing or empty.
            selectedExpressInfo = expressInfoList?.firstOrNull { it.isSelected } ?: expressInfoList?.firstOrNull()
            // Stored as passed, even if its type does not appear in the chosen group.
            selectedExpress = express

            // 显示支付方式
            if ((expressInfoList?.size ?: 0) > 1) {
                // 多个发货方式
                binding.payWayLayout.visibility = View.VISIBLE
                // Clears any old labels so that rebuilding does not add duplicates.
                binding.payWayLayout.removeAllViews()
                val expresslist = expressInfoList ?: emptyList()
                expresslist.forEach { item ->
                    val textView = TextView(context)
                    textView.text = item.expressPayTypeName
                    textView.textSize = if (item.isSelected) 18f else 14f
                    textView.setTextColor(if (item.isSelected) Color.BLACK else "#7F7F8E".toColorInt())
                    textView.paint.isFakeBoldText = item.isSelected
                    textView.gravity = Gravity.CENTER
                    textView.width = LinearLayout.LayoutParams.MATCH_PARENT
                    textView.height = ScreenUtils.dpToPx(102)
                    // The tag keeps the group model so the click handler can match each label back
                    // to it.
                    textView.tag = item
                    textView.setDefaultClickListener {
                        selectedExpressInfo = item
                        // Keeps the same expressType if the new group offers it. For example, if
                        // type A was chosen and the new group has A, it stays selected; if not,
                        // selectedExpress becomes null and confirm shows the toast until a row is
                        // tapped.
                        val defaultExpress =
                            item.expressList?.find { it.expressType == selectedExpress?.expressType }
                        selectedExpress = defaultExpress
                        val list = item.expressList.orEmpty().onEach {
                            it.isSelected = it.expressType == selectedExpress?.expressType
                        }
                        adapter.items = list
                        binding.payWayLayout.children.filterIsInstance<TextView>()
                            .forEach { textView ->
                                val isSelect = textView.tag == item
                                textView.textSize = if (isSelect) 18f else 14f
                                textView.setTextColor(if (isSelect) Color.BLACK else "#7F7F8E".toColorInt())
                                textView.paint.isFakeBoldText = isSelect
                            }

                    }
                    binding.payWayLayout.addView(textView)
                }
            } else {
                // Shown with zero or one group, where there is nothing to switch between.
                binding.payWayLayout.hide()
            }
            // Flags the initial rows against the type of the passed express rather than
            // selectedExpress, then loads them into the adapter.
            selectedExpressInfo?.expressList.orEmpty().onEach {
                it.isSelected = it.expressType == express?.expressType
            }.let {
                adapter.items = it
            }
        }
    }

    override fun isMergeCancelDialog(): Boolean = true

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit =
        MallBaseBottomDialog.AutoFit.Content

    /**
     * The sheet is at least 300 dp tall, however short its content.
     */
    override fun getMinHeight(): Int {
        return ScreenUtils.dpToPx(300)
    }
}
