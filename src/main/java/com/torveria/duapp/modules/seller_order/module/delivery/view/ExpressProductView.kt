/*
 * Shows one logistics company as a selectable card: createViewBinding inflates the card and
 * gathers its required children into a binding, update fills it from a SellerLogisticsCompany, and
 * a click passes the bound company to onItemClick. Selection, border width, freight price, weight
 * range, title and discount label all come from that model, so calling update again with changed
 * fields is how the card is redrawn. The freight is discountAfterPrice when that is non-null,
 * otherwise price, each formatted with "0.00" as the fallback text.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointExpressProductBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany

class ExpressProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val onItemClick: ((SellerLogisticsCompany) -> Unit)? = null
) : AbsModuleView<SellerLogisticsCompany>(context, attrs, defStyleAttr) {

    /**
     * Assigned in createViewBinding; update reads it and would throw if it ran before that.
     */
    lateinit var binding: LayoutAppointExpressProductBinding

    init {
        setDefaultClickListener {
            // data is held by the base class; when it is null the click is dropped, and when
            // onItemClick is null nothing happens either.
            data?.let {
                onItemClick?.invoke(it)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.layout_appoint_express_product, parent, false)
        val layout = view as ShapeConstraintLayout

        // Every child view must exist; a missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val price = findRequiredView<FontText>(R.id.price)
        val tvDiscount = findRequiredView<ShapeTextView>(R.id.tvDiscount)
        val tvExpress = findRequiredView<TextView>(R.id.tvExpress)
        val tvWeight = findRequiredView<TextView>(R.id.subtitleText)
        // tvWeight is looked up by the subtitleText id, and the views are passed by position, so
        // this order must match the binding constructor's parameters.
        binding = LayoutAppointExpressProductBinding(layout, layout, price, tvDiscount, tvExpress, tvWeight)
        return binding
    }

    override fun update(logisticsCompany: SellerLogisticsCompany) {
        super.update(logisticsCompany)
        // Puts the card in the view's selected state from the model, which state-based resources
        // can react to.
        binding.productLayout.isSelected = logisticsCompany.selected
        // 选中样式
        val shapeViewHelper = binding.productLayout.shapeViewHelper
        // A selected card gets a 1dp border and an unselected one 0.5dp, so selected = true yields
        // dpToPx(1) pixels; applyBackground must follow for the new width to be drawn.
        shapeViewHelper.attributes.strokeWidth = (if (logisticsCompany.selected) ScreenUtils.dpToPx(1) else ScreenUtils.dpToPx(0.5f)).toFloat()
        binding.productLayout.shapeViewHelper.applyBackground()
        // 运费
        binding.priceText.setPriceWithSizes(
            10,
            14,
            if (logisticsCompany.discountAfterPrice == null) PriceFormatter.formatAmountNullable(
                1,
                logisticsCompany.price,
                "0.00"
            )
            else PriceFormatter.formatAmountWithFlags(
                1,
                logisticsCompany.discountAfterPrice!!,
                "0.00"
            )
        )
        // The full-width bar is prepended to the weight range, and the next line hides the whole
        // view when weightRangeDesc is null or empty, so the bar never shows on its own.
        binding.subtitleText.text = "｜" + logisticsCompany.weightRangeDesc
        binding.subtitleText.isVisible = !logisticsCompany.weightRangeDesc.isNullOrEmpty()
        binding.titleText.text = logisticsCompany.productAlias
        // The discount label follows the same rule as the subtitle: it is visible only when
        // discountLabel is non-empty.
        binding.actionButton.text = logisticsCompany.discountLabel
        binding.actionButton.isVisible = !logisticsCompany.discountLabel.isNullOrEmpty()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
