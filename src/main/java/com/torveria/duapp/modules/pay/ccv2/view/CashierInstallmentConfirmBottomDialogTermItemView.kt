/*
 * Renders one installment term option: updateView fills the title and optional tag from an
 * EPAIRateModel, sets the top margin, draws a rounded background whose border marks selection, and
 * wires a click that reports only unselected terms through onSelect. binding comes from
 * createViewBinding and must exist before updateView runs. Selection state is not held in the
 * view; the caller passes it on each update and must call updateView again to change it.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.log2.AppLogger
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ItemCashierInstallmentConfirmBottomDialogBinding

/**
 * Description: 分期确认框-分期期数选项View
 */
internal class CashierInstallmentConfirmBottomDialogTermItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<EPAIRateModel>(context, attrs, defStyleAttr) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned only in createViewBinding; read by every update path.
     */
    private lateinit var binding: ItemCashierInstallmentConfirmBottomDialogBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return ItemCashierInstallmentConfirmBottomDialogBinding.bind(
            inflater.inflate(
                R.layout.item_cashier_installment_confirm_bottom_dialog,
                parent,
                false
            )
        ).apply {
            binding = this
        }
    }

    /**
     * 更新View
     *
     * @param model 分期数model
     * @param isSelected 是否已选中当前分期数
     * @param hasTagRow 是否有标签行
     * @param onSelect 选中分期数回调
     */
    fun updateView(model: EPAIRateModel, isSelected: Boolean, hasTagRow: Boolean, onSelect: (EPAIRateModel) -> Unit) {
        AppLogger.i(
            "CashierTrackLog: CashierInstallmentConfirmBottomDialogTermItemView, updateView, model = ${GsonHelper.toJson(model)}, isSelected = $isSelected, hasTagRow=$hasTagRow"
        )
        // fqNumTitle is set as is; a null title leaves the TextView empty.
        binding.tvTitle.text = model.fqNumTitle
        setActiveTag(model)

        // Top margin of the container is 7dp when a tag row exists and 6dp otherwise; the other
        // margin arguments are null.
        binding.llInstallmentContainer.setMargins(null, ScreenUtils.dpToPx(if (hasTagRow) 7 else 6), null, null, null, null)
        setFrameContainerLayoutParms(isSelected)

        // The listener captures model and isSelected from this call, so clicking an already
        // selected term only logs, and showing a new selection needs the caller to run updateView
        // again.
        setDefaultClickListener {
            AppLogger.i(
                "CashierTrackLog: CashierInstallmentConfirmBottomDialogTermItemView, updateView, clickThrottle, isSelected = $isSelected"
            )
            if (isSelected)
                AppLogger.i("CashierTrackLog: CashierInstallmentConfirmBottomDialogTermItemView, updateView, clickThrottle, isSelected = true，不执行onClick")
            else {
                onSelect(model)
            }
        }
    }

    /**
     * 设置容器背景，设置选中样式
     * @param isSelected 是否已选中
     */
    private fun setFrameContainerLayoutParms(isSelected: Boolean) {
        // Starts as the gray fill color; unselected items keep it as the stroke, so their border
        // matches the fill.
        var strokeColor = ContextCompat.getColor(context, R.color.color_gray_f9f9fb)
        val frameContainerBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }
        // A 2dp radius; strokeWidth below is 1.5dp converted to pixels.
        frameContainerBackground.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
        frameContainerBackground.setColor(strokeColor)

        val strokeWidth = ScreenUtils.dpToPx(1.5f)


        if (isSelected) {
            AppLogger.i("CashierTrackLog: CashierInstallmentConfirmBottomDialogTermItemView, updateView, isSelected = true，设置黑色边框")
            // Only the selected term gets a black border.
            strokeColor = ContextCompat.getColor(context, R.color.black)
        } else {
            AppLogger.i("CashierTrackLog: CashierInstallmentConfirmBottomDialogTermItemView, updateView, isSelected = false，设置灰色边框")
        }
        frameContainerBackground.setStroke(strokeWidth, strokeColor)
        binding.llInstallmentContainer.background = frameContainerBackground
    }


    /**
     * 设置激活标签
     * @param model 分期数model
     */
    private fun setActiveTag(model: EPAIRateModel) {
        val context = context
        // Only the first content entry's showContent is used; a null list, an empty list or null
        // or empty text hides the tag.
        val activeTag = model.contentList?.firstOrNull()?.showContent
        if (activeTag.isNullOrEmpty()) {
            binding.freeText.visibility = View.GONE
            AppLogger.i("CashierTrackLog: CashierInstallmentConfirmBottomDialogTermItemView, setActiveTag, content is null or empty，设置标签不可见")
        } else {
            binding.freeText.visibility = View.VISIBLE
            binding.freeText.text = activeTag
        }
    }
}
