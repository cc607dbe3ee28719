/*
 * Shows one selectable service option as a row with a name and a price. createViewBinding inflates
 * the row and keeps its two text views, update fills them from an IncrementServiceItemModel and
 * makes a tap on the row call onSelect, and run, from Callback2, passes the current data to
 * onClick. update needs binding to have been set by createViewBinding first, and both callbacks
 * cast the bound data to IncrementServiceItemModel.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.increment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_common.databinding.ViewIncrementServiceItemBinding
import com.torveria.duapp.modules.du_mall_common.order.model.IncrementServiceItemModel
import com.melnetec.seller.R

class IncrementServiceItemView @JvmOverloads constructor(
    context: Context,
    val onSelect: (item: IncrementServiceItemModel) -> Unit,
    val onClick: (item: IncrementServiceItemModel) -> Unit
) : AbsModuleView<Any?>(context, null, 0), Callback2 {

    /**
     * Assigned only in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewIncrementServiceItemBinding

    override fun run() {
        // Throws ClassCastException if no IncrementServiceItemModel has been bound yet.
        onClick(data as IncrementServiceItemModel)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflated with attachToRoot false whatever the argument says, so the caller does the
        // attaching.
        val view = inflater.inflate(2131494517, parent, false)
        val layout = view as ShapeLinearLayout
        // Look up each required child; the id of the first missing one is reported
        var missingId = R.id.tvServiceName
        val serviceName = ViewBindings.findChildViewById<TextView>(view, R.id.tvServiceName)
        if (serviceName != null) {
            missingId = R.id.tvServicePrice
            val servicePrice = ViewBindings.findChildViewById<TextView>(view, R.id.tvServicePrice)
            if (servicePrice != null) {
                // The root layout fills two of the binding's slots, so the row itself also serves
                // as one of its named views.
                binding = ViewIncrementServiceItemBinding(layout, layout, serviceName, servicePrice)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if tvServicePrice is absent, the message names that resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(o: Any?) {
        val item = o as IncrementServiceItemModel
        super.update(item)
        binding.tvServiceName.text = item.desc
        binding.tvServicePrice.text = item.price
        // The selected state is read from the model, so when the parent rebinds after
        // notifyDataSetChanged, the row shows the new choice.
        binding.itemContent.isSelected = item.selected
        // The listener is replaced on each update, so it captures the item currently bound.
        binding.itemContent.setDefaultClickListener {
            onSelect(item)
        }
    }

}
