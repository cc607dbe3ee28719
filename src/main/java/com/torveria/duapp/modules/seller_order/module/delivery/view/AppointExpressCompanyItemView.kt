/*
 * Displays one express company row from an ExpressCompanyModel: its name, its selected state and
 * an optional discount label. update sets all of these. Unlike the neighbouring item views, it
 * takes no item callback; a click on the name goes to a PermissionClickListener built from the
 * item.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.helper.update.dialog.PermissionClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.ItemAppointExpressCompanyBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExpressCompanyModel

class AppointExpressCompanyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<ExpressCompanyModel>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemAppointExpressCompanyBinding

    companion object {
        /**
         * Threshold for the discount label, which shows only when discountRatio is strictly above
         * this value.
         */
        const val DEFAULT_VALUE = 0
    }

    interface CompanySelectCallback

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ItemAppointExpressCompanyBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(model: ExpressCompanyModel) {
        val item = model
        super.update(item)
        binding.tvCompanyName.text = item.companyName.orEmpty()
        binding.tvCompanyName.setOnClickListener(PermissionClickListener(item, 2))
        // A null isSelected counts as unselected, both here and in the background and typeface
        // lines below.
        binding.tvCompanyName.isSelected = item.isSelected ?: false
        binding.secondConstraintLayout.setBackgroundColor(if (item.isSelected == true) Color.WHITE else Color.TRANSPARENT)
        binding.tvCompanyName.typeface = if (item.isSelected == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The ratio is divided by 10 and printed with one decimal, so 85 becomes "8.5折". A null
        // ratio gives an empty string.
        binding.tvDiscount.text = item.discountRatio?.let { String.format("%.1f折", it / 10F) }.orEmpty()

        binding.tvDiscount.isVisible = (item.discountRatio ?: DEFAULT_VALUE) > DEFAULT_VALUE
    }

}
