/*
 * Renders a confirmation tip from a ConfirmTipWrapperDTO: a title, then one text row per non-null
 * tip, built in code. When the DTO's url is non-blank, tapping the whole view opens that url in a
 * browser. onChanged writes straight into the binding, so createViewBinding must have run first.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointConfirmTipViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConfirmTipWrapperDTO
import app.display.ScreenUtils
import app.router.RouterHelper

class AppointConfirmTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ConfirmTipWrapperDTO>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutAppointConfirmTipViewBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutAppointConfirmTipViewBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onChanged(model: ConfirmTipWrapperDTO) {
        val wrapperDto = model

        // This listener is replaced on every onChanged. A null or blank url makes a tap do
        // nothing.
        setDefaultClickListener {
            wrapperDto.url.takeIf { !it.isNullOrBlank() }?.let {
                RouterHelper.openBrowser(context, wrapperDto.url)
            }
        }

        binding.tvTitle.text = wrapperDto.title.orEmpty()
        // The title icon shows exactly when a tap would open the browser, so keep this condition
        // in step with the listener.
        binding.tvTitle.showIcon = wrapperDto.url.isNullOrBlank().not()

        // Clearing first keeps repeated onChanged calls from stacking new rows under the previous
        // model's rows.
        binding.llTips.removeAllViews()
        // Entries with a null tip get no row; for example, three tips with one null produce two
        // rows.
        wrapperDto.tips.orEmpty().filter { it.tip != null }.forEach {
            AppCompatTextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, ScreenUtils.dpToPx(3f), 0, 0)
                }
                setTextColor(ContextCompat.getColor(context, R.color.color_99a7b3))
                textSize = 11f
                text = it.tip
            }.also {
                binding.llTips.addView(it)
            }
        }
    }
}
