/*
 * Binds one logistics product row: update casts the given data to LogisticsProductModel, fills the
 * name and price into the views inflated by createViewBinding, and styles the row by the item's
 * selection flag. When a discounted price exists, it is shown as the main price and the regular
 * price appears struck through beside it; otherwise only the regular price is shown.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.helper.update.dialog.ScanCodeClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.seller_order.module.databinding.ItemAppointExpressProductBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsProductModel

/**
 * 指定物流-商品单列
 */
class AppointExpressProductItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemAppointExpressProductBinding

    /** Marks the listener that a product row reports its selection to (LogisticsProductModel). */
    interface ItemViewMarker

    /**
     * Stores the inflated binding in the lateinit field, so this must run before update or any
     * binding access throws.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        ItemAppointExpressProductBinding.inflate(inflater, container, false).also { binding = it }

    /**
     * Throws ClassCastException when data is not a LogisticsProductModel; a null isSelected is
     * treated as not selected in every branch below.
     */
    override fun update(data: Any?) {
        val item = data as LogisticsProductModel
        super.update(item)
        binding.tvProductName.text = item.productName.orEmpty()
        if (item.discountAfterPrice != null) {
            binding.tvPrice.text = "¥${StringUtils.formatAmount(item.discountAfterPrice)}"
        } else {
            binding.tvPrice.text = "¥${StringUtils.formatAmount(item.price)}"
        }
        // The listener is replaced on every update, so a click always carries the item bound last.
        setOnClickListener(ScanCodeClickListener(item, 3))
        binding.tvProductName.isSelected = item.isSelected ?: false
        binding.tvPrice.isSelected = item.isSelected ?: false
        // Reads the selection just written to tvProductName, so this line must stay after that
        // assignment.
        binding.iftvSelected.visibility = if (binding.tvProductName.isSelected) View.VISIBLE else View.GONE
        binding.tvProductName.typeface = if (item.isSelected == true) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        binding.tvPrice.typeface = if (item.isSelected == true) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        binding.tvOriPrice.text = "¥${StringUtils.formatAmount(item.price)}"
        binding.tvOriPrice.paint.isStrikeThruText = true
        // Example: with price 100 and discountAfterPrice 80, the row shows 80 as the price and 100
        // struck through; with no discount, the struck-through text is hidden.
        binding.tvOriPrice.visibility = if (item.discountAfterPrice == null) View.GONE else View.VISIBLE
    }
}
