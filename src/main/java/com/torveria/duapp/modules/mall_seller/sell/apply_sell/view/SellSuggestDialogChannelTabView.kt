/*
 * Displays one channel tab of the sell-suggestion dialog, with a channel name, an optional
 * description and a selected state taken from a SuggestChannelInfoModel. createViewBinding
 * inflates the layout and builds the binding by hand, failing at once if a required child view is
 * absent. update then fills that binding, so it must run after createViewBinding.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemSellSuggestTabBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestChannelInfoModel

class SellSuggestDialogChannelTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {

    /**
     * This property is public and lateinit, so reading it before createViewBinding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemSellSuggestTabBinding
    override fun createViewBinding(
        inflater: LayoutInflater, rootView: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493669, rootView, false)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Tracks the child being looked up, for the error message
        var id = R.id.tvBidChannel
        // The lookups are nested, so the first missing child stops the chain while id still names
        // it. For example, if tvDiscount is absent, the exception reports tvDiscount's resource
        // name.
        val bidChannelText = ViewBindings.findChildViewById<TextView>(view, R.id.tvBidChannel)
        if (bidChannelText != null) {
            id = R.id.tvDeliveryTime
            val deliveryTimeText = ViewBindings.findChildViewById<TextView>(view, R.id.tvDeliveryTime)
            if (deliveryTimeText != null) {
                id = R.id.tvDiscount
                val discountText = ViewBindings.findChildViewById<TextView>(view, R.id.tvDiscount)
                if (discountText != null) {
                    // The root ConstraintLayout is passed twice, in the last two constructor
                    // slots.
                    binding = ItemSellSuggestTabBinding(bidChannelText, deliveryTimeText, discountText, layout, layout)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(item: Any) {
        val model = item as SuggestChannelInfoModel
        super.update(model)
        binding.channelNameText.text = model.channelName ?: ""
        binding.channelDescText.text = model.channelTxt ?: ""
        // The description is shown only when channelTxt is non-null and non-empty. Both "" and
        // null hide it with GONE, which frees its space in the layout.
        binding.channelDescText.visibility =
            if (model.channelTxt != null && model.channelTxt?.length != 0) View.VISIBLE else View.GONE
        binding.selectableView.isSelected = model.selected
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
