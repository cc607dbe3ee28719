/*
 * Shows a fixed 48dp header row for a multi-item model, with the title at the start and the item
 * count at the end, both vertically centered. Children are built once in init, and update rewrites
 * only their text. When the model has no title, a default label is used.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositDeliverMultiModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView

class DepositPickUpReplacementTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsModuleView<DepositDeliverMultiModel>(context, attrs) {

    val titleText: AppCompatTextView
    val countText: AppCompatTextView



    init {
        titleText = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(14).toFloat())
            // This ARGB colour carries partial alpha, so the title is a slightly translucent
            // black. The count uses a solid dark colour.
            setTextColor(Color.parseColor("#E6000000"))
        }

        countText = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(12).toFloat())
            setTextColor(Color.parseColor("#14151A"))
        }

        // The row sets its own match-parent width and 48dp height, and only horizontal padding is
        // added. This lets CENTER_VERTICAL place both texts in the middle of the 48dp.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(48))
        setPadding(ScreenUtils.dp2px(20f), 0, ScreenUtils.dp2px(20f), 0)

        // The title uses START and the count uses END, each combined with CENTER_VERTICAL to align
        // them on one line.
        addChildView(titleText, gravity = Gravity.START or Gravity.CENTER_VERTICAL)
        addChildView(countText, gravity = Gravity.END or Gravity.CENTER_VERTICAL)
    }


    override fun update(data: DepositDeliverMultiModel) {
        super.update(data)
        // A null title falls back to a fixed default label instead of an empty one.
        titleText.text = data.title ?: "多件商品"
        countText.text = "共${data.count}件"
    }
}
