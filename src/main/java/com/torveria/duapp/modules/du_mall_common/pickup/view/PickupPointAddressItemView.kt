/*
 * Fills one pickup-area row from a PickupPointAreaInfoModel and passes taps on unselected rows to
 * an optional callback. createViewBinding inflates the layout, checks that each required child
 * exists and keeps the binding, so it has to run before update. update then shows the name, the
 * initial-letter tag and two markers, and resets the click handler for the data it was given.
 */
package com.torveria.duapp.modules.du_mall_common.pickup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutPickupPointAddressItemBinding
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel

class PickupPointAddressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val onItemSelected: ((PickupPointAreaInfoModel) -> Unit)? = null
) : AbsModuleView<PickupPointAreaInfoModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only inside createViewBinding. Calling update before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: LayoutPickupPointAddressItemBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The attachToParent argument is ignored: the view is always inflated unattached.
        val view = inflater.inflate(R.layout.layout_pickup_point_address_item, parent, false)
        // id of the first required child that could not be found
        var missingId = R.id.ivRight
        // Children are checked in a fixed order: ivRight, topLine, tvName, tvSelectedMark, tvTag.
        // missingId moves on before each lookup, so if tvName is absent the chain falls through
        // with missingId still set to tvName.
        val ivRight = ViewBindings.findChildViewById<ImageView>(view, R.id.ivRight)
        if (ivRight != null) {
            missingId = R.id.topLine
            val topLine = ViewBindings.findChildViewById<View>(view, R.id.topLine)
            if (topLine != null) {
                missingId = R.id.tvName
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                if (tvName != null) {
                    missingId = R.id.tvSelectedMark
                    val tvSelectedMark = ViewBindings.findChildViewById<TextView>(view, R.id.tvSelectedMark)
                    if (tvSelectedMark != null) {
                        missingId = R.id.tvTag
                        val tvTag = ViewBindings.findChildViewById<TextView>(view, R.id.tvTag)
                        if (tvTag != null) {
                            // The binding is returned and also stored, so update can read it
                            // later.
                            return LayoutPickupPointAddressItemBinding.bind(view).also { itemBinding = it }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the exception
        // message show the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(data: PickupPointAreaInfoModel) {
        super.update(data)

        itemBinding.apply {
            tvTag.apply {
                this.text = data.firstUs
                // The letter tag appears only on rows flagged with initialCharShow, and is removed
                // from the layout on every other row.
                visibility = if (data.initialCharShow) View.VISIBLE else View.GONE
            }
            tvName.text = data.name
            // ivRight marks the current selection and tvSelectedMark marks a preselected entry;
            // each is shown only when its flag is true.
            ivRight.visibility = if (data.selected) View.VISIBLE else View.GONE
            tvSelectedMark.visibility = if (data.isPreSelected) View.VISIBLE else View.GONE
        }

        // Each update replaces the listener, so a tap always sees the latest data; tapping a row
        // that is already selected fires nothing.
        setDefaultClickListener {
            if (!data.selected) {
                onItemSelected?.invoke(data)
            }
        }
    }
}
