/*
 * Holds a spacer row in the address list; it only binds its layout and carries no data or click
 * handling.
 */
package com.torveria.duapp.common.helper.address.adapter.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.utils.databinding.ItemProvinceSelectSpaceBinding

class AddressSelectSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemProvinceSelectSpaceBinding.bind(view)
}
