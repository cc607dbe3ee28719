/*
 * Shows the verification-code block of the bid page when the bid model carries
 * cateringVerificationCodeInfo. createViewBinding inflates and binds the layout.
 * onSellerBidChanged fills the title, hint icon and click handlers and preselects a code. The
 * observer set up in onCreate keeps the action label in step with vm.selectedVerificationCode, the
 * one live data through which both the preselection and the dialog's choice reach the label.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBidWriteOffViewBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidWriteOffDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel

class BidWriteOffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseBidViewV3(context, attrs, defStyleAttr), Callback2 {

    lateinit var binding: LayoutBidWriteOffViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493821, parent, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.icTip
        // Lookups proceed in order and stop at the first missing child, whose resource name the
        // exception below reports.
        val icTip: IconFontTextView? = ViewBindings.findChildViewById(view, R.id.icTip)
        if (icTip != null) {
            missingId = R.id.tvContent
            val tvContent: DuIconsTextView? = ViewBindings.findChildViewById(view, R.id.tvContent)
            if (tvContent != null) {
                missingId = R.id.tvTitle
                val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                if (tvTitle != null) {
                    // The root must be a ConstraintLayout, and the binding is kept in the lateinit
                    // field that onCreate and onSellerBidChanged read.
                    return LayoutBidWriteOffViewBinding(view as ConstraintLayout, icTip, tvContent, tvTitle).also {
                        binding = it
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Every change of the selected code, from the preselection or from the dialog, is written
        // into actionIcon; a null selection clears the text.
        vm.selectedVerificationCode.observe(owner, WriteOffObserver {
            binding.actionIcon.text = it?.desc ?: ""
        })
    }

    override fun onSellerBidChanged(value: SellerBidModel?) {
        val model = value?.cateringVerificationCodeInfo
        // The view stays gone unless the model carries cateringVerificationCodeInfo.
        visibility = View.GONE
        if (model != null) {
            visibility = View.VISIBLE
            // Preselects the first code flagged selected; with no such code or a null list the
            // selection becomes null and the observer clears the label.
            vm.selectedVerificationCode.value = model.verificationCodes?.firstOrNull { it.selected }
            binding.writeOffText.text = model.title ?: ""
            // Example: a null or empty hintTips hides statusIcon; otherwise it shows, and its
            // click creates a dialog with the hint text and a fixed confirm label.
            binding.statusIcon.visibility =
                if (model.hintTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.statusIcon.setDefaultClickListener {
                MallDialogFactory.createDialogWithTag(
                    context,
                    MallDialogBasicModel(content = model.hintTips ?: "", positiveContent = "我知道了")
                )
            }
            binding.actionIcon.setDefaultClickListener {
                // The dialog gets the whole info model under the key data, and its selection
                // callback writes back to the same live data the onCreate observer watches.
                MallBaseDialog.showInContext(BidWriteOffDialog().apply {
                    arguments = bundleOf("data" to model)
                    codeSelectListener = {
                        this@BidWriteOffView.vm.selectedVerificationCode.value = it
                    }
                }, context)
            }
        }
    }

    override fun run() {
    }
}
