/*
 * Renders a horizontal row pairing an order-number line with a "view details" label and a trailing
 * arrow. A click forwards the bound model and its list position to the optional onItemClick
 * callback. init builds both children and the click handling. update picks the order-number
 * caption from the model's type and fills in the number.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.melnetec.seller.R
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleLinearView
import com.torveria.duapp.common.component.module.getItemPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositDeliverReplacementModel
import com.torveria.duapp.modules.du_mall_common.extension.layoutChild
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class DepositPickUpReplacementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    onItemClick: ((DepositDeliverReplacementModel, position: Int) -> Unit)? = null
) :
    AbsModuleLinearView<DepositDeliverReplacementModel>(context, attrs) {

    /**
     * This is kept as a field because update rewrites it. The detail label is static and stays
     * local to init.
     */
    val orderNumText: AppCompatTextView


    init {
        orderNumText = AppCompatTextView(context).apply {
            // dp2px receives a float here and its result is converted again to a float pixel size
            // for COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(12f).toFloat())
            setTextColor(Color.parseColor("#14151A"))
            // A single line with an end ellipsis keeps a long order number from wrapping or
            // pushing the detail label out of the row.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        val detailText = DuIconsTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(12f).toFloat())
            setTextColor(Color.parseColor("#7f7f8e"))
            text = "查看详情"
            // With iconOnly false, the fixed label text and the arrow icon appear together.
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

        orientation = HORIZONTAL
        // There is 20dp of side padding and 18dp on top, with no bottom padding.
        setPadding(ScreenUtils.dp2px(20f), ScreenUtils.dp2px(18), ScreenUtils.dp2px(20f), 0)

        // Weight 1 lets the order number take the width left over after the detail label, so the
        // ellipsis applies before the label is squeezed.
        layoutChild(orderNumText, weight = 1f)
        layoutChild(detailText)
        setDefaultClickListener{
            // Taps before the first update see null data and return without calling back.
            val model = data ?: return@setDefaultClickListener
            onItemClick?.invoke(model, getItemPosition(this))
        }
    }


    override fun update(data: DepositDeliverReplacementModel) {
       super.update(data)
        // Only type 0 selects the first caption. Any other value, for example 1 or 2, gets the
        // second caption.
        val title = if(data.type==0) "补单单号" else "物流单号"
        orderNumText.text = "$title：${data.orderNum}"
    }
}
