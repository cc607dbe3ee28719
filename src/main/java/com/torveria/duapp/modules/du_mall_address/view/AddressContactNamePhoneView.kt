/*
 * Shows one saved contact as a row in the address-edit contact popup and reports exposure and
 * clicks to SensorTracker. createViewBinding must run first to set binding. update then fills
 * tvContact and installs the click handler, which tracks the click and hands mode and the model to
 * selectCallback. run, from Callback2, sends the exposure event, and both events label the row
 * with getDisplayText.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.ItemAddressEditPopupContactNamePhoneItemBinding
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.model.UsersAddressModel
import app.display.ScreenUtils

/**
 * 编辑地址命名电话View
 */
class AddressContactNamePhoneView @JvmOverloads constructor(
    context: Context,
    private val selectCallback: (mode: Int, item: UsersAddressModel) -> Unit
) : AbsModuleView<UsersAddressModel>(context, null, 0), Callback2 {

    /**
     * Set only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemAddressEditPopupContactNamePhoneItemBinding

    /**
     * Always 1, so rows with a real id show name and mobile together, and selectCallback always
     * receives 1.
     */
    private val mode = 1

    override fun run() {
        // SensorTracker adds the page keys to the map it is given: a one-pair mapOf is read-only
        SensorTracker.track(
            "trade_address_exposure",
            "1682",
            "1003",
            mutableMapOf(
                "button_title" to getDisplayText()
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ItemAddressEditPopupContactNamePhoneItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding
    }

    /**
     * Builds the tracking label from data, not from the bound model. An id of -1 gives only the
     * name, without the no-address label shown on screen. Otherwise name and mobile are joined
     * with a full-width comma: name A and mobile 123 give "A，123", and a null data gives just "，".
     */
    private fun getDisplayText(): String {
        return if (data?.userAddressId == -1L) {
            if (data?.name == null) {
                ""
            } else data?.name.toString()
        } else if (mode == 1) {
            "${data?.name ?: ""}\uff0c${data?.realMobile ?: ""}"
        } else {
            if (data?.realMobile == null) {
                ""
            } else data?.realMobile.toString()
        }
    }

    override fun update(model: UsersAddressModel) {
        super.update(model)
        binding.tvContact.text = (model.let {
            if (it.userAddressId == -1L) {
                // For the -1 id the text becomes the no-address string, a 4dp gap span, then the
                // name, frozen into an immutable SpannedString.
                SpannableStringBuilder().apply {
                    append(context.getString(R.string.address_no_address))
                    appendSpacingSpan(ScreenUtils.dpToPx(4))
                    append(it.name ?: "")
                }.run { SpannedString(this) }
            } else if (mode == 1) {
                "${it.name ?: ""}\uff0c${it.realMobile ?: ""}"
            } else {
                if (it.realMobile == null) {
                    ""
                } else it.realMobile.toString()
            }
        })

        binding.contentLayout.setDefaultClickListener {
            SensorTracker.track(
                "trade_address_click",
                "1682",
                "1003",
                mutableMapOf(
                    "button_title" to getDisplayText()
                )
            )
            // The model passed on is the one captured when this update call installed the
            // listener.
            selectCallback.invoke(mode, model)
        }
    }

    companion object {
        const val POSITION = 0
    }
}
