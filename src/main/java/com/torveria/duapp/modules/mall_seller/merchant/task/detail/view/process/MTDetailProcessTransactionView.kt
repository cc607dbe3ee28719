/*
 * Renders a task's progress card from an MTDetailModel. createViewBinding inflates the layout,
 * checks that each required child exists and stores the result in binding, and onChanged then
 * fills that binding whenever a new model arrives. The card is hidden when the model has no
 * taskProgress. Otherwise the first progress entry sets the title and either a tips line or up to
 * two progress rows, the model's theme type picks the bar drawable and percentage colour, and an
 * optional result icon is loaded. A question icon opens a dialog built from the model's limit
 * text.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.views.BorderMaskView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailProcessTransactionBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getTaskResultResourceIconUrl
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getThemeType

class MTDetailProcessTransactionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MTDetailBaseCardView(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned only in createViewBinding, and onChanged reads it without a check, so the binding
     * must exist before the first model is delivered or the lateinit access throws.
     */
    lateinit var binding: LayoutMtDetailProcessTransactionBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494113, parent, false)

        // Reports the first required child that the inflated layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewBindings.findChildViewById<BorderMaskView>(view, R.id.bmGMV) ?: missing(R.id.bmGMV)
        ViewBindings.findChildViewById<BorderMaskView>(view, R.id.bmOrder) ?: missing(R.id.bmOrder)
        ViewBindings.findChildViewById<Space>(view, R.id.bmOrderSpace) ?: missing(R.id.bmOrderSpace)
        // Each lookup searches the inflated tree by id, and the first missing one aborts with a
        // NullPointerException naming that resource, so the layout and these lookups must stay in
        // step.
        val groupGMV = ViewBindings.findChildViewById<Group>(view, R.id.groupGMV)
            ?: missing(R.id.groupGMV)
        val groupOrder = ViewBindings.findChildViewById<Group>(view, R.id.groupOrder)
            ?: missing(R.id.groupOrder)
        val ivOver = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivOver)
            ?: missing(R.id.ivOver)
        val progressGMV = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressGMV)
            ?: missing(R.id.progressGMV)
        val progressOrder = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressOrder)
            ?: missing(R.id.progressOrder)
        val tvGMV = ViewBindings.findChildViewById<TextView>(view, R.id.tvGMV)
            ?: missing(R.id.tvGMV)
        val tvGMVNum = ViewBindings.findChildViewById<TextView>(view, R.id.tvGMVNum)
            ?: missing(R.id.tvGMVNum)
        val tvOrder = ViewBindings.findChildViewById<TextView>(view, R.id.tvOrder)
            ?: missing(R.id.tvOrder)
        val tvOrderNum = ViewBindings.findChildViewById<TextView>(view, R.id.tvOrderNum)
            ?: missing(R.id.tvOrderNum)
        val tvQuestion = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvQuestion)
            ?: missing(R.id.tvQuestion)
        val tvTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvTips)
            ?: missing(R.id.tvTips)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: missing(R.id.tvTitle)

        // The layout root must be a ConstraintLayout or this cast throws, and the arguments must
        // follow the binding constructor's parameter order.
        binding = LayoutMtDetailProcessTransactionBinding(
            view as ConstraintLayout,
            groupGMV, groupOrder, ivOver, progressGMV, progressOrder, tvGMV,
            tvGMVNum, tvOrder, tvOrderNum, tvQuestion, tvTips, tvTitle
        )
        return binding
    }

    /**
     * Runs for each new model and sets the visible fields again on every call instead of relying
     * on what the previous model left behind.
     */
    override fun onChanged(value: MTDetailModel) {
        // Only a null list hides the card. An empty list still shows it, with both rows hidden
        // because getOrNull returns null for indexes 0 and 1.
        if (value.taskProgress == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // The listener is replaced on each update, so the dialog reflects the latest model. When
        // taskLimitText is null, a tap does nothing.
        binding.tvQuestion.setDefaultClickListener {
            value.taskLimitText?.apply {
                CommonDialog.Builder(context)
                    .apply {
                        params.title = title
                        params.content = content
                        params.gravity = Gravity.START
                        params.width = 100
                        setPositiveButton(confirmText, DialogParamHelper())
                    }
                    .show()
            }
        }

        value.taskProgress?.apply {
            // The title comes from the first entry in both branches below.
            binding.tvTitle.text = this.firstOrNull()?.upperText
            // Only an explicit false selects the tips layout. A null first entry or a null
            // showProgress falls through to the progress rows.
            when {
                // Without progress only the tips text is shown
                this.firstOrNull()?.showProgress == false -> {
                    binding.tvTips.visibility = View.VISIBLE
                    binding.tvTips.text = this.firstOrNull()?.desc
                    binding.groupGMV.visibility = View.GONE
                    binding.groupOrder.visibility = View.GONE
                    binding.ivOver.visibility = View.GONE
                    // Leaves the taskProgress block, so the rows' contents, the theme colours and
                    // the result icon are not updated in this case.
                    return@apply
                }
                else -> {
                    binding.tvTips.visibility = View.GONE
                }
            }


            // Inside this apply, this is the entry at index 0 or null. The first entry fills the
            // GMV row and the second fills the order row, so a one-element list shows only the GMV
            // row.
            this.getOrNull(0).apply {
                binding.groupGMV.visibility = if (this == null) View.GONE else View.VISIBLE
                // A missing rate falls back to 0 for the bar.
                binding.progressGMV.progress = this?.rate ?: 0
                binding.tvGMVNum.text = "${this?.rate}%"
                binding.tvGMV.text = this?.desc
            }

            // The same pattern applies to index 1: a missing second entry hides the order row and
            // resets its bar to 0.
            this.getOrNull(1).apply {
                binding.groupOrder.visibility = if (this == null) View.GONE else View.VISIBLE
                binding.progressOrder.progress = this?.rate ?: 0
                binding.tvOrderNum.text = "${this?.rate}%"
                binding.tvOrder.text = this?.desc
            }

            // Only the exact string GREEN selects the first drawable and colour pair. Any other
            // value uses the second pair, and both rows always get the same pair.
            when (value.getThemeType()) {
                "GREEN" -> {
                    binding.progressGMV.progressDrawable =
                        ContextCompat.getDrawable(context, 2131230993)
                    binding.progressOrder.progressDrawable =
                        ContextCompat.getDrawable(context, 2131230993)
                    binding.tvGMVNum.setTextColor(ContextCompat.getColor(context, 2131099834))
                    binding.tvOrderNum.setTextColor(ContextCompat.getColor(context, 2131099834))
                }
                else -> {
                    binding.progressGMV.progressDrawable =
                        ContextCompat.getDrawable(context, 2131230992)
                    binding.progressOrder.progressDrawable =
                        ContextCompat.getDrawable(context, 2131230992)
                    binding.tvGMVNum.setTextColor(ContextCompat.getColor(context, 2131099915))
                    binding.tvOrderNum.setTextColor(ContextCompat.getColor(context, 2131099915))
                }
            }

            // With a URL, the icon is shown and loaded. Without one, it becomes INVISIBLE and
            // keeps its layout space, unlike the GONE used in the tips-only branch.
            value.getTaskResultResourceIconUrl().apply {
                if (this != null) {
                    binding.ivOver.visibility = View.VISIBLE
                    binding.ivOver.loadUrl(this).start()
                } else {
                    binding.ivOver.visibility = View.INVISIBLE
                }
            }
        }
    }
}
