/*
 * Shows a copywriting notice bar whose behaviour depends on data.type. Type 0 scrolls the text as
 * a marquee with no icon and no click handling. Any other type shows the icon, stops the marquee
 * and attaches a ClickHandler built from the view and the model. The binding used here is stored
 * by createViewBinding, which must run first.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.seller_common.dialog.ClickHandler
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailNoticeBinding
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail

class DeliveryDetailNoticeInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CopywritingModelDetail>(
    context,
    attrs,
    defStyleAttr
) {

    private lateinit var binding: LayoutDeliveryDetailNoticeBinding

    // The layout is always inflated detached; the attach flag is not used.
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        return LayoutDeliveryDetailNoticeBinding.inflate(inflater, parent, false)
            .also { binding = it }
    }

    override fun update(data: CopywritingModelDetail) {
        super.update(data)
        binding.apply {
            copywritingView.isVisible = data != null
            copywritingView.binding.marqueeText.isVisible = data != null
            if (data != null){
                // A null copywriting is shown as an empty string.
                copywritingView.binding.marqueeText.customViewText = data.copywriting ?: ""
                if (data.type == 0) {
                    copywritingView.binding.iconText.isVisible = false
                    copywritingView.binding.marqueeText.setMarqueeEnable(true)
                    // On an Android View, removing the listener does not reset clickability, so
                    // isClickable is cleared explicitly; otherwise a view earlier bound to a
                    // non-zero type would still react to taps.
                    copywritingView.setOnClickListener(null)
                    copywritingView.isClickable = false
                } else {
                    copywritingView.binding.iconText.isVisible = true
                    copywritingView.binding.marqueeText.setMarqueeEnable(false)
                    // setOnClickListener makes the view clickable again, so switching back from
                    // type 0 needs no explicit isClickable = true.
                    copywritingView.setOnClickListener(ClickHandler(1, copywritingView, data))
                }
            }

        }

    }


}
