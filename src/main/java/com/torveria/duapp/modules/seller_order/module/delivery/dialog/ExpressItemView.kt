/*
 * Renders one logistics choice as a selectable row with a check box, product alias, discount tag,
 * price and a weight line, and passes taps on the row to clickBlock with the bound
 * SellerLogisticsCompany. createViewBinding inflates the layout and fills binding, and update
 * writes into binding, so createViewBinding must run first. update casts its input to
 * SellerLogisticsCompany and hides the tag and the weight line when they have no text.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox
import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointExpressProductBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany

class ExpressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding; update reads it, so calling update before
     * createViewBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAppointExpressProductBinding
    /**
     * Receives the row's SellerLogisticsCompany on each tap; while it is null, taps do nothing.
     */
    var clickBlock: ((SellerLogisticsCompany) -> Unit)? = null


    init {
        this.setDefaultClickListener {
            (data as SellerLogisticsCompany?)?.let {
                clickBlock?.invoke(it)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The layout is always inflated without attaching it to the parent
        val view = inflater.inflate(2131493161, parent, false)
        // missingId is moved forward before each lookup, so if any lookup returns null the
        // exception below names that first absent view.
        var missingId = R.id.checkBox
        val mallCheckBox = ViewBindings.findChildViewById<MallCheckBox>(view, R.id.checkBox)
        if (mallCheckBox != null) {
            missingId = R.id.price
            val fontText = ViewBindings.findChildViewById<FontText>(view, R.id.price)
            if (fontText != null) {
                missingId = R.id.tvExpress
                val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvExpress)
                if (firstTextView != null) {
                    missingId = R.id.tvTag
                    val shapeTextView = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvTag)
                    if (shapeTextView != null) {
                        missingId = R.id.tvWeight
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvWeight)
                        if (secondTextView != null) {
                            // All five children were found; the root cast throws
                            // ClassCastException if the layout root is not a ConstraintLayout.
                            binding = DialogAppointExpressProductBinding(
                                view as ConstraintLayout,
                                mallCheckBox,
                                fontText,
                                firstTextView,
                                shapeTextView,
                                secondTextView
                            )
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(data: Any?) {
        // Unlike the click handler, this cast is non-null: a null or differently typed item
        // throws.
        val itemData = data as SellerLogisticsCompany
        super.update(itemData)
        itemData.let {
            binding.mallCheckBox.applyCheckedState(it.selected, true)
            binding.firstTextView.text = it.productAlias
            binding.shapeTextView.text = it.discountLabel
            binding.shapeTextView.isVisible = !it.discountLabel.isNullOrEmpty()
            val discountPrice = it.discountAfterPrice
            // Shows discountAfterPrice when it is non-null and otherwise price, each formatted
            // with the pattern "0.00".
            binding.fontText.setPriceWithSizes(
                12, 16,
                discountPrice?.let { price ->
                    PriceFormatter.formatAmountWithFlags(1, price, "0.00")
                }
                    ?: PriceFormatter.formatAmountNullable(
                        1,
                        it.price,
                        "0.00"
                    )
            )
            // Joins the two descriptions with " | "; for example, weightRangeDesc "0-1kg" and
            // throwRatioDesc "1:6000" give "0-1kg | 1:6000".
            var secondText = ""
            if (it.weightRangeDesc != null) {
                secondText += it.weightRangeDesc
            }
            if (it.throwRatioDesc != null) {
                secondText = "$secondText | ${it.throwRatioDesc}"
            }
            binding.secondTextView.text = secondText
            // With both descriptions null the string stays empty and the line is hidden.
            binding.secondTextView.isVisible = !secondText.isNullOrEmpty()

        }
    }
}
