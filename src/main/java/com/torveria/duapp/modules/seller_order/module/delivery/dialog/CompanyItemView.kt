/*
 * Shows one company row: its name, plus a white background and a visible indicator when the row is
 * selected, or a transparent background and a hidden indicator otherwise. A click anywhere on the
 * view hands the bound CompanyModel to clickBlock. Nothing is handed over before the first update
 * has supplied data.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointExpressCompanyBinding

class CompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutAppointExpressCompanyBinding
    var clickBlock: ((CompanyModel) -> Unit)? = null

    init {
        setDefaultClickListener {
            // A nullable cast, so clicks before any data is bound are ignored. It still throws if
            // data holds some other type.
            val model = data as CompanyModel?
            if (model != null) {
                clickBlock?.invoke(model)
            }
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isAttachToRoot: Boolean
    ): ViewBinding {
        // The binding is inflated unattached and kept, so update can write to its views.
        binding = LayoutAppointExpressCompanyBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
        return binding
    }

    override fun update(data: Any?) {
        // A hard cast, so passing anything but a CompanyModel, including null, throws.
        val model = data as CompanyModel
        super.update(model)

        binding.tvCompany.text = model.companyName
        binding.root.setBackgroundColor(
            (if (model.selected) {
                Color.WHITE
            } else {
                Color.TRANSPARENT
            })
        )
        binding.indicator.visibility =
            (if (model.selected) {
                View.VISIBLE
            } else {
                View.GONE
            })

    }
}
