/*
 * Holds a section title row in the address list; it only binds its layout and has no click
 * handling.
 */
package com.torveria.duapp.common.helper.address.adapter.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.utils.databinding.ItemProvinceSelectTitleBinding

class AddressSelectTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemProvinceSelectTitleBinding.bind(view)
}
