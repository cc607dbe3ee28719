/*
 * Builds a mixed address-picker list from one untyped items list. getItemViewType maps each item's
 * model class to a view type, onCreateViewHolder inflates the matching row layout, and
 * onBindViewHolder casts the item at the same position back to its model to fill the row. Hot-city
 * and address holders receive their click callbacks when they are created, so those callbacks must
 * be set before the list first lays out. Callers fill items directly and must notify the adapter
 * themselves, because nothing here reports changes.
 */
package com.torveria.duapp.common.helper.address.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectAddressModel
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectHotAddressModel
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectSpaceModel
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectTitleModel
import com.torveria.duapp.common.helper.address.adapter.vh.AddressSelectAddressViewHolder
import com.torveria.duapp.common.helper.address.adapter.vh.AddressSelectHotAddressViewHolder
import com.torveria.duapp.common.helper.address.adapter.vh.AddressSelectSpaceViewHolder
import com.torveria.duapp.common.helper.address.adapter.vh.AddressSelectTitleViewHolder
import com.torveria.duapp.common.helper.address.model.HotCityResponseModel

class AddressSelectV2Adapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * This is read only when a hot-city holder is created, so assigning it later does not reach
     * holders that already exist. The same applies to onAddressClick.
     */
    var onHotCityClick: ((HotCityResponseModel) -> Unit)? = null
    var onAddressClick: ((AddressSelectAddressModel) -> Unit)? = null
    /**
     * Holds title, hot, space and address models in display order. The adapter never notifies on
     * its own, so whoever changes this list must do so.
     */
    val items: ArrayList<Any> = arrayListOf()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val obj = items[position]
        // The type is chosen by the item's class. For example, an AddressSelectTitleModel at
        // position 0 yields TYPE_TITLE, and any unlisted class yields TYPE_OTHER.
        return when (obj) {
            is AddressSelectTitleModel -> TYPE_TITLE
            is AddressSelectHotAddressModel -> TYPE_HOT
            is AddressSelectSpaceModel -> TYPE_SPACE
            is AddressSelectAddressModel -> TYPE_ADDRESS
            else -> TYPE_OTHER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, not the view type. Each cast below relies on the holder
        // having been created for the same kind of item, which holds while items and the adapter's
        // notifications stay in step.
        when (holder) {
            is AddressSelectTitleViewHolder -> {
                val value = items[position] as AddressSelectTitleModel
                holder.binding.titleText.text = value.title
            }
            is AddressSelectHotAddressViewHolder -> {
                holder.bind(items[position] as AddressSelectHotAddressModel)
            }
            is AddressSelectSpaceViewHolder -> {
                val value = items[position] as AddressSelectSpaceModel
                holder.binding.spaceView.setBackgroundColor(value.color)
            }
            is AddressSelectAddressViewHolder -> {
                val value = items[position] as AddressSelectAddressModel
                // The holder keeps the model it currently shows.
                holder.model = value
                holder.binding.apply {
                    // A null suffix adds nothing, so an address "Area A" with no suffix shows just
                    // "Area A".
                    nameText.text = value.address + (value.disabledSuffix ?: "")
                    // Selected rows get the first color, bold type and a visible arrow. Unselected
                    // rows reset all three, which recycled views need so that a previous selection
                    // does not linger.
                    val color = if (value.selected) {
                        ContextCompat.getColor(holder.itemView.context, R.color.color_215de6)
                    } else {
                        ContextCompat.getColor(holder.itemView.context, R.color.color_14181a)
                    }
                    nameText.setTextColor(color)
                    nameText.typeface = if (value.selected) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                    arrowIcon.visibility = if (value.selected) View.VISIBLE else View.GONE
                    // The subtitle is hidden for both null and empty descriptions, so a blank
                    // subtitle never takes up space.
                    subtitleText.visibility = if (value.addressDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                    subtitleText.text = value.addressDesc
                }
            }
        }
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_view_title, parent, false)
                AddressSelectTitleViewHolder(view)
            }
            TYPE_HOT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_view_hot, parent, false)
                AddressSelectHotAddressViewHolder(view, onHotCityClick)
            }
            TYPE_SPACE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_view_space, parent, false)
                AddressSelectSpaceViewHolder(view)
            }
            TYPE_ADDRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_view_address, parent, false)
                AddressSelectAddressViewHolder(view, onAddressClick)
            }
            else -> {
                // TYPE_OTHER reuses the space layout and holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_view_space, parent, false)
                AddressSelectSpaceViewHolder(view)
            }
        }
    }


    /**
     * The values only need to be distinct from each other, since they serve solely as view-type
     * keys.
     */
    companion object {
        private const val TYPE_TITLE = 1000
        private const val TYPE_HOT = 1001
        private const val TYPE_SPACE = 1002
        private const val TYPE_ADDRESS = 1003
        private const val TYPE_OTHER = 2000
    }
}
