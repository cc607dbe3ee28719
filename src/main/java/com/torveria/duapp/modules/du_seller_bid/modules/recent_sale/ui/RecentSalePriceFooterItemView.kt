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

/**
 * onExpandChanged may be null and fires only when the description opens, never when it closes.
 */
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
        // The limit text is set even when hidden, so it is current if showLimitDesc turns true.
        binding.tvShowCountDesc.visibility = if (model.showLimitDesc) View.VISIBLE else View.GONE
        bindPriceDesc(model)
        // The listener is replaced on every bind so it always toggles the model currently shown.
        binding.tvPriceDescLabel.setDefaultClickListener {
            // Toggle the description and notify only when it gets expanded
            model.isExpandPriceDesc = !model.isExpandPriceDesc
            bindPriceDesc(model)
            if (model.isExpandPriceDesc) {
                onExpandChanged?.invoke()
            }
        }
    }

    private fun bindPriceDesc(model: UserOrderPriceDescModel) {
        // Null title or content is written as empty text so nothing lingers from an earlier model.
        binding.tvPriceDescLabel.text = model.priceDescTitle ?: ""
        // The icon glyph follows the expand state and is rebuilt on every toggle.
        val icon = IconFontDrawable(
            context = context,
            iconText = context.getString(
                if (model.isExpandPriceDesc) 2131755726
                else 2131755691
            ),
            textSize = ScreenUtils.dpToPx(10),
            iconTextColorList = ColorStateList.valueOf(Color.parseColor("#7F7F8E")),
            margin = Rect(ScreenUtils.dpToPx(3), 0, 0, 0),
        ).apply {
            // setCompoundDrawables uses the drawable's current bounds, unlike the
            // WithIntrinsicBounds variant, so they must be set here.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        binding.tvPriceDescLabel.setCompoundDrawables(null, null, icon, null)
        binding.tvPriceDesc.text = model.priceDescContent ?: ""
        binding.tvPriceDesc.visibility = if (model.isExpandPriceDesc) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val rootView = inflater.inflate(R.layout.view_recent_sale_price_footer_item, group, false)
        // Id of the first required view that is not found
        var missingId = R.id.tvPriceDesc
        // missingId moves to the next id before each lookup, so the exception names the first view
        // not found.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvPriceDesc)?.let { tvPriceDesc ->
            missingId = R.id.tvPriceDescLabel
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvPriceDescLabel)?.let { tvPriceDescLabel ->
                missingId = R.id.tvShowCountDesc
                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvShowCountDesc)?.let { tvShowCountDesc ->
                    binding = ViewRecentSalePriceFooterItemBinding(
                        rootView as ConstraintLayout,
                        tvPriceDesc,
                        tvPriceDescLabel,
                        tvShowCountDesc
                    )
                    return binding
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(missingId)
            )
        )
    }
}
