/*
 * An image front label that fills the FrontLabelMeasurer role. measureLabel shows the view, loads
 * the label's icon with rounded corners and a faint placeholder, and returns the view's width as
 * the space it takes.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils

class ProductFrontLabelBigImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val cornerRadius: Float = 0f,
    val defaultHeight: Int = 0
) : DuImageLoaderView(context, attrs, defStyleAttr), FrontLabelMeasurer {
    override fun measureLabel(
        data: ProductFrontLabelInfo,
        remainingWidth: Float,
        isGroup: Boolean,
        keepMaxRatio: Int,
        groupLabelCount: Int
    ): Float {
        visibility = VISIBLE
        val options = loadUrl(data.iconUrl.orEmpty())
        options.setCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        // A faint rounded placeholder shows while the image loads.
        options.setLoadingDrawable(
            DrawableUtils.createGradientDrawable(0x08383880, cornerRadius, false)
        )
        // This binds last, so the corner and placeholder settings made above on the same options
        // apply to this view.
        options.bindView()
        // This is the width from the last layout pass, not the size of the new image. Before the
        // first layout it is 0.
        return width.toFloat()
    }

    override fun getView(): View = this
}
