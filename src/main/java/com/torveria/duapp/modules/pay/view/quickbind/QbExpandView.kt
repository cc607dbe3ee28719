/*
 * Shows a single expand/collapse toggle row and broadcasts taps on it through the activity's page
 * event bus. createViewBinding must run before update, because update writes to the lateinit
 * binding. update picks the label and arrow icon from model.isExpand. It also installs a click
 * listener that posts that same flag as a BooleanFlag.
 */
package com.torveria.duapp.modules.pay.view.quickbind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ItemQbExpandBinding
import com.torveria.duapp.modules.pay.model.quickbind.QbExpandModel
import model.flag.BooleanFlag

class QbExpandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbsModuleView<QbExpandModel>(
    context, attrs, defStyleAttr
) {
    private lateinit var binding: ItemQbExpandBinding

    // Inflates the item layout and binds its required child view.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.item_qb_expand, parent, false)
        val id = R.id.tvExpand
        val iconText = ViewBindings.findChildViewById<DuIconsTextView>(view, id)
        // A missing tvExpand fails at once with its resource name instead of leaving binding
        // unset.
        if (iconText == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This cast throws unless the layout root is a ShapeConstraintLayout.
        return ItemQbExpandBinding(view as ShapeConstraintLayout, iconText).also { binding = it }
    }

    override fun update(model: QbExpandModel) {
        super.update(model)
        // When isExpand is true, the row shows du_pay_auto_gen_58 with the down arrow icon. When
        // it is false, it shows du_pay_auto_gen_271 with the up arrow icon.
        if (model.isExpand) {
            binding.iconText.text = getStringRes(R.string.du_pay_auto_gen_58)
            binding.iconText.iconText = context.getString(R.string.du_icon_down_arrow)
        } else {
            binding.iconText.text = getStringRes(R.string.du_pay_auto_gen_271)
            binding.iconText.iconText = context.getString(R.string.du_icon_up_arrow)
        }
        setDefaultClickListener {
            // This posts the model's current isExpand, not its negation. Because the listener is
            // replaced on each update, the value sent is always the most recently bound one.
            PageEventBus.getInstanceFromOwner(requireActivity())
                .post(BooleanFlag(model.isExpand))
        }
    }
}
