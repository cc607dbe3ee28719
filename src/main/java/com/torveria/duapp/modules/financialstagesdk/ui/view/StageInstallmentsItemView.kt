/*
 * Renders one selectable installment-term tile: a term label, an optional discount badge in the
 * top-end corner and an overlay that shows a border when selected. The constructor builds all
 * children once. update rewrites the text, the badge visibility and the overlay background from
 * each model, and a tap hands the current data to onItemClick.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.add
import app.display.ScreenUtils

class StageInstallmentsItemView  @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : AbsModuleView<RepaymentInstallmentCalListItemModel>(context, attrs, defStyleAttr){
    private val termsText = TextView(context)
    private val discountText = TextView(context)
    private val indicatorView = View(context)

    companion object {
        const val placeholderValue = 0
    }

    /**
     * This drawable is shared between updates and swapped onto indicatorView rather than
     * recreated. Color 0 leaves the fill transparent, so only the 1 dp dark stroke shows.
     */
    private val selectedBackground = GradientDrawable().apply {
        setColor(0)
        setStroke(ScreenUtils.dp2px(1.0f), Color.parseColor("#2B2C3C"))
        cornerRadius = ScreenUtils.dp2px(2.0f).toFloat()
    }

    private val unselectedBackground = GradientDrawable().apply { setColor(0) }

    var onItemClick: ((RepaymentInstallmentCalListItemModel) -> Unit)? = null

    init {
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#F9F9FB"))
            cornerRadius = ScreenUtils.dp2px(2.0f).toFloat()
        }
        // init ui
        add(termsText, true, false, 0, ScreenUtils.dp2px(40.0f), 0)
        termsText.apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#14151A"))
        }

        add(discountText)
        discountText.apply {
            // Relies on add having given the badge FrameLayout.LayoutParams; the cast throws
            // otherwise. With only END gravity, FrameLayout places the badge at the top-end
            // corner.
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.END
            layoutParams = params
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            setTextColor(Color.parseColor("#FF4657"))
            paddingHorizontal(ScreenUtils.dp2px(3.0f), this)
            paddingVertical(ScreenUtils.dp2px(1.5f), this)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                setStroke(ScreenUtils.dp2px(1.0f), Color.parseColor("#4dff4567"))
                cornerRadius = ScreenUtils.dp2px(1.0f).toFloat()
            }
        }

        setDefaultClickListener {
            // Taps do nothing before any data is present, and nothing is sent when onItemClick is
            // unset.
            data?.let {
                onItemClick?.invoke(it)
            }
        }

        // Added last so FrameLayout draws the selection overlay above the label and the badge.
        add(indicatorView, true, true)
    }

    override fun update(data: RepaymentInstallmentCalListItemModel) {
        val itemModel = data
        super.update(itemModel)

        // 背景
        indicatorView.background = if (itemModel.selected == true) {
            // Only an explicit true selects the tile; null or false falls through to the
            // transparent background.
            selectedBackground
        } else {
            unselectedBackground
        }

        // 期数文案
        termsText.text = "${itemModel.terms}${context.getString(2131757211)}"

        // 优惠文案
        discountText.text = itemModel.discountInfo?.display.orEmpty()
        // A null or empty display string leaves the text empty and hides the badge with GONE, so
        // it takes no layout space.
        discountText.visibility = if(itemModel.discountInfo?.display.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }
}
