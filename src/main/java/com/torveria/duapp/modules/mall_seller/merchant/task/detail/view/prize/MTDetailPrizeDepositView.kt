/*
 * Renders a task detail card from an MTDetailModel: a prize level, a list of prize content rows,
 * an award time and an optional activity-cycle line. createViewBinding inflates the card layout,
 * checks that each required child exists and stores the binding in a lateinit field. onChanged
 * reads that field, so it can only run after createViewBinding has stored it. Each onChanged call
 * clears llPrizeContent and rebuilds it from taskRight.rightContents, so repeated updates replace
 * the rows rather than add to them.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailPrizeDepositBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel

class MTDetailPrizeDepositView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MTDetailBaseCardView(context, attrs, defStyleAttr) {

    /**
     * Set only by createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutMtDetailPrizeDepositBinding

    override fun onChanged(t: MTDetailModel) {
        // With no taskRight the method returns before touching any view, so whatever the previous
        // call displayed stays on screen.
        val prizeRight = t.taskRight ?: return
        binding.apply {
            tvPrizeLevel.text = prizeRight.upperText
            llPrizeContent.removeAllViews()
            // A null rightContents leaves the container empty; otherwise each string becomes one
            // inflated row, in list order, so three strings give three rows.
            prizeRight.rightContents?.forEach { content ->
                val itemView = LayoutInflater.from(context)
                    .inflate(2131494106, null, false)
                val tvPrizeContentItem =
                    ViewBindings.findChildViewById<TextView>(itemView, R.id.tvPrizeContentItem)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                itemView.resources.getResourceName(R.id.tvPrizeContentItem)
                        )
                // Throws ClassCastException if the row layout's root is not a LinearLayout.
                val itemLayout = itemView as LinearLayout
                tvPrizeContentItem.text = content
                // The row was inflated with no parent, so layout params declared on its root are
                // dropped and addView gives it the container's default params.
                llPrizeContent.addView(itemLayout)
            }
            tvPrizeTime.text = t.awardTimeDesc
            tvPrizeActivityCycle.text = prizeRight.feeRateActivityTimeDesc
            // Shown only for non-blank text, so a null, empty or whitespace-only description hides
            // the line.
            tvPrizeActivityCycle.isVisible = !prizeRight.feeRateActivityTimeDesc.isNullOrBlank()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is not used; the view is always inflated detached from container.
        val view = inflater.inflate(2131494105, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.llPrizeContent
        val llPrizeContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPrizeContent)
        // Each child that is found moves missingId on to the next check, so the exception names
        // the first missing child, in the order llPrizeContent, tvPrizeActivityCycle,
        // tvPrizeLevel, tvPrizeTime, tvTitle.
        if (llPrizeContent != null) {
            missingId = R.id.tvPrizeActivityCycle
            val tvPrizeActivityCycle = ViewBindings.findChildViewById<TextView>(view, R.id.tvPrizeActivityCycle)
            if (tvPrizeActivityCycle != null) {
                missingId = R.id.tvPrizeLevel
                val tvPrizeLevel = ViewBindings.findChildViewById<TextView>(view, R.id.tvPrizeLevel)
                if (tvPrizeLevel != null) {
                    missingId = R.id.tvPrizeTime
                    val tvPrizeTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvPrizeTime)
                    if (tvPrizeTime != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            // The root must be a ConstraintLayout; the binding is stored in the
                            // field before it is returned so that onChanged can use it.
                            binding = LayoutMtDetailPrizeDepositBinding(
                                view as ConstraintLayout,
                                llPrizeContent,
                                tvPrizeActivityCycle,
                                tvPrizeLevel,
                                tvPrizeTime,
                                tvTitle
                            )
                            return binding
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
