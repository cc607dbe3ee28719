/*
 * Shows UsersAddressModel entries as rows in a contact-choosing popup list and reports the tapped
 * entry to a listener set by the host. createItemHolder inflates each row at full width, and
 * ContactHolder.onBind fills the text, hides the divider on the last row and wires the click. Rows
 * read the inherited items list by position and cast each item to UsersAddressModel, so every item
 * placed in the adapter must be of that type.
 */
package com.torveria.duapp.modules.du_mall_address.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_address.databinding.ItemAddressEditPopupContactItemBinding
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.model.UsersAddressModel
import app.display.ScreenUtils

/**
 * 功能：选择联系人界面列表适配器
 */
internal class AddressEditContactPopupAdapter(private val context: Context) :
    DuDelegateInnerAdapter<Any>() {

    /**
     * Callback for a tapped row; it receives contactMode along with the chosen entity.
     */
    interface ContactSelectListener {
        fun onContactSelected(mode: Int, entity: UsersAddressModel)
    }

    /**
     * Set by the host; while it is null, taps do nothing because of the safe call.
     */
    @JvmField var listener: ContactSelectListener? = null

    /**
     * Chooses the text format in onBind and is passed to the listener; with the value 2 the else
     * branch applies, so a normal row shows only realMobile.
     */
    private val contactMode = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<Any> {
        val bindingView = ItemAddressEditPopupContactItemBinding.inflate(
            LayoutInflater.from(context)
        )
        // Inflating without a parent leaves the root with no layout params, so width MATCH_PARENT
        // is set here to make each row span the list.
        bindingView.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.contactBinding = bindingView

        return ContactHolder(bindingView.root)
    }

    private lateinit var contactBinding: ItemAddressEditPopupContactItemBinding

    inner class ContactHolder(itemView: View) : DuViewHolder<Any>(itemView) {
        override fun onBind(position: Int, item: Any) {
            val contactBinding = ItemAddressEditPopupContactItemBinding.bind(itemView)
            val entity = items[position] as UsersAddressModel

            // An id of -1 marks a special entry: it shows a string resource, then 4dp of spacing,
            // then the name, frozen into a SpannedString.
            contactBinding.tvContact.text = if (entity.userAddressId == -1L) {
                val content = SpannableStringBuilder()
                content.append(itemView.context.getString(2131755688))
                content.appendSpacingSpan(ScreenUtils.dpToPx(4))
                content.append(entity.name ?: "")

                SpannedString(content)
            } else {
                when (contactMode) {
                    1 -> {
                        "${entity.name ?: ""}，${entity.realMobile ?: ""}"
                    }

                    else -> {
                        entity.realMobile ?: ""
                    }
                }
            }

            // The divider appears only between rows: with three items, positions 0 and 1 show it
            // and position 2 hides it.
            contactBinding.viewContactDivider.isVisible = position != items.size - 1

            contactBinding.contentLayout.setDefaultClickListener {
                listener?.onContactSelected(contactMode, entity)
            }
        }

    }
}
