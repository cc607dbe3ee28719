/*
 * Shows a task's deposit-progress card from an MTDetailModel. onChanged hides the card when
 * taskProgress is null and points the question icon at a dialog built from taskLimitText. It then
 * either shows only the first entry's text, when showProgress is false, or fills in the progress
 * bar, percentage, spacing, theme colours and result icon. createViewBinding has to run before
 * onChanged, because it is the only place that assigns the lateinit binding. The spacing has two
 * settings, chosen by whether the first entry has more than one step, the same threshold below
 * which MTDetailProcessIconView hides itself.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.interceptor.ConfirmClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.views.BorderMaskView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailProcessDepositBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getCurrentStepRateContent
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getTaskResultResourceIconUrl
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getThemeType
import app.display.ScreenUtils

class MTDetailProcessDepositView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MTDetailBaseCardView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutMtDetailProcessDepositBinding

    override fun onChanged(data: MTDetailModel) {
        val taskProgress = data.taskProgress
        // With no progress list the whole card is removed from layout and none of the child views
        // are touched.
        if (taskProgress == null) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        // The listener is set again on every onChanged so the dialog uses the latest data; when
        // taskLimitText is null a tap does nothing.
        binding.iconText.setDefaultClickListener {
            data.taskLimitText?.let { text ->
                CommonDialog.Builder(context).apply {
                    params.title = text.title
                    params.content = text.content
                    params.gravity = Gravity.START
                    params.contentMaxHeight = 100
                    setPositiveButton(text.confirmText, ConfirmClickListener())
                }.show()
            }
        }

        val first = taskProgress.firstOrNull()
        // An entry with showProgress false fills only the two texts and hides both groups; the
        // bar, percentage, margins and icon keep whatever an earlier call set.
        if (first != null && !first.showProgress) {
            binding.firstGroup.isVisible = false
            binding.secondGroup.isVisible = false
            binding.firstText.text = first.desc
            binding.thirdText.text = first.upperText
            return
        }

        // This is the same first entry as above, so it gets here only when it is null or its
        // showProgress is true.
        val progress = taskProgress.firstOrNull()
        if (progress != null) {
            binding.firstGroup.isVisible = true
            binding.thirdText.text = progress.upperText
            val currentProgress = progress.getCurrentStepRateContent()
            // The first value of the pair from getCurrentStepRateContent, converted with toInt,
            // becomes the bar's progress.
            binding.progressBar.progress = currentProgress.first.toInt()
            binding.firstText.text = progress.desc
            // The percentage label comes from rate rather than the step pair; for example, a rate
            // of 35 shows "35%".
            binding.secondText.text = "${progress.rate}%"
            val progressLayoutParams = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            val secondTextLayoutParams = binding.secondText.layoutParams as ConstraintLayout.LayoutParams
            // A null or one-item step list counts as a single step. Three steps give a top margin
            // of 16dp, an end margin of 66dp and a left margin of 24dp on secondText; one step
            // gives 8dp, 56dp and 14dp.
            if ((progress.stepCompleteInfoList?.size ?: 0) > 1) {
                binding.secondGroup.isVisible = true
                progressLayoutParams.topMargin = ScreenUtils.dpToPx(16)
                progressLayoutParams.marginEnd = ScreenUtils.dpToPx(66)
                secondTextLayoutParams.leftMargin = ScreenUtils.dpToPx(24)
            } else {
                binding.secondGroup.isGone = true
                progressLayoutParams.topMargin = ScreenUtils.dpToPx(8)
                progressLayoutParams.marginEnd = ScreenUtils.dpToPx(56)
                secondTextLayoutParams.leftMargin = ScreenUtils.dpToPx(14)
            }
            // Any theme other than "GREEN", including null, takes the second drawable and colour
            // pair.
            if (data.getThemeType() == "GREEN") {
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, 2131230993)
                binding.secondText.setTextColor(ContextCompat.getColor(context, 2131099834))
            } else {
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, 2131230992)
                binding.secondText.setTextColor(ContextCompat.getColor(context, 2131099915))
            }
            // isInvisible keeps the image's space in the constraint layout when there is no URL,
            // so the views placed against it don't move.
            val iconUrl = data.getTaskResultResourceIconUrl()
            if (iconUrl != null) {
                binding.imageView.isInvisible = false
                binding.imageView.loadUrl(iconUrl).load()
            } else {
                binding.imageView.isInvisible = true
            }
        } else {
            // Reached only when taskProgress is an empty list.
            binding.firstGroup.isVisible = false
            binding.firstText.isVisible = false
        }
    }

    // Inflates the card layout and binds its required child views.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // attachToParent is not used; the view is always inflated unattached.
        val view = inflater.inflate(2131494112, parent, false)
        // missingId moves forward just before each lookup, so on failure it holds the id that
        // returned null. For example, a layout without firstText throws naming firstText.
        // processIconView and processTextView must exist but are not passed to the binding.
        var missingId = R.id.bmOrder
        if (ViewBindings.findChildViewById<BorderMaskView>(view, R.id.bmOrder) != null) {
            missingId = R.id.firstGroup
            val groupOrder = ViewBindings.findChildViewById<Group>(view, R.id.firstGroup)
            if (groupOrder != null) {
                missingId = R.id.secondGroup
                val groupProcessMask = ViewBindings.findChildViewById<Group>(view, R.id.secondGroup)
                if (groupProcessMask != null) {
                    missingId = R.id.imageView
                    val ivOver = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imageView)
                    if (ivOver != null) {
                        missingId = R.id.processIconView
                        if (ViewBindings.findChildViewById<MTDetailProcessIconView>(view, R.id.processIconView) != null) {
                            missingId = R.id.processTextView
                            if (ViewBindings.findChildViewById<MTDetailProcessTextView>(view, R.id.processTextView) != null) {
                                missingId = R.id.progressBar
                                val progressOrder = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (progressOrder != null) {
                                    missingId = R.id.firstText
                                    val tvOrder = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                                    if (tvOrder != null) {
                                        missingId = R.id.secondText
                                        val tvOrderNum = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                                        if (tvOrderNum != null) {
                                            missingId = R.id.tvQuestion
                                            val tvQuestion = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvQuestion)
                                            if (tvQuestion != null) {
                                                missingId = R.id.tvTitle
                                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                                if (tvTitle != null) {
                                                    // The root must be a ConstraintLayout; the binding
                                                    // is stored in the field before it is returned.
                                                    return LayoutMtDetailProcessDepositBinding(
                                                        view as ConstraintLayout, groupOrder, groupProcessMask, ivOver,
                                                        progressOrder, tvOrder, tvOrderNum, tvQuestion, tvTitle
                                                    ).also { binding = it }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
