/*
 * Shows hot cities as rows, each displaying the city name and calling onItemClick with that city
 * when tapped. createItemHolder inflates the row layout, and DayViewHolder builds its binding by
 * hand from the root view and its tvAddress child. bind then fills the text and installs the click
 * handler for the item being shown.
 */
package com.torveria.duapp.common.helper.address.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.address.model.HotCityResponseModel
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.databinding.ItemProvinceSelectHotAddressItemBinding

class HotAddressAdapter(val onItemClick: ((HotCityResponseModel) -> Unit)) :
    DuDelegateInnerAdapter<HotCityResponseModel>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<HotCityResponseModel> {
        return DayViewHolder(parent.inflate(R.layout.item_province_select_hot_address_item, false))
    }

    inner class DayViewHolder(
        contentView: View
    ) : DuViewHolder<HotCityResponseModel>(contentView) {
        val binding: ItemProvinceSelectHotAddressItemBinding

        /**
         * Fails fast when the layout lacks tvAddress, naming the missing id in the exception
         * message. The root must also be a LinearLayout, or the cast below throws.
         */
        init {
            val addressView = ViewBindings.findChildViewById<TextView>(contentView, R.id.tvAddress)
            if (addressView == null) {
                val resourceName = contentView.resources.getResourceName(R.id.tvAddress)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            binding = ItemProvinceSelectHotAddressItemBinding(contentView as LinearLayout, addressView)
        }

        override fun bind(
            position: Int,
            any: HotCityResponseModel
        ) {
            // The click handler is set on every bind so that it captures this bind's item, not one
            // from a row the view showed earlier.
            binding.apply {
                addressText.text = any.city
                root.setDefaultClickListener {
                    onItemClick.invoke(any)
                }
            }
        }
    }
}
