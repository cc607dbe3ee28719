/*
 * Drives a bottom fee block whose layout follows the view model's after-sale limit state. Its
 * amount text mirrors preBuyerAging, limited to the seller's allowed aging range. onCreate
 * registers both observers against the given owner and writes to binding, so createViewBinding
 * must already have run. Tapping the note or the label dismisses the soft keyboard.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import com.torveria.duapp.modules.du_mall_common.extension.onClick
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomIncomeFeeV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3

class BidBottomIncomeFeeViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {


    companion object {
        const val DEFAULT_TYPE = 0

    }

    lateinit var binding: LayoutNewBidBottomIncomeFeeV2Binding


    private fun hideKeyboard() {
        // The window token is null while the view is detached, and then there is nothing to hide.
        if (binding.feeNote.windowToken != null) {
            // The view must be created with an AppCompatActivity context, otherwise this cast
            // throws.
            val inputMethodManager = (context as AppCompatActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                binding.feeNote.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = LayoutNewBidBottomIncomeFeeV2Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only bidding types 0 and 1 get these observers; other types keep the layout's default
        // visibility and amount.
        if (vm.bidParams.biddingType == 0 || vm.bidParams.biddingType == 1) {
            vm.afterSaleLimitStateLiveData.observe(owner) {
                // State 3 shows only the fee row; any other value, including null, shows only the
                // content layout.
                if (it != null && it == 3) {
                    binding.contentLayout.hide()
                    binding.feeRow.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.feeRow.hide()
                }
            }
            // A null emission throws because of the !! operator.
            vm.preBuyerAging.observe(owner) {
                // Days outside the seller's allowed aging range are shown as 0
                binding.feeAmount.text = if (it!!.toLong() < (sellerBidModel?.bidSellerBasicDTO?.preBuyerAgingDTO?.minAging ?: 0L)) "0"
                else {
                    // With a range of 3..7, a value of 2 shows "0", 5 shows "5" and 9 shows "0".
                    // Without an aging DTO the range is 0..0, so every value shows "0".
                    if (it.toLong() <= (sellerBidModel?.bidSellerBasicDTO?.preBuyerAgingDTO?.maxAging ?: 0L)) it.toString() else "0"
                }
            }
        }
        // Both the note and the label hide the keyboard when clicked.
        binding.feeNote.onClick { hideKeyboard() }
        binding.feeLabel.onClick { hideKeyboard() }
    }

}
