/*
 * Shows a recipient address block from an OrderAddressWidgetModel. createViewBinding inflates the
 * layout and stores the binding. onChanged then pads the root, sets the title, joins the address
 * parts and writes the name together with the masked mobile.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.deposit.databinding.LayoutSellerModifyAddressViewBinding

class SellerModifyAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutSellerModifyAddressViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean
    ) = LayoutSellerModifyAddressViewBinding.inflate(inflater, group, false).also { binding = it }


    override fun onChanged(dataM: Any?) {
        // Throws unless dataM is a non-null OrderAddressWidgetModel.
        val item = dataM as OrderAddressWidgetModel
        // Horizontal padding is applied to left and right, and vertical padding to top and bottom.
        binding.root.setPadding(item.paddingHorizontal, item.paddingVertical, item.paddingHorizontal, item.paddingVertical)
        binding.tvTitle.text = item.title
        val address = item.address
        // Null parts become empty strings and all parts are joined without separators.
        binding.tvAddress.text = "${address.province ?: ""}${address.city ?: ""}${address.district ?: ""}${address.street ?: ""}${address.newAddress ?: ""}"
        // Name and maskMobile go to ViewHelper with a two-space separator, which sets
        // tvNameAndMobile.
        ViewHelper.concatAndSetText(
            address.name,
            "  ",
            address.maskMobile,
            binding.tvNameAndMobile
        )
    }

}
