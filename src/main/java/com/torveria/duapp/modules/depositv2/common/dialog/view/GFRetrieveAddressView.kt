/*
 * Shows an address card with a title, a detail address, and a name plus masked mobile line, and
 * passes taps on its modify text to an assignable callback. createViewBinding must run before
 * update or setModify, since both read the lateinit binding. setModify only toggles whether the
 * modify text shows.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutGfRetrieveAddressViewBinding

class GFRetrieveAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<GFAddressWidgetModel>(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutGfRetrieveAddressViewBinding

    /**
     * Read when a tap happens, not during update, so it can be set or replaced after update; while
     * null, taps do nothing.
     */
    var modifyCallback: (() -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates with false, so the returned root is left for the base class to attach.
        binding = LayoutGfRetrieveAddressViewBinding.inflate(inflater, parent, false)
        return binding
    }

    fun setModify(show: Boolean) {
        binding.tvModify.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun update(info: GFAddressWidgetModel) {
        binding.run {
            tvTitle.text = info.title
            // When address is null, the address and name lines keep whatever text an earlier
            // update left.
            info.address?.let { addrInfo ->
                tvAddress.text = addrInfo.detailAddress ?: ""
                // Two spaces separate the parts, and a string template prints a null part as the
                // text null.
                tvNameAndMobile.text = "${addrInfo.name}  ${addrInfo.maskMobile}"
            }
            // Set again on each update, which replaces the earlier listener.
            tvModify.setDefaultClickListener { modifyCallback?.invoke() }
        }
    }

}
