/*
 * Holds one selectable address row. The holder binds the row layout, and a tap passes whatever
 * model is currently stored to the optional click callback, so binding code must set model first.
 */
package com.torveria.duapp.common.helper.address.adapter.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectAddressModel
import com.torveria.duapp.common.utils.databinding.ItemProvinceSelectAddressBinding

class AddressSelectAddressViewHolder(
    view: View,
    onItemClick: ((AddressSelectAddressModel) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    val binding = ItemProvinceSelectAddressBinding.bind(view)

    var model: AddressSelectAddressModel? = null

    init {
        view.setDefaultClickListener {
            // A tap does nothing if model is still null or no callback was given.
            model?.let { onItemClick?.invoke(it) }
        }
    }
}
