/*
 * Shows a header row with a title pinned to the start and an item count pinned to the end, both
 * filled from a DepositSellReplaceOrRefundTitleModel on update. The children are created once in
 * init, and update only changes their text.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositSellReplaceOrRefundTitleModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView

class DepositPickUpReplacementOrRefundTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsModuleView<DepositSellReplaceOrRefundTitleModel>(context, attrs) {

    /**
     * The title uses 13dp text and the count uses 12dp text, both in the same dark colour.
     */
    val titleText: AppCompatTextView
    val countText: AppCompatTextView



    init {
        titleText = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(13).toFloat())
            setTextColor(Color.parseColor("#14151A"))
        }

        countText = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(12).toFloat())
            setTextColor(Color.parseColor("#14151A"))
        }

        // Padding of 20dp on each side and 16dp on top separates the row from what sits above it.
        // There is no bottom padding.
        setPadding(ScreenUtils.dp2px(20f), ScreenUtils.dp2px(16), ScreenUtils.dp2px(20f), 0)

        // Start and end gravity place the two texts at opposite edges of the same row.
        addChildView(titleText, gravity = Gravity.START)
        addChildView(countText, gravity = Gravity.END)
    }


    override fun update(data: DepositSellReplaceOrRefundTitleModel) {
        super.update(data)
        // A null title clears the text, so a recycled view never keeps an old title.
        titleText.text = data.title ?: ""
        // The count is interpolated into a fixed label pattern.
        countText.text = "共${data.count}件"
    }
}
