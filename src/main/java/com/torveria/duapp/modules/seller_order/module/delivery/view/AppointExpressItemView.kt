/*
 * Displays one logistics company as a fixed-width cell in a multi-column row. The width is set
 * once, during construction, from the screen width of the context's activity and the requested
 * column count. update then applies the company name and selected styling, and adds a click
 * listener that passes only unselected items to onItemClick.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.seller_order.module.databinding.ItemAppointExpressViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsCompany
import app.display.ScreenUtils

class AppointExpressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, columnCount: Int,
    private val onItemClick: ((LogisticsCompany) -> Unit)? = null
) : AbsModuleView<LogisticsCompany>(context, attrs, 0) {

    lateinit var binding: ItemAppointExpressViewBinding

    init {

        // A column count of zero or below is treated as 1, which also keeps the width division
        // from dividing by zero.
        val realColumnCount = if (columnCount < 1) 1 else columnCount

        // Share the screen width (minus side padding) between the columns, but never below 85dp
        val itemWidth =
            (MallScreenGridUtils.getScreenWidthPx(requireActivity()) - ScreenUtils.dpToPx(40F)) / realColumnCount
        // Example at density 3 on a 1080px screen: (1080 − 120) / 3 columns = 320px, which is
        // above the 255px floor. With 5 columns, 960 / 5 = 192px, so the 255px floor is used.
        this.layoutParams = FrameLayout.LayoutParams(
            if (itemWidth < ScreenUtils.dpToPx(85F)) ScreenUtils.dpToPx(85F) else itemWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ItemAppointExpressViewBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(model: LogisticsCompany) {
        val item = model
        super.update(item)
        binding.secondShapeTextView.text = item.companyName
        val isSelected = item.isSelected
        binding.secondShapeTextView.isSelected = isSelected
        binding.secondShapeTextView.paint.isFakeBoldText = isSelected
        if (isSelected) {
            binding.secondShapeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_7e808c))
        } else {
            binding.secondShapeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_001219))
        }

        // The listener is replaced on each update and uses the selection captured at that time;
        // taps on a selected cell are ignored.
        setDefaultClickListener {
            if (!isSelected) onItemClick?.invoke(item)
        }
    }
}
