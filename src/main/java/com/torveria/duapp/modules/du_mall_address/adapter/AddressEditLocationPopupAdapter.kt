/*
 * Lists location search results as rows of title and address and hands the tapped PoiInfoModel,
 * together with the AddressComponentModel given at construction, to a listener set by the host.
 * createItemHolder inflates full-width rows, each holder binds its views once, and onBind fills
 * them per position. Every item in items must be a PoiInfoModel for the cast in onBind to succeed.
 */
package com.torveria.duapp.modules.du_mall_address.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_address.databinding.ItemAddressEditPopupLocationItemBinding
import com.torveria.model.location.AddressComponentModel
import com.torveria.model.location.PoiInfoModel

/**
 * 功能：地址搜索列表适配器
 */
internal class AddressEditLocationPopupAdapter(private val context: Context,
                                               @JvmField val addressComponent: AddressComponentModel?): DuDelegateInnerAdapter<Any>() {
    /**
     * Callback for a tapped result; addressComponent is the same constructor value for every row.
     */
    interface LocationSelectListener {
        fun onPoiSelected(poi: PoiInfoModel, addressComponent: AddressComponentModel?)
    }

    @JvmField var listener: LocationSelectListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<Any> {
        val bindingView = ItemAddressEditPopupLocationItemBinding.inflate(
            LayoutInflater.from(context)
        )
        bindingView.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.locationBinding = bindingView

        return ContactHolder(bindingView.root)
    }

    private lateinit var locationBinding: ItemAddressEditPopupLocationItemBinding


    inner class ContactHolder(itemView: View) : DuViewHolder<Any>(itemView) {
        /**
         * Resolved once when the holder is created and reused on every later onBind of that
         * holder.
         */
        private val locationBinding = ItemAddressEditPopupLocationItemBinding.bind(itemView)
        override fun onBind(position: Int, item: Any) {
            val data = items[position] as PoiInfoModel

            // Null title or address becomes an empty string, so a recycled row is cleared instead
            // of keeping the previous row's text.
            locationBinding.tvTitle.text = data.title ?: ""
            locationBinding.tvAddress.text = data.address ?: ""


            // The listener is read when the click happens, so setting it after binding still takes
            // effect; while it is null, taps are ignored.
            locationBinding.contentLayout.setOnClickListener {
                listener?.onPoiSelected(data, addressComponent)
            }
        }
    }
}
