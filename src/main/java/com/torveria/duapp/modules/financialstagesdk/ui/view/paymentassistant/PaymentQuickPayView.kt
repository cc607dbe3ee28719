/*
 * Renders one quick-pay row of the payment-assistant list from a QuickPayInfo. createViewBinding
 * inflates the row, verifies the four required children and keeps the binding privately. update
 * writes the status, title and subtitle texts. When the entry is disabled, update also dims the
 * status and hides the arrow, and it installs a click listener that carries the current state.
 * update depends on the binding from createViewBinding having been set first.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPaymentQuickPayBinding
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.QuickPayInfo

class PaymentQuickPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<QuickPayInfo>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemFsPaymentQuickPayBinding
    @JvmField var stageNoSecretLauncher: ActivityResultLauncher<Intent>? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The row is inflated unattached, and missingId is moved forward before each lookup so
        // that a failure names the right child.
        val view = inflater.inflate(2131493589, parent, false)
        val layout = view as ShapeConstraintLayout
        // Tracks the id of the child being looked up, for the error message
        var missingId = R.id.ivQuickPayArrow
        val ivQuickPayArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivQuickPayArrow)
        if (ivQuickPayArrow != null) {
            missingId = R.id.tvQuickPayStatus
            val tvQuickPayStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvQuickPayStatus)
            if (tvQuickPayStatus != null) {
                missingId = R.id.tvQuickPaySubTitle
                val tvQuickPaySubTitle =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvQuickPaySubTitle)
                if (tvQuickPaySubTitle != null) {
                    missingId = R.id.tvQuickPayTitle
                    val tvQuickPayTitle =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvQuickPayTitle)
                    if (tvQuickPayTitle != null) {
                        // also stores the binding for update, then returns that same instance.
                        return ItemFsPaymentQuickPayBinding.bind(view).also { binding = it }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, a missing tvQuickPayStatus leaves
        // missingId at R.id.tvQuickPayStatus.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(state: QuickPayInfo) {
        val quickPayInfo = state as QuickPayInfo
        super.update(quickPayInfo)
        // Null fields are written as empty strings, so every update overwrites all three texts.
        binding.tvQuickPayStatus.text = quickPayInfo.buttonTitle ?: ""
        binding.tvQuickPayTitle.text = quickPayInfo.productName ?: ""
        binding.tvQuickPaySubTitle.text = quickPayInfo.subTitle ?: ""
        // A null disableStatus counts as enabled.
        val disableEvent = quickPayInfo.disableStatus == true
        // A disabled entry shows the status at alpha 0.5; an enabled one uses 1.
        binding.tvQuickPayStatus.alpha = if (disableEvent) 0.5f else 1f
        // isInvisible keeps the arrow's space, so the text does not shift when the entry is
        // disabled.
        binding.ivQuickPayArrow.isInvisible = disableEvent
        // The listener is attached even when the entry is disabled; it receives the flag and the
        // current state.
        binding.quickPayLayout.setOnClickListener(QuickPayClickListener(disableEvent, quickPayInfo, this))
    }
}
