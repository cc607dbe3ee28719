/*
 * Inflates the product AR share layout into this vertical LinearLayout and checks each expected
 * child by id, throwing a NullPointerException that names the first one missing. It keeps no
 * binding or state: the share container and image view are held only as locals long enough to give
 * both 2dp rounded corners.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import app.display.ScreenUtils

internal class MallShareProductArContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated children sit directly under this view, where the
        // id checks look for them.
        LayoutInflater.from(context).inflate(R.layout.view_mall_share_product_ar_content, this, true)
        // Every view of the layout must exist, even those not used below
        requireChildView<MallShareProductArQrCodeView>(R.id.arCode)
        requireChildView<ConstraintLayout>(R.id.imageContentContainer)
        val imgContent = requireChildView<DuImageLoaderView>(R.id.imgContent)
        requireChildView<ImageView>(R.id.itemSkuTriangle)
        requireChildView<DuImageLoaderView>(R.id.productArBg)
        val shareContainer = requireChildView<ConstraintLayout>(R.id.shareContainer)
        requireChildView<TextView>(R.id.tvArSticker)
        requireChildView<TextView>(R.id.tvDesc)
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
            shareContainer,
            ScreenUtils.dp2px(2f),
            0
        )
        // The image uses the same 2dp radius as the container; defaultCode is Color.TRANSPARENT,
        // whose int value is 0, so both calls pass the same last argument.
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
            imgContent,
            ScreenUtils.dp2px(2f),
            defaultCode
        )

    }

    companion object {
        const val defaultCode = Color.TRANSPARENT
    }

    /**
     * Returns the matching descendant as T, or throws with the id's resource name from
     * getResourceName.
     */
    private inline fun <reified T : View> requireChildView(viewId: Int): T {
        return ViewBindings.findChildViewById<T>(this, viewId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(viewId)}")
    }
}
