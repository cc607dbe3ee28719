/*
 * Builds a 33dp-high rounded grey bar with a centered label and a trailing arrow icon, showing the
 * total count from the model. Everything is created in code in init, and update only rewrites the
 * label. A click hands the current model and its list position to the optional onItemClick
 * callback. There is no click effect until update has supplied data.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout

import com.melnetec.seller.R
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getItemPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositSellQueryAllModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class DepositPickUpQueryAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    onItemClick: ((DepositSellQueryAllModel, position: Int) -> Unit)? = null
) :
    AbsModuleView<DepositSellQueryAllModel>(context, attrs) {

    val queryAllText: DuIconsTextView

    init {
        // The bar spans the parent's width at a fixed 33dp height, with 20dp margins on both
        // sides.
        val textParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(33)
        )
        textParams.marginStart = ScreenUtils.dp2px(20f)
        textParams.marginEnd = ScreenUtils.dp2px(20f)
        // These params are set on the view itself, so a parent that adds it with its own params
        // replaces them.
        layoutParams = textParams

        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#f5f5f9"))
            cornerRadius = ScreenUtils.dp2px(2).toFloat()
        }

        queryAllText = DuIconsTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(12).toFloat())
            setTextColor(Color.parseColor("#3f4451"))
            // Turning iconOnly off lets the label text show beside the arrow icon.
            iconOnly = false
            // trailing arrow icon
            updateIcon(
                iconText = context.getString(R.string.dw_mall_ic_arrow_right_s),
                iconColor = ColorStateList(arrayOf(intArrayOf()), intArrayOf(Color.parseColor("#7f7f8e"))),
                iconSize = ScreenUtils.dp2px(10).toFloat(),
                iconPosition = 2,
                iconPadding = ScreenUtils.dp2px(1)
            )
        }
        addChildView(queryAllText, gravity = Gravity.CENTER)

        setDefaultClickListener {
            // Clicks before the first update find data null and do nothing.
            val model = data ?: return@setDefaultClickListener
            // A null callback makes the click a no-op. The position is looked up at click time,
            // not captured at bind time.
            onItemClick?.invoke(model, getItemPosition(this))
        }
    }


    override fun update(data: DepositSellQueryAllModel) {
        super.update(data)
        // The label embeds allCount from the latest model.
        queryAllText.text = "查看全部(共 ${data.allCount} 件)"
    }
}
