/*
 * Displays one image from CommonImageItemModel. It center-crops the URL and applies a 0.5dp
 * padding as a border when showBorder is true. Taps are passed to onPicClick with the bound model.
 * createViewBinding must run before update, since update reads the lateinit binding.
 */
package com.torveria.duapp.modules.depositv2.module.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.deposit.databinding.LayoutCommonImageItemBinding

class CommonImageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<CommonImageItemModel>(context, attrs, defStyleAttr) {
    var onPicClick: ((CommonImageItemModel) -> Unit)? = null

    private lateinit var binding: LayoutCommonImageItemBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // Inflates with attachToParent false whatever value is passed in.
        binding = LayoutCommonImageItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: CommonImageItemModel) {
        super.update(model)
        binding.apply {
            ivPic.loadUrl(model.url).setScaleType(DuScaleType.CENTER_CROP).bindView()
            // The same padding goes on all four sides. It is 0.5dp converted to pixels, or 0 with
            // no border.
            val padding = if (model.showBorder) ScreenUtils.dpToPx(0.5f) else 0
            ivPic.setPadding(padding, padding, padding, padding)
            // The listener is reset on each update, so a tap reports the latest model. Nothing
            // happens while onPicClick is null.
            ivPic.setDefaultClickListener {
                onPicClick?.invoke(model)
            }
        }
    }
}
