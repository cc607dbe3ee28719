/*
 * Renders the credit-detail list from a shared item list, choosing one of three row layouts by
 * each item's class. getItemViewType turns the item at a position into a numeric code.
 * onCreateViewHolder inflates the layout for that code, checks its required children and wraps it
 * in a holder. onBindViewHolder then fills that holder from the same position. The gauge row
 * animates its arc only once per model, because binding flips the model's showAnimation flag;
 * later binds set the angle directly.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAmountDetailBillBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAmountDetailSportBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsHawkBannerBinding
import com.torveria.duapp.modules.financialstagesdk.model.AmountBannerImgHawkModel
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailBillModel
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailSportModel
import com.torveria.duapp.modules.financialstagesdk.ui.holder.AmountBannerImgHawkViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.AmountDetailBillViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.AmountDetailSportViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.view.BillAmountIncreaseView
import com.torveria.duapp.modules.financialstagesdk.ui.view.SportsView
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings
import listitem.ApplyListItem
import java.util.ArrayList

/**
 * 额度详情
 **/
class AmountDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as a plain field so callers fill it directly. The adapter never notifies itself, so
     * edits appear only after the caller issues a RecyclerView notify call.
     */
    @JvmField val items = ArrayList<ApplyListItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Codes 1000, 1001 and 1003 must match the branches of onCreateViewHolder. Any other item,
     * including a position past the end (getOrNull gives null), yields 0, which onCreateViewHolder
     * rejects by throwing IllegalStateException from error().
     */
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is AmountDetailSportModel -> 1000
        is AmountDetailBillModel -> 1001
        is AmountBannerImgHawkModel -> 1003
        else -> 0
    }

    /**
     * Dispatches on the holder's class rather than the view type, then re-reads the item with a
     * safe cast, so a mismatched or missing item leaves the holder untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AmountDetailSportViewHolder) {
            val data = items.getOrNull(position) as? AmountDetailSportModel
            data?.let { model ->
                val totalCredit = model.totalCredit
                var availableCredit = model.availableCredit
                val enable = model.enable
                val binding = holder.binding
                val sportView = binding.sportView
                if (enable) {
                    // Clamping happens only in the enabled branch, so a disabled row formats the
                    // raw availableCredit even when it is negative.
                    if (availableCredit < 0L) {
                        availableCredit = 0L
                    }
                    // the arc spans at most 270 degrees
                    val sweepAngle = availableCredit.toFloat() / totalCredit * 270.0f
                    if (model.showAnimation) {
                        // ObjectAnimator calls SportsView's sweepAngle setter by property name,
                        // growing the arc from 0 to the angle capped at 270, starting after 200 ms
                        // and running for one second.
                        val animator = ObjectAnimator.ofFloat(
                            sportView,
                            "sweepAngle",
                            0.0f,
                            if (sweepAngle > 270.0f) 270.0f else sweepAngle
                        )
                        animator.startDelay = 200L
                        animator.duration = 1000L
                        animator.start()
                        // The flag lives on the shared model, so scrolling the row away and back
                        // takes the direct-assignment path instead of replaying the animation.
                        model.showAnimation = false
                    } else {
                        sportView.sweepAngle = sweepAngle
                    }
                }
                val amountText = FsStringUtils.formatMoney(availableCredit)
                val tvAmount = binding.tvAmount
                tvAmount.setAmountText(22, 32, amountText)
                val tvAmountTitle = binding.tvAmountTitle
                val tvAccountException = binding.tvAccountException
                val context = holder.context
                // Both visibilities and the text colour are set in each branch because a recycled
                // holder may last have shown a row in the other state.
                if (enable) {
                    tvAmountTitle.visibility = View.VISIBLE
                    tvAccountException.visibility = View.GONE
                    tvAmount.setTextColor(ContextCompat.getColor(context, 2131100217))
                } else {
                    tvAmountTitle.visibility = View.GONE
                    tvAccountException.visibility = View.VISIBLE
                    tvAmount.setTextColor(ContextCompat.getColor(context, 2131100342))
                    val disableDesc = model.disableDesc
                    // Uses a bundled string resource when disableDesc is null or empty.
                    tvAccountException.text =
                        if (!disableDesc.isNullOrEmpty()) disableDesc else ResourceStrings.getString(2131755538)
                }
            }
        } else if (holder is AmountDetailBillViewHolder) {
            val data = items.getOrNull(position) as? AmountDetailBillModel
            // Bill rows leave all filling to the holder's own bind.
            data?.let { holder.bind(it) }
        } else if (holder is AmountBannerImgHawkViewHolder) {
            val data = items.getOrNull(position) as? AmountBannerImgHawkModel
            data?.let { model ->
                holder.visible = true
                // A null marketingDataExt becomes an empty string, so setPageData never receives
                // null.
                val pageData = model.marketingDataExt ?: ""
                val hawkModuleView = holder.hawkView
                hawkModuleView.setPageData(pageData)
                if (holder.visible) {
                    hawkModuleView.load()
                }
            }
        }
    }

    /**
     * Each branch inflates a layout resource without attaching it to parent, because RecyclerView
     * attaches the row itself, and then hands the view to the generated binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1000 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131493564, parent, false)
                // missingId is set to each id just before that id is looked up, and the lookups
                // are nested. The exception therefore names the first required child the layout
                // lacks, and later children are searched only once earlier ones are found.
                var missingId = R.id.sportView
                val sportView = ViewBindings.findChildViewById<SportsView>(view, R.id.sportView)
                if (sportView != null) {
                    missingId = R.id.tv_account_exception
                    val tvAccountException =
                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_account_exception)
                    if (tvAccountException != null) {
                        missingId = R.id.tvAmount
                        val tvAmount = ViewBindings.findChildViewById<FsFontText>(view, R.id.tvAmount)
                        if (tvAmount != null) {
                            missingId = R.id.tvAmountTitle
                            val tvAmountTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvAmountTitle)
                            if (tvAmountTitle != null) {
                                val binding = ItemFsAmountDetailSportBinding.bind(view)
                                return AmountDetailSportViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into a
                // readable resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1001 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131493561, parent, false)
                var missingId = R.id.clTotalAmount
                val clTotalAmount = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clTotalAmount)
                if (clTotalAmount != null) {
                    missingId = R.id.clUsedAmount
                    // clUsedAmount is only checked for presence; no reference to it is kept.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clUsedAmount) != null) {
                        missingId = R.id.increaseView
                        val increaseView =
                            ViewBindings.findChildViewById<BillAmountIncreaseView>(view, R.id.increaseView)
                        if (increaseView != null) {
                            missingId = R.id.tv_title_total_amount
                            val tvTitleTotalAmount =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_total_amount)
                            if (tvTitleTotalAmount != null) {
                                missingId = R.id.tv_title_used_amount
                                val tvTitleUsedAmount =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_used_amount)
                                if (tvTitleUsedAmount != null) {
                                    missingId = R.id.tv_total_amount
                                    val tvTotalAmount =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_total_amount)
                                    if (tvTotalAmount != null) {
                                        missingId = R.id.tv_used_amount
                                        val tvUsedAmount =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_used_amount)
                                        if (tvUsedAmount != null) {
                                            val binding = ItemFsAmountDetailBillBinding.bind(view)
                                            return AmountDetailBillViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1003 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131493581, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val layout = view as FrameLayout
                // No child lookups are made for this layout before it is bound.
                return AmountBannerImgHawkViewHolder(ItemFsHawkBannerBinding.bind(view))
            }
            else -> error("viewType:$viewType, 不合法")
        }
    }
}
