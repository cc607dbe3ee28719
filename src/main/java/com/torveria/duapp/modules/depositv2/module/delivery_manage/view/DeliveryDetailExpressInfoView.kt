/*
 * Shows a delivery's shipping details: update writes the courier company, tracking number, ship
 * time and estimated arrival time, hiding each optional value together with its companion view
 * when it is missing. update reads the binding that createViewBinding stores, so inflation must
 * happen first.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailExpressInfoBinding

class DeliveryDetailExpressInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DeliveryExpressInfoModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding; reading it in update before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutDeliveryDetailExpressInfoBinding

    // The layout is always inflated detached; the attach flag is not used.
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        return LayoutDeliveryDetailExpressInfoBinding.inflate(inflater, parent, false)
            .also {
                binding = it
            }
    }

    override fun update(data: DeliveryExpressInfoModel) {
        super.update(data)
        binding.apply {
            // The company text is always assigned, even when null, and its visibility is never
            // changed.
            tvCompany.text = data.expressCompany
            data.expressNo.apply {
                binding.tvNo.text = this
                // Uses isNullOrBlank, so a whitespace-only number such as " " hides both views,
                // while the two time fields below use isNullOrEmpty and would still show " ".
                binding.tvNo.isVisible = !this.isNullOrBlank()
                binding.tvExpressNo.isVisible = !this.isNullOrBlank()
            }
            data.expressTime.apply {
                binding.tvExpressTime.text = this
                binding.tvExpressTime.isVisible = !this.isNullOrEmpty()
                binding.tvExpressTimeTitle.isVisible = !this.isNullOrEmpty()
            }
            data.estimatedArrivedTime.apply {
                binding.tvArrivedTime.text = this
                binding.tvArrivedTime.isVisible = !this.isNullOrEmpty()
                binding.tvArrivedTimeTitle.isVisible = !this.isNullOrEmpty()
            }
        }
    }

}
