/*
 * Shows one pickup day as a selectable tab. update writes the day title and switches the text
 * color and background between selected and unselected. It then installs a click listener that
 * passes the item to the constructor's onItemClick.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutSellerAppointDateItemViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsPickUpTime

class AppointDateItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val onItemClick: ((LogisticsPickUpTime) -> Unit)? = null
) : AbsModuleView<LogisticsPickUpTime>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutSellerAppointDateItemViewBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutSellerAppointDateItemViewBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(model: LogisticsPickUpTime) {
        val item = model
        super.update(item)
        binding.dateText.text = item.dayTitle
        if (item.isSelected) {
            binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.color_ebf554))
            binding.selectedLayout.setBackgroundColor(Color.WHITE)
        } else {
            binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.color_7e808c))
            binding.selectedLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // A tap on the day that is already selected does nothing. The listener reads the item
        // captured by this update, so the view must be updated again before a changed selection
        // takes effect.
        setDefaultClickListener {
            if (!item.isSelected) onItemClick?.invoke(item)
        }
    }
}
