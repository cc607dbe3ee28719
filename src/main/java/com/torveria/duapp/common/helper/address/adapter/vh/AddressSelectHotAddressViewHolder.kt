/*
 * Shows the hot cities as a nested four-column grid. The constructor puts a grid layout and item
 * spacing on the holder's root view, which must be a RecyclerView or the cast throws. Each bind
 * installs a fresh adapter on hotAddressRecyclerView, loaded with the model's hot list, and that
 * adapter forwards city taps to onCityClick.
 */
package com.torveria.duapp.common.helper.address.adapter.vh

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.helper.GridSpacingItemDecoration
import com.torveria.duapp.common.helper.address.adapter.HotAddressAdapter
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectHotAddressModel
import com.torveria.duapp.common.helper.address.model.HotCityResponseModel
import com.torveria.duapp.common.utils.databinding.ItemProvinceSelectHotAddressBinding
import app.display.ScreenUtils

class AddressSelectHotAddressViewHolder(
    view: View,
    val onCityClick: ((HotCityResponseModel) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    val binding = ItemProvinceSelectHotAddressBinding.bind(view)

    init {
        val rvHot = view as RecyclerView
        rvHot.layoutManager = GridLayoutManager(view.context, GRID_COLUMNS)
        // Adding the decoration once here, not in bind, keeps the spacing from stacking when the
        // holder is reused.
        rvHot.addItemDecoration(GridSpacingItemDecoration(ScreenUtils.dpToPx(HOT_SPACING_DP)))
    }

    fun bind(model: AddressSelectHotAddressModel) {
        // A new adapter on every bind means a reused holder never keeps the previous model's
        // cities, and a null onCityClick turns taps into no-ops.
        val adapter = HotAddressAdapter { onCityClick?.invoke(it) }
        binding.hotAddressRecyclerView.adapter = adapter
        adapter.setItems(model.hotList)
    }

    companion object {
        private const val GRID_COLUMNS = 4
        private const val HOT_SPACING_DP = 12f
    }
}
