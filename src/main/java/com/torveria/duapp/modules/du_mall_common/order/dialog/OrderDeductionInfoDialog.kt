/*
 * Shows a bottom sheet that lists deduction amounts taken from a FeeFloatLayerModel in the
 * fragment arguments. createCustomContent inflates a recycler-view layout and stores its binding,
 * and setupContent then reads that binding, so the inflate step must run first. setupContent sets
 * the title from the model, makes OrderDeductionAmountInfoView the row view for
 * OrderFeeDetailModel items, and loads the model's amountExtraList into the adapter.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonRecyclerViewBinding
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.model.FeeFloatLayerModel
import com.torveria.duapp.modules.du_mall_common.order.model.OrderFeeDetailModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderDeductionAmountInfoView
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration

class OrderDeductionInfoDialog : AsBaseBottomDialog() {
    companion object {
        const val KEY_DATA = "KEY_DATA"
    }
    /**
     * Read from the arguments on first access and kept; it is null when there are no arguments or
     * no value under KEY_DATA.
     */
    private val model by lazy {
        arguments?.getParcelable<FeeFloatLayerModel>(KEY_DATA)
    }

    private val adapter = NormalModuleAdapter(false, 0)
    /**
     * 300 dp converted to pixels, which getMinHeight returns.
     */
    private val maxHeight = ScreenUtils.dpToPx(300)
    private lateinit var binding: DialogCommonRecyclerViewBinding
    override fun shouldDismissOnRestore(): Boolean {
        return true
    }

    override fun getMinHeight(): Int {
        return maxHeight
    }

    override fun getTitleBarStyle(): TitleBarStyle {
        return TitleBarStyle.RIGHT_CLOSE
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        // Passing true attaches the inflated view to the parent here.
        binding = DialogCommonRecyclerViewBinding.inflate(inflater, parent, true)
        return binding
    }

    override fun setupContent() {
        // With no data the dialog closes at once and nothing below runs.
        if (model == null) {
            dismiss()
            return
        }
        setTitleText(model?.title)
        showTitleBarDivider()
        adapter.delegate.registerView(
            OrderFeeDetailModel::class.java, 1, null, -1, true, null, null, null, null
        ) { parent: ViewGroup ->
            // Item clicks need no handling in this dialog
            OrderDeductionAmountInfoView(parent.context) { }
        }

        binding.gridView.run {
            layoutManager = LinearLayoutManager(this@OrderDeductionInfoDialog.context)
            addItemDecoration(
                DuLinearDividerDecoration(
                    context = context,
                    color = ContextCompat.getColor(context, R.color.color_f5f5f5),
                )
            )
        }
        binding.gridView.adapter = adapter
        // A null list becomes an empty one, so the dialog shows no rows.
        adapter.replaceItems(model?.amountExtraList ?: emptyList())
    }
}
