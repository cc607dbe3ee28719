/*
 * Shows a section heading as a single text view on its own flexbox line among the property chips.
 * The view is built and added once in init, and onChanged only swaps the text.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.display.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyTitleModel

class WBSPropertyTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<WBSPropertyTitleModel>(context, attrs, defStyleAttr) {

    /**
     * Built in code rather than inflated. It uses 12dp primary-colour text with a 20dp line
     * height, 8dp top padding and the same 4.5dp side padding the chips use.
     */
    private val titleView: AppCompatTextView = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(ContextCompat.getColor(context, com.melnetec.seller.R.color.TextPrimary))
        setPadding(ScreenUtils.dpToPx(4.5f), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(4.5f), 0)
        setLineHeight(ScreenUtils.dpToPx(20))
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A zero width with a 100% flex basis makes the flexbox size the heading from the line width.
     * Neither the item before it nor the one after it can share its line.
     */
    init {
        // Set LayoutParams for the view itself
        layoutParams = FlexboxLayoutManager.LayoutParams(
            0,
            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
        ).apply {
            this.flexBasisPercent = 1f // Take up the full line width
        }
        addView(titleView)
    }

    override fun onChanged(model: WBSPropertyTitleModel) {
        titleView.text = model.title
    }

}
