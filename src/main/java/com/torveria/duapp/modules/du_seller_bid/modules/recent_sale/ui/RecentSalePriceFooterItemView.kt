/*
 * Renders a footer with an optional limit-count line and a collapsible price description toggled
 * by its label. onChanged fills the count text, shows it only when showLimitDesc is true, then
 * hands the label, arrow icon and body to bindPriceDesc. Tapping the label flips isExpandPriceDesc
 * on the model itself, rebinds, and calls onExpandChanged only on expansion, so the expanded state
 * travels with the model across later rebinds.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.widget.IconFontDrawable
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewRecentSalePriceFooterItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.UserOrderPriceDescModel
import app.display.ScreenUtils

class RecentSalePriceFooterItemView(
    context: Context,
    private val onExpandChanged: (() -> Unit)?
) : AbsModuleView<UserOrderPriceDescModel>(context, null, 0) {
    private lateinit var binding: ViewRecentSalePriceFooterItemBinding

    override fun onChanged(model: UserOrderPriceDescModel) {
        binding.tvShowCountDesc.setText(
            context.getString(
                2131757735,
                model.maxNum
            )
        )
        binding.tvShowCountDesc.visibility = if (model.showLimitDesc) View.VISIBLE else View.GONE
        bindPriceDesc(model)
        // The listener is reattached on each onChanged and captures the latest model, so taps
        // mutate that instance rather than a copy.
        binding.tvPriceDescLabel.setDefaultClickListener {
            // Toggle the description and notify only when it gets expanded
            model.isExpandPriceDesc = !model.isExpandPriceDesc
            bindPriceDesc(model)
            if (model.isExpandPriceDesc) {
                onExpandChanged?.invoke()
            }
        }
    }

    /**
     * Rebuilds the icon on every call, picking the string resource by expansion state; a null
     * title or content becomes empty text.
     */
    private fun bindPriceDesc(model: UserOrderPriceDescModel) {
        binding.tvPriceDescLabel.text = model.priceDescTitle ?: ""
        val icon = IconFontDrawable(
            context,
            context.getString(
                if (model.isExpandPriceDesc) 2131755726
                else 2131755691
            ),
            ScreenUtils.dpToPx(10).toFloat(),
            null,
            ColorStateList.valueOf(Color.parseColor("#7F7F8E")),
            Rect(ScreenUtils.dpToPx(3), 0, 0, 0),
        ).apply {
            // setCompoundDrawables draws with the bounds already set on the drawable, so without
            // this the icon would have empty bounds.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        binding.tvPriceDescLabel.setCompoundDrawables(null, null, icon, null)
        binding.tvPriceDesc.text = model.priceDescContent ?: ""
        // GONE rather than INVISIBLE, so the collapsed body takes no space in the layout.
        binding.tvPriceDesc.visibility = if (model.isExpandPriceDesc) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated unattached regardless of attachToParent; the binding is kept because onChanged
        // and bindPriceDesc read it later.
        val rootView = inflater.inflate(R.layout.view_recent_sale_price_footer_item, group, false)
        // bind throws naming the first required view (tvPriceDesc, tvPriceDescLabel, tvShowCountDesc)
        // that the layout lacks.
        binding = ViewRecentSalePriceFooterItemBinding.bind(rootView)
        return binding
    }
}
