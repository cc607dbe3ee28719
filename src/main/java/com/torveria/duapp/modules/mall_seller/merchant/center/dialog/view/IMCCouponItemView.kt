/*
 * Renders one coupon row from an IMCTaskCouponModel and passes taps to a callback set by the
 * owner. The init block inflates the layout and binds it once. Each update call then fills the
 * text fields, shows or hides the select icon, and sets its glyph and colour. A click reaches
 * itemClick only when the coupon's receive flag is true.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcCouponItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCTaskCouponModel

class IMCCouponItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbsModuleView<Any>(context, attrs, defStyle) {

    /**
     * Stays null until the owner sets it, and taps are dropped while it is null.
     */
    var itemClick: ((couponModel: IMCTaskCouponModel) -> Unit)? = null

    private val binding: LayoutImcCouponItemBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding wraps this
        // inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_imc_coupon_item, this, false)
        addView(view)
        binding = LayoutImcCouponItemBinding.bind(view)
    }

    override fun update(data: Any) {
        // Throws ClassCastException for any other data type.
        val model = data as IMCTaskCouponModel
        super.update(model)
        binding.tvUpLeft.text = model.upLeftInfo
        binding.couponAmount.setPriceWithSizes(16, 28, PriceFormatter.formatMoneyNullable(3, model.benefit, null))
        binding.tvCouponDesc.text = model.belowLeftInfo
        binding.tvTitle.text = model.title
        binding.tvSubTitle.text = model.validateTimeInfo
        // The icon is hidden when receive is false, so unreceivable coupons show no select state.
        binding.iconSelect.visibility = if (model.receive) View.VISIBLE else View.GONE
        binding.iconSelect.text = if (model.selected) context.getString(R.string.font_book_open) else context.getString(R.string.font_guanzhu_plus)
        binding.iconSelect.setTextColor(ContextCompat.getColor(context, if (model.selected) R.color.color_E5302F else R.color.color_4C5666))
        // The listener is replaced on every update, so it always captures the latest model.
        setDefaultClickListener {
            if (model.receive){
                itemClick?.invoke(model)
            }
        }
    }
}
