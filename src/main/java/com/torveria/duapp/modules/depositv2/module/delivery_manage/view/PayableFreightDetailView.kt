/*
 * Renders a freight-fee summary from a TotalFeeTextDTO: a heading, a current total, a
 * struck-through original total and a list of per-item fee rows. createViewBinding inflates the
 * layout, checks each required child in turn and stores the binding in mBinding. update reads that
 * binding, so it must run after the binding has been created. Each update clears the item
 * container and inflates one LayoutDeliveryFeeBinding row per item, so rows from earlier calls
 * never pile up.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R.id as ViewIds
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryFeeBinding
import com.torveria.duapp.modules.deposit.databinding.ViewPayableFreightDetailBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.TotalFeeTextDTO
import price.text.PriceSpanBuilder
import app.router.RouterHelper

class PayableFreightDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<TotalFeeTextDTO>(context, attrs, defStyle) {

    /**
     * Set only by createViewBinding; update dereferences it with !!, so calling update before the
     * binding exists throws NullPointerException.
     */
    private var mBinding: ViewPayableFreightDetailBinding? = null
    override fun update(data: TotalFeeTextDTO) {
        super.update(data)
        mBinding!!.tvFreightValue.text = data.totalFeeTypeText ?: ""
        val valueText = data.totalFeeValueText
        // The total line is hidden when the value text is null or empty, yet the price text is
        // still built and assigned below.
        mBinding!!.tvFreightDetail.isVisible = !valueText.isNullOrEmpty()
        // The currency sign is stripped and the rest trimmed before formatting, so "¥ 12.50" is
        // passed as "12.50". A null value text stays null through the safe calls.
        val text = PriceSpanBuilder.buildPriceText(
            valueText?.replace("¥", "")?.trim(), 12, 16, 16, 1.0f, 0.5f, true
        )
        mBinding!!.tvFreightDetail.text = text
        mBinding!!.tvFreightLabel.paint.isStrikeThruText = true
        val originText = data.totalFeeOriginText
        // The struck-through original total shows only when origin text is present; a null origin
        // is written as an empty string.
        mBinding!!.tvFreightLabel.isVisible = !originText.isNullOrEmpty()
        mBinding!!.tvFreightLabel.text = originText ?: ""
        val items = data.totalFeeItemTexts
        // The divider appears only when there is at least one item row to separate from the total.
        mBinding!!.divider.isVisible = !items.isNullOrEmpty()
        // Clearing first means repeated update calls replace the rows instead of appending to
        // those already shown.
        mBinding!!.container.removeAllViews()
        data.totalFeeItemTexts?.forEach {
            // Each row is inflated with no parent and is attached to the container by addView at
            // the end of this loop pass.
            val layoutBinding =
                LayoutDeliveryFeeBinding.inflate(
                    LayoutInflater.from(context)
                )
            layoutBinding.title.text = it.name
            layoutBinding.title.setTextColor(Color.parseColor("#14151A"))
            // Tags are joined with a fixed separator character, so [a, b] gives a, the separator,
            // then b. A null tag list leaves tagJoin null and the label hidden.
            val tagJoin = it.tag?.let { tag -> tag.joinToString(separator = "\u4e28") }
            layoutBinding.discountLabel.text = tagJoin
            layoutBinding.discountLabel.isVisible = !it.tag.isNullOrEmpty()
            layoutBinding.oriPrice.text = it.originalPriceText
            layoutBinding.oriPrice.paint.isStrikeThruText = true
            layoutBinding.oriPrice.isVisible = !it.originalPriceText.isNullOrEmpty()
            layoutBinding.realPrice.setTextColor(Color.parseColor("#14151A"))
            layoutBinding.realPrice.text = it.valueText
            // The help icon appears only for items that carry a questionUrl; tapping it routes to
            // that item's URL.
            layoutBinding.questionIcon.isVisible = !it.questionUrl.isNullOrEmpty()
            layoutBinding.questionIcon.setDefaultClickListener {
                RouterHelper.navigate(
                    context, it.questionUrl, null
                )
            }
            // The whole subsidy block shows only when the item has a returnFreightSubsidy. Inside
            // it, icon, title and description are each hidden when their own value is null or
            // empty.
            layoutBinding.returnFreightSubsidyLayout.isVisible =
                it.returnFreightSubsidy != null
            val returnFreightSubsidy = it.returnFreightSubsidy
            returnFreightSubsidy?.let { subsidy ->
                layoutBinding.subsidyIcon.isVisible = !subsidy.icon.isNullOrEmpty()
                layoutBinding.subsidyIcon.loadUrl(subsidy.icon).start()
                layoutBinding.returnFreightSubsidyLabel.text = subsidy.title ?: ""
                layoutBinding.returnFreightSubsidyLabel.isVisible = !subsidy.title.isNullOrEmpty()
                layoutBinding.returnFreightSubsidyDesc.text = subsidy.desc ?: ""
                layoutBinding.returnFreightSubsidyDesc.isVisible = !subsidy.desc.isNullOrEmpty()
            }

            mBinding!!.container.addView(layoutBinding.root)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding {
        // The layout resource is inflated unattached, whatever attachToParent says.
        val view = inflater.inflate(2131494528, parent, false)
        // id of the child view reported when it is missing from the layout
        var missingId = ViewIds.divider
        // Children are looked up in a fixed order. missingId is advanced before each lookup, so
        // the exception below names the first child that was not found.
        val divider = ViewBindings.findChildViewById<View>(view, ViewIds.divider)
        if (divider != null) {
            missingId = ViewIds.container
            val llFreightDetail = ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.container)
            if (llFreightDetail != null) {
                // The root must be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                val root = view as ConstraintLayout
                missingId = ViewIds.tvFreightLabel
                val tvPayFreightOldPrice =
                    ViewBindings.findChildViewById<TextView>(view, ViewIds.tvFreightLabel)
                if (tvPayFreightOldPrice != null) {
                    missingId = ViewIds.tvFreightValue
                    val tvPayFreightTitle =
                        ViewBindings.findChildViewById<TextView>(view, ViewIds.tvFreightValue)
                    if (tvPayFreightTitle != null) {
                        missingId = ViewIds.tvFreightDetail
                        val tvPayFreightTotalPrice =
                            ViewBindings.findChildViewById<FontText>(view, ViewIds.tvFreightDetail)
                        if (tvPayFreightTotalPrice != null) {
                            val binding = ViewPayableFreightDetailBinding(
                                root, divider, llFreightDetail, tvPayFreightOldPrice,
                                tvPayFreightTitle, tvPayFreightTotalPrice
                            )
                            // Storing the binding here is what makes mBinding non-null for later
                            // update calls.
                            mBinding = binding
                            return binding
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the recorded
        // id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
