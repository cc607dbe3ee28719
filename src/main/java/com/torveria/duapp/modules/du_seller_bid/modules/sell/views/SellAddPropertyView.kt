/*
 * Builds a full-width "add property" entry: a single-line grey label with a leading add icon,
 * whose text comes from the SellAddPropertyModel given to onChanged. A tap reads the bound model
 * at that moment and passes it to the constructor's function. A tap is ignored while no model is
 * bound.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellAddPropertyModel
import app.display.ScreenUtils

class SellAddPropertyView  constructor(
    context: Context,
    function: (SellAddPropertyModel) -> Unit,
) : AbsModuleView<Any?>(context, null, defaultIndex) {
    val label : AppCompatTextView

    companion object {
        const val defaultIndex = 0
    }

    init {
        label = AppCompatTextView(context)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        label.setTextColor(Color.parseColor("#7F7F8E"))
        label.setSingleLine()
        // -2 is WRAP_CONTENT for both width and height, so the label sizes itself to its one line
        // of text.
        label.setLayoutParams(FrameLayout.LayoutParams(-2, -2))
        paddingVertical(ScreenUtils.dpToPx(4), label)
        paddingHorizontal(ScreenUtils.dpToPx(4.5f), label)
        // Passes the same colour string as setTextColor above, so the icon uses the label's grey.
        TextViewUtils.setTextDrawables(label, R.drawable.seller_ic_small_add_property, 12, "#7F7F8E", 0, 0)

        // A width of 0 with flexBasisPercent 1f gives the item a basis of 100% of the flex line,
        // so it always takes a row of its own instead of sharing one with property chips.
        layoutParams = FlexboxLayoutManager.LayoutParams(0, -2).apply {
            flexBasisPercent = 1f
        }
        addChildView(label)
        setDefaultClickListener {
            // The nullable cast makes a click before any data is bound do nothing.
            val model = data as SellAddPropertyModel?
            if (model != null) {
                function(model)
            }
        }
    }


    override fun onChanged(data: Any?) {
        // Precondition: data must be a non-null SellAddPropertyModel, otherwise this cast throws.
        val date = data as SellAddPropertyModel
        label.text = date.text
    }

}
