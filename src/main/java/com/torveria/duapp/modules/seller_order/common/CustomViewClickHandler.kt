/*
 * Click callback that flips the icon's selected state first and then saves the new state as the
 * alert's don't-show-again flag.
 */
package com.torveria.duapp.modules.seller_order.common

import com.torveria.duapp.modules.seller_order.module.databinding.DialogSellerOrderApplyMakeUpBinding

internal class CustomViewClickHandler(
    private val binding: DialogSellerOrderApplyMakeUpBinding,
    private val model: BeautyMakeUpAlertModel,
) : () -> Unit {

    override fun invoke() {
        binding.iconsTextView.isSelected = !binding.iconsTextView.isSelected
        model.alertNoMore = binding.iconsTextView.isSelected
    }
}
