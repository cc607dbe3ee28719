/*
 * Builds an order's amount section: a row per fee, then a row per discount, then a product-count
 * line and a total price. onChanged rebuilds the rows on each call through createDetailItem, which
 * fills the title, tag, description and a signed, coloured price for each row. createViewBinding
 * sets the lateinit binding, and onChanged needs that to have happened first.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnOrderAmountViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.order.model.OnOrderDetailModel
import app.display.ScreenUtils

/**
 * 金额相关view
 *
 */
class OnOrderAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<OnOrderDetailModel>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutOnOrderAmountViewBinding

    override fun onChanged(model: OnOrderDetailModel) {
        // Clearing first stops repeated calls from stacking duplicate rows; a null list adds
        // nothing.
        binding.layContent.removeAllViews()
        model.feeDetails?.forEach { feeDetailBean ->
            binding.layContent.addView(
                createDetailItem(
                    feeDetailBean.feeTypeName,
                    feeDetailBean.feeTypeDesc,
                    feeDetailBean.feeTypeTag,
                    feeDetailBean.feeAmount,
                    true
                )
            )
        }
        // Discount rows follow all fee rows and pass false, which selects the discount price
        // format and colour.
        model.preferentialDetails?.forEach { preferentialDetailBean ->
            binding.layContent.addView(
                createDetailItem(
                    preferentialDetailBean.preferentialTypeName,
                    preferentialDetailBean.preferentialTypeDesc,
                    preferentialDetailBean.preferentialTypeTag,
                    preferentialDetailBean.preferentialAmount,
                    false
                )
            )
        }
        // The count sits between two string resources, so a count of 3 gives prefix, 3, suffix; a
        // count of 0 hides the line.
        binding.itemAccount.text = "${getStringRes(2131756375)}${model.effectiveProductNumber}${getStringRes(2131756374)}"
        binding.itemAccount.isVisible = model.effectiveProductNumber != 0
        // An empty or null total leaves the price view untouched, so it keeps whatever text it had
        // from an earlier call.
        if (!TextUtils.isEmpty(model.totalAmount)) {
            binding.itemAmount.setPriceWithSizes(14, 16, model.totalAmount)
        }
        // Shows the divider only with at least one row and a non-null total; an empty total string
        // still counts as present here.
        binding.itemBottomLine.isVisible = (binding.layContent.childCount != 0) && (model.totalAmount != null)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutOnOrderAmountViewBinding.inflate(inflater, parent, false).also { binding = it }
    }

    fun createDetailItem(title: String?, description: String?, tag: String?, amount: String?, isAdd: Boolean): ConstraintLayout {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied, and
        // addView falls back to default layout params.
        val view = layoutInflater.inflate(2131494155, null, false)

        // Same failure as a generated view binding when a required child is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each of the four children is required; a missing one throws a NullPointerException
        // carrying its resource name.
        val itemDescription = ViewBindings.findChildViewById<TextView>(view, R.id.itemDescription)
            ?: throw missingView(R.id.itemDescription)
        val itemPrice = ViewBindings.findChildViewById<TextView>(view, R.id.itemPrice)
            ?: throw missingView(R.id.itemPrice)
        val itemTag = ViewBindings.findChildViewById<TextView>(view, R.id.itemTag)
            ?: throw missingView(R.id.itemTag)
        val itemTitle = ViewBindings.findChildViewById<TextView>(view, R.id.itemTitle)
            ?: throw missingView(R.id.itemTitle)
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        val layout = view as ConstraintLayout

        itemTitle.text = title
        itemTag.text = tag
        itemTag.isVisible = !tag.isNullOrEmpty()
        itemDescription.text = description
        // The description shows if it has text or if the tag is hidden. So a row with neither tag
        // nor description keeps an empty description slot, while a tagged row without a
        // description hides it.
        itemDescription.isVisible = !description.isNullOrEmpty() || !itemTag.isVisible
        if (!tag.isNullOrEmpty()) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(ContextCompat.getColor(context, 2131100042))
            drawable.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
            itemTag.background = drawable
        }
        itemPrice.also {
            // Fees always get a leading ¥, so "12.00" gives "¥12.00". Discounts only gain ¥ after
            // a minus, so "-5.00" gives "-¥5.00". A null amount leaves the text empty.
            it.text = if (isAdd) amount?.let { value -> "¥$value" } else amount?.replace("-", "-¥")
            // Fee and discount prices use different text colours, chosen by the same isAdd flag.
            it.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isAdd) 2131099809 else 2131100036
                )
            )
        }
        return layout
    }
}
