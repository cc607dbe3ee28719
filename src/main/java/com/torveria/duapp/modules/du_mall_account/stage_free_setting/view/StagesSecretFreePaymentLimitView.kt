/*
 * Renders one payment-limit option as a centered 44dp-tall text cell whose outline shows whether
 * it is selected, and passes taps to a listener set by the owner. update copies the model's amount
 * text and selection flag onto the view. Setting isSelected runs the overridden setSelected, which
 * swaps the background, so the flag and the outline stay in step.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreePaymentLimitModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import app.display.ScreenUtils

class StagesSecretFreePaymentLimitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<StagesSecretFreePaymentLimitModel>(context, attrs, defStyleAttr) {

    private val amountText = TextView(context)

    /**
     * Both backgrounds share the same fill and 1dp corner radius, so only the 1dp black stroke on
     * selectedBackground marks a selected cell.
     */
    private val normalBackground = GradientDrawable().apply {
        cornerRadius = ScreenUtils.dpToPx(1f).toFloat()
        setColor(Color.parseColor("#F9F9FB"))
    }
    private val selectedBackground = GradientDrawable().apply {
        cornerRadius = ScreenUtils.dpToPx(1f).toFloat()
        setColor(Color.parseColor("#F9F9FB"))
        setStroke(ScreenUtils.dpToPx(1f), Color.BLACK)
    }

    init {
        amountText.textSize = 14F
        amountText.gravity = Gravity.CENTER
        amountText.setTextColor(Color.parseColor("#2B2C3C"))
        addChildView(amountText, true, height = ScreenUtils.dpToPx(44f))
        // A tap with no bound data is ignored. Otherwise the listener gets the bound model and
        // this view's position from getLayoutPosition.
        onClick {
            data?.apply {
                onViewItemClick?.invoke(this,
                    getLayoutPosition(
                        this@StagesSecretFreePaymentLimitView
                    )
                )
            }
        }
    }

    override fun update(model: StagesSecretFreePaymentLimitModel) {
        super.update(model)
        // A null quota or amount shows an empty cell instead of keeping an earlier item's amount.
        amountText.text = model.quota?.amountView ?: ""
        isSelected = model.isSelected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        amountText.background = selected.select({ selectedBackground }, { normalBackground })
    }

    /**
     * Assigned by the owner after construction; while it is null, taps do nothing.
     */
    var onViewItemClick: ((StagesSecretFreePaymentLimitModel, Int) -> Unit)? = null

}
