/*
 * Shows an editable day count for the buyer aging period in the seller bid form. When a new seller
 * bid model arrives, the section is shown only if the model has buyer aging settings, and any
 * existing positive value is prefilled. Once the view is created, each text edit is checked
 * against the model's min and max aging, and the parsed day count is written to the shared view
 * model's preBuyerAging. createViewBinding must run before any other member, because every method
 * reads binding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBuyerAgingV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel

/**
 * @Description :占用买A账期
 */
class BidBuyerAgingViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutNewBidBuyerAgingV3Binding

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = LayoutNewBidBuyerAgingV3Binding.inflate(inflater, group, false)
        return binding
    }

    override fun clearFocus() {
        binding.etInputDay.clearFocus()
    }

    override fun onSellerBidChanged(model: SellerBidModel?) {
        // The view is hidden first, so a null model or missing settings leaves the section hidden.
        visibility = View.GONE
        if (model?.bidSellerBasicDTO?.preBuyerAgingDTO == null) {
            return
        }
        visibility = View.VISIBLE
        // For example, a preBuyerAging of 15 fills "15" and hides the edit icon; null or 0 shows
        // the icon and leaves the text as it is.
        val isEdit = (model.bidSellerBasicDTO.preBuyerAging?.toInt() ?: DEFAULT_VALUE) > 0
        if (isEdit) {
            binding.etInputDay.setText(model.bidSellerBasicDTO.preBuyerAging?.toSafeString())
            binding.iconEdit.visibility = View.GONE
        } else {
            binding.iconEdit.visibility = View.VISIBLE
        }
        binding.tvTitle.text = model.bidSellerBasicDTO.preBuyerAgingDTO.title
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The view clears its input focus whenever the view model turns inputFocusEnabled off.
        vm.inputFocusEnabled.observe(owner) {
            if (!it) {
                clearFocus()
            }
        }

        binding.etInputDay.addAfterTextChangedListener {
            val change = it.toString().trim()
            // Empty or non-numeric text becomes 0, which fails both range checks, so the tip is
            // hidden.
            val day = change.toIntOrNull() ?: DEFAULT_VALUE

            // Show the hint when the entered day count is outside the allowed range
            if (day > DEFAULT_VALUE && day.toLong() < (sellerBidModel?.bidSellerBasicDTO?.preBuyerAgingDTO?.minAging ?: 0L)) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = sellerBidModel?.bidSellerBasicDTO?.preBuyerAgingDTO?.minAgingDesc
            } else if (day > DEFAULT_VALUE && day.toLong() > (sellerBidModel?.bidSellerBasicDTO?.preBuyerAgingDTO?.maxAging ?: 0L)) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = sellerBidModel?.bidSellerBasicDTO?.preBuyerAgingDTO?.maxAgingDesc
            } else {
                binding.tvTips.visibility = View.GONE
                binding.tvTips.text = ""
            }

            // A leading zero clears the input
            if (change.isNotEmpty() && change.startsWith("0")) {
                binding.etInputDay.setText("")
                binding.iconEdit.visibility = View.VISIBLE
            } else {
                binding.iconEdit.visibility = if (day == 0) View.VISIBLE else View.GONE
                vm.preBuyerAging.value = day
            }
        }
        binding.etInputDay.onFocusChangeListener = BuyerAgingFocusListener(this)
    }

}
