/*
 * Displays the sender and receiver blocks of a delivery detail, each with its own visibility
 * group, plus a chain view joining them. createViewBinding inflates the layout, fails fast on any
 * missing child and stores the binding that update later reads. update shows each block only when
 * the matching address in DeliveryDetailAddressModel is present, and writes that block's texts.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryAddressBinding

class DeliveryDetailAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyle) {

    /**
     * This must be called before update, which reads the lateinit binding. Any missing child
     * throws before the binding is built, so a partial binding is never stored.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(2131493871, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val chainView = ViewBindings.findChildViewById<View>(view, R.id.chainView)
            ?: missingView(R.id.chainView)
        val groupReceive = ViewBindings.findChildViewById<Group>(view, R.id.groupReceive)
            ?: missingView(R.id.groupReceive)
        val groupSender = ViewBindings.findChildViewById<Group>(view, R.id.groupSender)
            ?: missingView(R.id.groupSender)
        // Required in the layout, but not kept in the binding
        ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvReceiveFlag)
            ?: missingView(R.id.tvReceiveFlag)
        val tvReceiveMobile = ViewBindings.findChildViewById<TextView>(view, R.id.tvReceiveMobile)
            ?: missingView(R.id.tvReceiveMobile)
        val tvReceiveName = ViewBindings.findChildViewById<TextView>(view, R.id.tvReceiveName)
            ?: missingView(R.id.tvReceiveName)
        val tvSenderAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tvSenderAddress)
            ?: missingView(R.id.tvSenderAddress)
        // Required in the layout, but not kept in the binding
        ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvSenderFlag)
            ?: missingView(R.id.tvSenderFlag)
        val tvSenderMobile = ViewBindings.findChildViewById<TextView>(view, R.id.tvSenderMobile)
            ?: missingView(R.id.tvSenderMobile)
        val tvSenderName = ViewBindings.findChildViewById<TextView>(view, R.id.tvSenderName)
            ?: missingView(R.id.tvSenderName)
        return LayoutDeliveryAddressBinding(
            view as ConstraintLayout, chainView, groupReceive, groupSender, tvReceiveMobile,
            tvReceiveName, tvSenderAddress, tvSenderMobile, tvSenderName
        ).also { binding = it }
    }

    private lateinit var binding: LayoutDeliveryAddressBinding

    override fun update(data: Any?) {
        // A null value, or one of any other type, throws here.
        val model = data as DeliveryDetailAddressModel
        super.update(model)
        binding.apply {
            val sellerAddress = model.sellerAddress
            val addressee = model.receiveAddress
            // The chain is shown only when both addresses exist. With just one address, only that
            // block's group is visible.
            chainView.visibility =
                if (sellerAddress != null && addressee != null) View.VISIBLE else View.GONE
            // A Group sets the visibility of every view it references, so hiding it hides the
            // whole block at once.
            groupSender.visibility = if (sellerAddress != null) View.VISIBLE else View.GONE
            groupReceive.visibility = if (addressee != null) View.VISIBLE else View.GONE
            // Texts are written only for an address that is present. A block whose address is null
            // keeps the texts from an earlier update, but its group keeps it hidden.
            sellerAddress?.also {
                this.tvSenderName.text = it.name
                this.tvSenderMobile.text = it.tel
                this.tvSenderAddress.text = it.address
            }
            addressee?.also {
                this.tvReceiveName.text = it.name
                this.tvReceiveMobile.text = it.tel
            }
        }
    }
}
