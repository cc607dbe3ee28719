/*
 * Shows one line of text, a limit message formatted from the model's maxNum, in a view inflated
 * from view_recent_sale_footer_item. The binding is built by hand in createViewBinding and stored
 * in a lateinit field, so onChanged relies on createViewBinding having run first. Only the
 * three-argument constructor is declared, so callers must pass attrs and defStyleAttr explicitly.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import com.torveria.duapp.modules.du_mall_common.model.price_trend.AboutPriceTrendModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewRecentSaleFooterItemBinding

class RecentSaleFooterItemView : AbsModuleView<AboutPriceTrendModel> {
    private lateinit var binding: ViewRecentSaleFooterItemBinding

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Formats maxNum into the string resource with that id and replaces the whole text on every
     * model change.
     */
    override fun onChanged(model: AboutPriceTrendModel) {
        binding.tvLimitNum.setText(
            context.getString(
                2131757735,
                model.maxNum
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated unattached whatever attachToParent says; the cast below also requires the
        // layout root to be a LinearLayout.
        val rootView = inflater.inflate(R.layout.view_recent_sale_footer_item, parent, false)
        val tvLimitNum = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLimitNum)
        if (tvLimitNum != null) {
            binding =
                ViewRecentSaleFooterItemBinding(rootView as LinearLayout, tvLimitNum)
            return binding
        }
        // Reached only when the layout lacks tvLimitNum; the message carries that id's full
        // resource name.
        throw NullPointerException("Missing required view with ID: ".plus(
            rootView.resources.getResourceName(
                R.id.tvLimitNum
            )
        ))
    }
}
