/*
 * Renders the fee breakdown of the retrieval page. The init block inflates the layout, verifies
 * each required child and builds the binding. onCreate subscribes to retrieveFeeModel, and for
 * each non-null model it rebuilds one row per fee inside llFees, then sets the visibility of the
 * divider, the list and the total from the fee list and totalFee. Each row can open a tip dialog,
 * while the outer payDescribe icon opens the fee description URL. onCreate needs the binding built
 * by init, and viewModel comes from the base view.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveFeeBinding
import com.torveria.duapp.modules.deposit.databinding.LayoutRecaptionDetailFeeBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

/**
 * 费用明细
 */
class DepositMFSRetrieveFeeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DepositMFSRetrieveBaseView(context, attrs, defStyleAttr) {

    companion object {
        const val NO_FLAG = 0
    }

    private val binding: LayoutMfsRetrieveFeeBinding

    init {
        val view = LayoutInflater.from(context).inflate(2131494086, this, false)
        addView(view)
        // 绑定布局中的子控件，缺失时抛出异常
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingViewException(view, R.id.divider)
        val feeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.feeLayout)
            ?: throw missingViewException(view, R.id.feeLayout)
        val llFees = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llFees)
            ?: throw missingViewException(view, R.id.llFees)
        val payDescribe = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.payDescribe)
            ?: throw missingViewException(view, R.id.payDescribe)
        val totalFeeGroup = ViewBindings.findChildViewById<Group>(view, R.id.totalFeeGroup)
            ?: throw missingViewException(view, R.id.totalFeeGroup)
        val tvFeeExplain = ViewBindings.findChildViewById<TextView>(view, R.id.tvFeeExplain)
            ?: throw missingViewException(view, R.id.tvFeeExplain)
        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
            ?: throw missingViewException(view, R.id.tvName)
        val tvTotal = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotal)
            ?: throw missingViewException(view, R.id.tvTotal)
        val tvTotalFee = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotalFee)
            ?: throw missingViewException(view, R.id.tvTotalFee)
        binding = LayoutMfsRetrieveFeeBinding(
            view as ConstraintLayout, divider, feeLayout, llFees, payDescribe, totalFeeGroup,
            tvFeeExplain, tvName, tvTotal, tvTotalFee
        )
    }

    /**
     * Same lookup as in the express view: returns the exception for the caller to throw, naming
     * the missing ID by its resource name.
     */
    private fun missingViewException(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.retrieveFeeModel.observe(owner, Observer { model ->
            model?.let {
                // Clears the rows from the previous emission first; without this, each update
                // would append a duplicate set of fee rows.
                binding.llFees.removeAllViews()
                // A null fee list adds no rows and leaves llFees empty.
                it.fees?.forEach { fee ->
                    val feeItemBinding = LayoutRecaptionDetailFeeBinding.inflate(LayoutInflater.from(context))
                    binding.llFees.addView(feeItemBinding.root)
                    feeItemBinding.tvName.text = fee.name
                    feeItemBinding.run {
                        tvFee.text = fee.feeAmountV2
                        tvOriAmount.apply {
                            text = fee.originalPrice
                            paint.isStrikeThruText = true
                            // Hides the crossed-out original price when it is null or empty; its
                            // text and strike-through are still set.
                            isGone = fee.originalPrice.isNullOrEmpty()
                        }
                        // Color.parseColor throws IllegalArgumentException for a malformed value
                        // such as "#12", so a null feeHex and a bad one both end in the same
                        // default color.
                        try {
                            tvFee.setTextColor(Color.parseColor(fee.feeHex ?: "#14151A"))
                        } catch (e: Exception) {
                            tvFee.setTextColor(Color.parseColor("#14151A"))
                        }
                        // Inside run this resolves to the row's own payDescribe, not the one on
                        // the outer binding.
                        payDescribe.isGone = !fee.showTips
                        payDescribe.setClickListener {
                            // With null tips the click does nothing, even when showTips has made
                            // the icon visible.
                            fee.tips?.let {
                                MallDialogFactory.showDialog(
                                    context,
                                    MallDialogBasicModel(
                                        content = it,
                                        positiveContent = "我知道了",
                                    )
                                )
                            }
                        }
                    }
                }
                binding.run {
                    // The divider shows only when there are fees and a positive total. For
                    // example, two fees with totalFee 0 keep the list visible but hide both the
                    // divider and the total group.
                    divider.isGone = it.fees.isNullOrEmpty() || it.totalFee <= 0
                    feeLayout.isVisible = !it.fees.isNullOrEmpty()
                    totalFeeGroup.isVisible = it.totalFee > 0
                    // The text is set even when the total group is hidden.
                    tvTotalFee.text = "¥" + PriceFormatter.formatAmount(
                        it.totalFee,
                        "0.00",
                        true
                    )

                    // Here it is the fee model from let. The listener is replaced on every
                    // emission, and a null feeDescUrl is passed on as an empty string.
                    payDescribe.setDefaultClickListener {
                        RouterHelper.openUrlWithBundle(context, it.feeDescUrl ?: "", null)
                    }
                }
            }
        })
    }
}
