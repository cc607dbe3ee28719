/*
 * Renders one property option as a fixed 50dp square tile that shows either an image or the
 * option's value text, dims itself when disabled and draws a frame when selected. Each bound model
 * goes through onChanged, which chooses the image source, switches between image and name, sets
 * the enabled state and child alpha, wires taps to the onSelected callback and then repaints the
 * rounded background. onChanged reads the lateinit binding, so createViewBinding must have stored
 * it before the first model arrives.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPropertySquareItemV2Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import imaging.ColorBlocker
import app.display.ScreenUtils

class WBSPropertySquareItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val onSelected: ((WBSPropertyItemModel) -> Unit)? = null
) : AbsModuleView<WBSPropertyItemModel>(context, attrs, defStyle) {

    lateinit var binding: LayoutWbsPropertySquareItemV2Binding

    init {
        // The size is fixed in code rather than in the layout, so every tile is 50dp by 50dp in
        // its parent whatever the item content.
        layoutParams = FrameLayout.LayoutParams(
            ScreenUtils.dpToPxRounded(50F),
            ScreenUtils.dpToPxRounded(50F)
        )
    }

    override fun onChanged(model: WBSPropertyItemModel) {
        val property = model.property
        // A non-empty colour block URL wins; with colorBlockUrl null or "" the cover URL is loaded
        // instead and no ColorBlocker transformation is applied.
        val isShowColorBlockIcon = property?.colorBlockUrl.isNullOrEmpty().not()
        val logoUrl = if (isShowColorBlockIcon) {
            property?.colorBlockUrl
        } else {
            property?.coverUrl
        }
        binding.imgLogo.apply {
            loadUrl(logoUrl).apply {
                applyErrorDrawable(DrawableScale.OneToOne)
                setFadeDuration(300)
                transformation = if (isShowColorBlockIcon) ColorBlocker() else null
                enableHeif = true
            }.bindView()

            // Image and name are mutually exclusive: isShowImage true shows the image and hides
            // tvName, false does the reverse.
            isVisible = model.isShowImage
        }
        model.property?.showValue
        val showTv = model.isShowImage
        binding.tvName.apply {
            isVisible = !showTv
            text = model.property?.value
        }

        val ll = binding.clItem
        // Disabled tiles fade every direct child of clItem to 0.3 alpha; enabled ones reset to
        // 1.0, which matters because tile views are rebound with different models.
        ll.isEnabled = model.isEnable
        if (ll.isEnabled)
        {
            for (i in 0 until ll.childCount) {
                ll.getChildAt(i).alpha = 1.0F
            }
        } else {
            for (i in 0 until ll.childCount) {
                ll.getChildAt(i).alpha = 0.3F
            }
        }

        // Tapping an already selected tile does nothing, so onSelected fires only when the
        // selection would change.
        ll.setDefaultClickListener {
            if (!model.isSelected) {
                onSelected?.invoke(model)
            }
        }
        // The tile is filled with #F5F5F9 and given 2dp corners and a 1dp frame whose colour
        // matches the fill unless the model is selected.
        LayoutDslHelper.background(
            this,
            Color.parseColor("#F5F5F9"),
            ScreenUtils.dpToPx(2F).toFloat(),
            null,
            null,
            ScreenUtils.dpToPxRounded(1F),
            // lost colour literals (parseColor("") threw on every size row): a plain grey tile, a dark frame when selected
            Color.parseColor(if (model.isSelected) "#14151A" else "#F5F5F9")
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is always inflated unattached, whatever attachToParent says, and is also
        // kept in the binding field for onChanged.
        return LayoutWbsPropertySquareItemV2Binding.inflate(inflater, parent, false).also { binding = it }
    }

}
