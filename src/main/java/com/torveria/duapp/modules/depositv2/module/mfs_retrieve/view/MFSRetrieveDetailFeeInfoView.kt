/*
 * Shows a fee breakdown on a retrieval detail screen: one row per fee, a yen total when it is
 * positive, and an optional detail link that opens a fee dialog. createViewBinding inflates the
 * layout and builds the binding that update later fills. Because binding is lateinit and assigned
 * only in createViewBinding, update fails if it is called first. Each call to update rebuilds the
 * fee rows from scratch and installs a new click listener, so a tap always acts on the latest
 * model.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveDetailFeeInfoBinding
import com.torveria.duapp.modules.deposit.databinding.LayoutRecaptionDetailFeeBinding
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSFeeInfoDialog

class MFSRetrieveDetailFeeInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    //region binding
    private lateinit var binding: LayoutMfsRetrieveDetailFeeInfoBinding

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // The layout is inflated unattached whatever attachToRoot says, and the binding's root is
        // handed back to the caller.
        val view = inflater.inflate(R.layout.layout_mfs_retrieve_detail_fee_info, group, false)
        // Each required child is looked up by ID. A missing one throws a NullPointerException
        // naming its resource, so a layout mismatch fails when the view is created rather than
        // later in update.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val feeInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.feeInfoLayout)
            ?: throw missingView(R.id.feeInfoLayout)
        val iconEnter = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.icon_enter)
            ?: throw missingView(R.id.icon_enter)
        val llFees = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llFees)
            ?: throw missingView(R.id.llFees)
        val totalFee = ViewBindings.findChildViewById<TextView>(view, R.id.totalFee)
            ?: throw missingView(R.id.totalFee)
        val totalFeeGroup = ViewBindings.findChildViewById<Group>(view, R.id.totalFeeGroup)
            ?: throw missingView(R.id.totalFeeGroup)
        val totalFeeName = ViewBindings.findChildViewById<TextView>(view, R.id.totalFeeName)
            ?: throw missingView(R.id.totalFeeName)
        val tvDetail = ViewBindings.findChildViewById<TextView>(view, R.id.tvDetail)
            ?: throw missingView(R.id.tvDetail)
        binding = LayoutMfsRetrieveDetailFeeInfoBinding(
            view as ConstraintLayout, feeInfoLayout, iconEnter, llFees, totalFee, totalFeeGroup, totalFeeName, tvDetail
        )
        return binding
    }
    //endregion

    override fun update(data: Any?) {
        // Data that is not a FeeInfoModel throws here, and so does null.
        val feeInfoModel = data as FeeInfoModel
        super.update(feeInfoModel)
        // Old rows are cleared first so that repeated updates do not stack duplicate fee rows.
        binding.llFees.removeAllViews()
        binding.tvDetail.isVisible = feeInfoModel.showFeeDetail
        binding.iconEnter.isVisible = feeInfoModel.showFeeDetail
        // A null fee list leaves the container empty. Each fee gets its own inflated row, and its
        // amount is colored by feeHex, or by a fixed default color when feeHex is null.
        feeInfoModel.fees?.forEach {
            val feeItemBinding = LayoutRecaptionDetailFeeBinding.inflate(LayoutInflater.from(context))
            feeItemBinding.tvFeeName.text = it.name
            feeItemBinding.tvFeeAmount.text = it.feeAmountV2
            feeItemBinding.tvFeeAmount.setTextColor(Color.parseColor(it.feeHex ?: "#14151A"))
            binding.llFees.addView(feeItemBinding.root)
        }
        val totalFee = feeInfoModel.totalRetrieveFee
        // The total group is hidden for a zero or negative total, though its text is still set.
        // For example, a total of 0 hides the group and a total of 12 shows it.
        binding.totalFeeGroup.isVisible = totalFee > 0
        binding.totalFee.text = "¥" + PriceFormatter.formatAmount(totalFee.toLong(), "0.00", true)
        // The dialog opens only when detail is enabled, feeDetail is present and the context is an
        // AppCompatActivity; otherwise the tap does nothing. The fee detail reaches the dialog
        // under the "feeDetail" argument key.
        binding.feeInfoLayout.setDefaultClickListener {
            if (feeInfoModel.showFeeDetail) {
                val feeDetail = feeInfoModel.feeDetail ?: return@setDefaultClickListener
                val activity = context as? AppCompatActivity ?: return@setDefaultClickListener
                val dialog = DepositMFSFeeInfoDialog()
                dialog.arguments = Bundle().apply { putParcelable("feeDetail", feeDetail) }
                dialog.showInActivity(activity)
            }
        }
    }
}
