/*
 * Renders one pickup address row from a PickUpAddressModel: an initial-letter icon, the contact
 * name, phone and full address. A selected address shows the info label, and any other address
 * shows the use button, which passes its model to clickCallback. The binding is only assigned in
 * createViewBinding, so update must not run before it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.address.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.ItemMerchantPickUpAddressBinding
import com.torveria.duapp.modules.mall_seller.merchant.address.model.PickUpAddressModel

/**
 * @Description : 商家取货地址列表 item 视图
 */
class MerchantPickUpAddressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemMerchantPickUpAddressBinding

    public var clickCallback: ((model: PickUpAddressModel) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, b: Boolean
    ): ViewBinding? {
        binding = ItemMerchantPickUpAddressBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        // Throws if data is null or is any other type.
        val model = data as PickUpAddressModel
        val headWord = model.name?.getOrNull(0)?.toSafeString() ?: ""
        // matches needs the whole string to be ASCII letters, so "j" shows "J", a Chinese
        // character stays as is, and an empty name shows nothing.
        if (headWord.matches(Regex("^[a-zA-Z]*"))) {
            binding.tvIcon.text = headWord.uppercase()
        } else {
            binding.tvIcon.text = headWord
        }
        binding.tvName.text = model.name
        binding.tvPhone.text = model.plaintextMobile
        binding.tvAddress.text = model.completeAddress
        binding.tvInfo.visibility =
            if (model.selected) View.VISIBLE else View.GONE
        binding.tvUse.visibility =
            if (model.selected) View.GONE else View.VISIBLE
        // The listener is re-set on every update, so a reused view reports its current model
        // rather than an earlier one.
        binding.tvUse.setClickListener {
            clickCallback?.invoke(model)
        }
    }
}
