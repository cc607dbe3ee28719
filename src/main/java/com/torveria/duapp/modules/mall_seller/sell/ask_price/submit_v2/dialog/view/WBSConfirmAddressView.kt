/*
 * Shows the seller's address, or a prompt to add one, in a module view bound to AddressFloatModel,
 * and reports exposure and click events through SensorTracker. createViewBinding must run before
 * update receives non-null data, because update writes through the lateinit binding that it
 * stores. update picks add or edit mode from the model, fills the text views, and rebinds the
 * button's click listener. The listener tracks a click and then calls dealWithAddress. run, from
 * Callback2, tracks an exposure using the same add/edit rule on the current data.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.databinding.ViewWbsConfirmAddressBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.AddressFloatModel

class WBSConfirmAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AddressFloatModel?>(context, attrs, defStyleAttr), Callback2 {

    private lateinit var binding: ViewWbsConfirmAddressBinding

    /**
     * The host sets this callback, and it runs after click tracking. If it is null, the click is
     * only tracked.
     */
    var dealWithAddress: (() -> Unit)? = null

    override fun update(data: AddressFloatModel?) {
        super.update(data)
        if (data == null) {
            // Null data hides the whole view and leaves the bound text and the previous click
            // listener as they were.
            this.visibility = View.GONE
        }else {
            this.visibility = View.VISIBLE
            binding.ivAddressIcon.loadResource(2131231481).start()
            // Edit mode needs a userAddress whose userAddressId is not -1. For example, an address
            // with ID -1 counts as no address and shows addButton with userAddressTip.
            val isEditAddress = data.userAddress != null && data.userAddress?.userAddressId != -1L
            if (isEditAddress) {
                binding.tvEditButton.text = data.updateButton ?: ""
                // Null parts become empty strings and are joined without separators, then a space
                // and the name. For example, province A, city B, the rest null and name C give "AB
                // C".
                binding.tvLocation.text = (data.userAddress?.province ?: "") + (data.userAddress?.city ?: "") + (data.userAddress?.district ?: "") + (data.userAddress?.street ?: "") + (data.userAddress?.newAddress ?: "") + " " + (data.userAddress?.name ?: "")
                val isVisible = !data.userAddress?.maskMobile.isNullOrEmpty()
                // Visibility is written only when it actually changes.
                if (binding.tvPhone.isVisible != isVisible) {
                    binding.tvPhone.isVisible = isVisible
                }
                binding.tvPhone.text = data.userAddress?.maskMobile ?: ""
            } else {
                binding.tvEditButton.text = data.addButton ?: ""
                binding.tvLocation.text = data.userAddressTip ?: ""
                binding.tvPhone.isVisible = false
            }

            //点击新增/编辑地址
            binding.tvEditButton.setDefaultClickListener {
                // The listener captures this update's data and isEditAddress. The title is sent
                // only in add mode, and the button text matches what was displayed.
                val title = if (!isEditAddress) data.userAddressTip ?: "" else ""
                val buttonText = (if (isEditAddress) data.updateButton else data.addButton) ?: ""
                trackAddressEvent(title, buttonText, false)
                dealWithAddress?.invoke()
            }
        }
    }

    override fun run() {
        // Reads the current data, not a captured copy, and uses the same -1 rule as update. With
        // no data, the title is empty.
        val title = if (data?.userAddress == null || data?.userAddress?.userAddressId == -1L) data?.userAddressTip ?: "" else  ""
        trackAddressEvent(title, "", true)
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates against container but never attaches, whatever attachToRoot says. id tracks
        // each lookup so the error names the first missing child.
        val view = inflater.inflate(R.layout.view_wbs_confirm_address, container, false)
        var id = R.id.ivAddressIcon
        val ivAddressIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
        if (ivAddressIcon != null) {
            id = R.id.tvEditButton
            val tvEditButton = ViewBindings.findChildViewById<DuIconsTextView>(view, id)
            if (tvEditButton != null) {
                id = R.id.tvLocation
                val tvLocation = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvLocation != null) {
                    id = R.id.tvPhone
                    val tvPhone = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvPhone != null) {
                        return ViewWbsConfirmAddressBinding(
                            view as ConstraintLayout,
                            ivAddressIcon,
                            tvEditButton,
                            tvLocation,
                            tvPhone
                        ).also {
                            // Stores the binding for update before it is returned.
                            binding = it
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    // Exposure events carry only the block title; click events also carry the button text
    private fun trackAddressEvent(title: String, buttonTitle: String, isExposure: Boolean) {
        // Missing data or a null spuId falls back to 0L.
        val map = BidParamMapBuilder.createArrayMap(8, data?.spuId ?: 0L, "block_content_title", title, "spu_id")
        if (isExposure) {
            SensorTracker.track("trade_common_exposure", "4125",
                "3340", map)
        } else {
            // button_title is added only to click events.
            map.put("button_title", buttonTitle)
            SensorTracker.track("trade_common_click", "4125",
                "3340", map)
        }
    }
}
