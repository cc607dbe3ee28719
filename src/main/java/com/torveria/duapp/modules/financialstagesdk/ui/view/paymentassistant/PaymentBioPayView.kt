/*
 * Renders one BioPay row of the payment-assistant list from a BioPayInfo. createViewBinding
 * inflates the row, checks each required child in turn and stores the binding. update then fills
 * the title, subtitle, switch, tips icon and divider, and reattaches the click listeners with the
 * current state. update relies on the lateinit binding, so it must not run before
 * createViewBinding has succeeded. onCloseBioPay is the hook that CancelBioPayConfirmAction
 * invokes when the user confirms the cancel dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.findItemHolder
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPaymentBioPayBinding
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayInfo
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceSwitchButton

class PaymentBioPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<BioPayInfo>(context, attrs, defStyleAttr) {

    /**
     * Assigned only by createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemFsPaymentBioPayBinding
    /**
     * Optional; while it is null, confirming the cancel dialog only tracks the click and
     * dismisses.
     */
    var onCloseBioPay: (() -> Unit)? = null
    @JvmField var onOpenBioPay: (() -> Unit)? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The row is always inflated unattached, whatever attachToParent says; the nested lookups
        // below fail fast and name the first missing child.
        val view = inflater.inflate(2131493588, parent, false)
        val layout = view as ShapeConstraintLayout
        // Tracks the id of the child being looked up, for the error message
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.ivBioPayTips
            val ivBioPayTips = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBioPayTips)
            if (ivBioPayTips != null) {
                missingId = R.id.switchBioPay
                val switchBioPay = ViewBindings.findChildViewById<FinanceSwitchButton>(view, R.id.switchBioPay)
                if (switchBioPay != null) {
                    missingId = R.id.tvBioPaySubTitle
                    val tvBioPaySubTitle =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvBioPaySubTitle)
                    if (tvBioPaySubTitle != null) {
                        missingId = R.id.tvBioPayTitle
                        val tvBioPayTitle =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvBioPayTitle)
                        if (tvBioPayTitle != null) {
                            // Reached only when all five lookups above found their views; the
                            // binding is kept for update and also returned.
                            val itemBinding = ItemFsPaymentBioPayBinding.bind(view)
                            binding = itemBinding
                            return itemBinding
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, a missing switchBioPay leaves missingId
        // at R.id.switchBioPay, and that resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(state: BioPayInfo) {
        val bioPayInfo = state as BioPayInfo
        super.update(bioPayInfo)
        binding.tvBioPayTitle.text = bioPayInfo.bioPayTypeName ?: ""
        // A null and an empty descContent both fall back to the default resource string.
        binding.tvBioPaySubTitle.text =
            (bioPayInfo.descContent
                ?: "").ifEmpty { ResourceStrings.getString(2131757222) }
        // A null open flag shows the switch as off.
        binding.switchBioPay.isChecked = bioPayInfo.open == true
        // The tips icon shows only when tipsContent has at least one character; null hides it.
        binding.ivBioPayTips.isVisible = bioPayInfo.tipsContent.isNullOrEmpty() != true
        // A null disableStatus counts as enabled. The flag is handed to the row's click listener
        // instead of changing how the row looks.
        val disableEvent = bioPayInfo.disableStatus == true
        // The switch is display-only: since it is not clickable, taps do not toggle it directly,
        // and its checked state comes from update.
        binding.switchBioPay.isClickable = false
        // The divider is hidden when no item holder is found or when the holder reports zero
        // items.
        binding.divider.isVisible = (findItemHolder()?.itemCount ?: 0) != 0
        // Listeners are replaced on every update, so they capture the latest state and disable
        // flag.
        binding.bioPayLayout.setOnClickListener(BioPayClickListener(disableEvent, this, bioPayInfo))
        binding.ivBioPayTips.setOnClickListener(BioPayTipsClickListener(bioPayInfo, this))
    }
}
