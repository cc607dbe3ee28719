/*
 * Card that shows the task's progress phase: a title, a description, a progress bar with a percent
 * value, and an icon for the task result. createViewBinding inflates the layout and stores the
 * binding, which onChanged then fills from each MTDetailModel it receives. Only the first
 * taskProgress entry is read. When that entry has more than one step, the layout reserves room for
 * the step labels drawn by MTDetailProcessTextView. The question view opens a dialog built from
 * taskLimitText.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailProcessTransactionPhaseBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getCurrentStepRateContent
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getTaskResultResourceIconUrl
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getThemeType
import app.display.ScreenUtils

class MTDetailProcessTransactionPhaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MTDetailBaseCardView(context, attrs, defStyleAttr){

    /**
     * Assigned in createViewBinding. Reading it before that call throws.
     */
    private lateinit var binding: LayoutMtDetailProcessTransactionPhaseBinding

    override fun onChanged(t: MTDetailModel) {
        val detailModel = t as MTDetailModel
        // A null taskProgress hides the whole card, and the return skips every binding update.
        val processModel = detailModel.taskProgress ?: run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The listener is set again on every update, so it captures the latest detailModel. No
        // dialog opens when taskLimitText is null.
        binding.tvQuestion.setDefaultClickListener {
            detailModel.taskLimitText?.apply {
                val builder = CommonDialog.Builder(context)
                builder.params.title = title
                builder.params.content = content
                builder.params.textGravity = Gravity.START
                // A high line limit keeps long limit text from being cut off.
                builder.params.maxLines = 100
                builder.setPositiveButton(confirmText, object : CommonDialog2.CommonDialogButtonListener {
                    override fun onButtonClick(dialog: CommonDialog2) {
                        dialog.dismiss()
                    }
                })
                builder.show()
            }
        }
        // Only an explicit false takes this branch. A null showProgress, or an empty list, goes to
        // the else branch.
        if (processModel.firstOrNull()?.showProgress == false) {
            binding.groupOrder.visibility = View.GONE
            binding.groupProcessMask.visibility = View.GONE
            binding.tvOrder.text = processModel.firstOrNull()?.desc
            binding.tvTitle.text = processModel.firstOrNull()?.upperText
        } else {
            processModel.firstOrNull()?.apply {
                binding.groupOrder.visibility = View.VISIBLE
                binding.tvTitle.text = upperText
                // Only the first value of the pair is used, truncated to an Int for the progress
                // bar.
                val pair = getCurrentStepRateContent()
                binding.progressOrder.progress = pair.first.toInt()
                binding.tvOrder.text = this.desc
                // The percent text shows rate itself, not the value used for the bar.
                binding.tvOrderNum.text = "${this@apply.rate}%"

                // Both layout params are edited in place, so the margin changes below apply to
                // these existing objects.
                val lp1 = binding.progressOrder.layoutParams as ConstraintLayout.LayoutParams
                val lp2 = binding.tvOrderNum.layoutParams as ConstraintLayout.LayoutParams
                // This is the same threshold at which MTDetailProcessTextView hides itself. With
                // one step or none, there are no labels, so the mask is hidden and the margins are
                // tighter. With more steps, a larger top margin leaves room for the labels.
                if ((stepCompleteInfoList?.size ?: 0) <= 1) {
                    binding.groupProcessMask.visibility = View.GONE
                    lp1.topMargin = ScreenUtils.dpToPx(8f)
                    lp1.marginEnd = ScreenUtils.dpToPx(56f)
                    lp2.leftMargin = ScreenUtils.dpToPx(14f)
                } else {
                    binding.groupProcessMask.visibility = View.VISIBLE
                    lp1.topMargin = ScreenUtils.dpToPx(16f)
                    lp1.marginEnd = ScreenUtils.dpToPx(66f)
                    lp2.leftMargin = ScreenUtils.dpToPx(24f)
                }
                // Any theme other than "GREEN", including null, gets the second drawable and
                // color.
                if (detailModel.getThemeType() == "GREEN") {
                    binding.progressOrder.progressDrawable = ContextCompat.getDrawable(context, 2131230993)
                    binding.tvOrderNum.setTextColor(ContextCompat.getColor(context, 2131099834))
                } else {
                    binding.progressOrder.progressDrawable = ContextCompat.getDrawable(context, 2131230992)
                    binding.tvOrderNum.setTextColor(ContextCompat.getColor(context, 2131099915))
                }
                // The icon is shown only when a URL exists. Otherwise INVISIBLE keeps its space in
                // the layout.
                detailModel.getTaskResultResourceIconUrl()?.apply {
                    binding.ivOver.visibility = View.VISIBLE
                    binding.ivOver.load(this).start()
                } ?: run {
                    binding.ivOver.visibility = View.INVISIBLE
                }
            } ?: run {
                binding.groupOrder.visibility = View.GONE
                binding.tvOrder.visibility = View.GONE
            }
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The view is inflated without attaching it, whatever attachToParent says, and it is kept
        // in binding before being returned.
        binding = LayoutMtDetailProcessTransactionPhaseBinding.bind(
            layoutInflater.inflate(
                2131494114,
                container,
                false
            )
        )
        return binding
    }
}
