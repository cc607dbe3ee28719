/*
 * Adapter that shows a list of city-name strings as tappable tags. Each bind resets the row, marks
 * only the first position as selected and sends taps to a CityClickListener that holds the
 * adapter, the city and the position.
 */
package com.torveria.duapp.common.helper

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.databinding.ItemPickerviewSelectCityBinding

class CitySelectAdapter:
    DuDelegateInnerAdapter<String>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<String> {
        return DayViewHolder(
            parent.inflate(
                R.layout.item_pickerview_select_city,
                false
            )
        )
    }

    inner class DayViewHolder(itemView: View) : DuViewHolder<String>(itemView) {
        val binding = ItemPickerviewSelectCityBinding.bind(itemView)
        override fun bindData(position: Int, item: String) {
            // Background and icon visibility are set on every bind, so a reused row does not keep
            // values from an earlier item.
            binding.cityLayout.setBackgroundResource(R.drawable.common_bg_item_tag_gray)
            binding.checkIcon.isVisible = false
            binding.cityNameText.text = item
            // Only position 0 is selected. For the list ["A", "B"], A is selected and B is not.
            binding.checkIcon.isSelected = position == 0
            binding.cityNameText.isSelected = position == 0
            // A new listener is created on each bind so that it carries this row's current item
            // and position.
            binding.cityLayout.setOnClickListener(
                CityClickListener(
                    this@CitySelectAdapter,
                    item,
                    position
                )
            )
        }
    }
}
