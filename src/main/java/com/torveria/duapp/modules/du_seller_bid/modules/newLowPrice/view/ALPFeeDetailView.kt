/*
 * Shows the income summary with a collapsible list of fee details. Each renderModel call sets the
 * description and income amount in the header and clears the fee container. It then inflates one
 * row per fee detail and adds it to the container. The expanded flag survives re-renders and is
 * flipped by the fee icon's click handler, which also shows or hides the container and swaps the
 * icon text. Rows that carry a help tag show a question icon that opens an explanatory dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.formatAmount
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.extension.setGone
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAlpFeeDetailBinding
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel

class ALPFeeDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ALPBaseView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutAlpFeeDetailBinding
    /**
     * Whether the user has opened the fee list; it is reset to false only when a model arrives
     * with no fee details.
     */
    private var expanded = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        // Not attached here because ALPBaseView adds the returned root itself.
        binding = LayoutAlpFeeDetailBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun renderModel(model: ALPModel) {
        with(binding) {
            // Clearing first keeps repeated renders from stacking duplicate rows.
            feeContainer.removeAllViews()
            // A null wantBuyIncomeInfo counts the same as an empty list: the section is collapsed
            // and the container is hidden.
            if (model.wantBuyIncomeInfo?.feeDetailList.isNullOrEmpty()) {
                expanded = false
                feeIcon.iconText = resources.getString(2131755704)
                feeContainer.setGone()
            } else {
                // Keeps an opened list visible across re-renders.
                if (expanded) feeContainer.visibility = View.VISIBLE
                model.wantBuyIncomeInfo?.feeDetailList?.forEach { feeDetail ->
                    val feeDetailView = LayoutInflater.from(context)
                        .inflate(2131493728, null, false)
                    val icQuestion = feeDetailView.requireChild<IconFontTextView>(R.id.icQuestion)
                    val tvCurrentExpense = feeDetailView.requireChild<TextView>(R.id.tvCurrentExpense)
                    val tvCurrentPercent = feeDetailView.requireChild<TextView>(R.id.tvCurrentPercent)
                    val tvOriginalPercent = feeDetailView.requireChild<TextView>(R.id.tvOriginalPercent)
                    val tvPercentLeftBracket = feeDetailView.requireChild<TextView>(R.id.tvPercentLeftBracket)
                    val tvPercentRightBracket = feeDetailView.requireChild<TextView>(R.id.tvPercentRightBracket)
                    val tvTitle = feeDetailView.requireChild<TextView>(R.id.tvTitle)

                    tvTitle.text = feeDetail.expenseName
                    // Both brackets are shown when either percent exists, so a row with only one
                    // percent still gets a matching pair.
                    tvPercentLeftBracket.visibility = if (feeDetail.currentPercent != null ||
                            feeDetail.originalPercent != null) View.VISIBLE else View.GONE
                    tvPercentRightBracket.visibility = if (feeDetail.currentPercent != null ||
                            feeDetail.originalPercent != null) View.VISIBLE else View.GONE
                    // The percent is converted to a whole number, formatted with pattern "0", and
                    // followed by "%"; a null percent leaves the text empty.
                    tvOriginalPercent.text = feeDetail.originalPercent
                        ?.let { "${it.toLong().formatAmount("0", true)}%" }
                    // Assigning flags replaces the paint's other flags, so anti-aliasing is set
                    // again here along with the strike-through.
                    tvOriginalPercent.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    tvCurrentPercent.text = feeDetail.currentPercent
                        ?.let { "${it.toLong().formatAmount("0", true)}%" }
                    // The expense is always shown as a deduction, formatted with the "0.00"
                    // pattern.
                    tvCurrentExpense.text =
                        "-¥ ${feeDetail.currentExpense.formatAmount("0.00", true)}"

                    val helpTag = feeDetail.helpTag
                    if (helpTag != null) {
                        icQuestion.visibility = View.VISIBLE
                        // The dialog shows the help tag's title and content aligned to the start,
                        // and can be cancelled or closed with the confirm button.
                        icQuestion.onClick {
                            CommonDialog.Builder(context)
                                .setTitle(helpTag.showTitle)
                                .setMessage(helpTag.showContent)
                                .setMessageGravity(Gravity.START)
                                .setCancelable(true)
                                .setPositiveButton(resources.getString(R.string.confirm), object : CommonDialog2.CommonDialogButtonListener {
                                    override fun onClick(dialog: CommonDialog2) {
                                        dialog.dismiss()
                                    }
                                })
                                .show()
                        }
                    } else {
                        icQuestion.visibility = View.GONE
                    }
                    feeContainer.addView(feeDetailView)
                }
            }

            // The header is filled even when there are no fee rows.
            feeValueText.text = model.wantBuyIncomeInfo?.wantBuyIncomeDesc
            feeAmountText.setPriceWithSizes(12, 20, model.income.formatAmount())

            // Registered again on every render, so the handler always works with the current
            // binding and the shared expanded flag.
            feeIcon.setClickListener {
                expanded = !expanded
                feeContainer.visibility = if (expanded) View.VISIBLE else View.GONE
                // The icon text shows which of the two states the list is in, using one string for
                // expanded and another for collapsed.
                feeIcon.iconText = resources.getString(
                    if (expanded) 2131755704
                    else 2131755726
                )
            }
        }
    }

    // Finds a required child view, failing the same way a generated view binding does
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
