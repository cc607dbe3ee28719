/*
 * A view that inflates a separate layout and looks up its product image, QR code image and QR
 * description text views, exposing the two image views as public mutable properties.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R

class MallShareImageWithCodeHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Inflated with no parent, so this layout is not attached to this view.
     */
    private val rootView: View? = inflate(context, 2131494190, null)
    var ivProduct: ImageView? = null
    var ivQrCode: ImageView? = null
    private val tvQrDesc: TextView?

    init {
        ivProduct = rootView?.findViewById(R.id.ivProduct)
        ivQrCode = rootView?.findViewById(R.id.ivQrCode)
        tvQrDesc = rootView?.findViewById(R.id.tvQrDesc)
    }

    fun getShareBitmap(): Bitmap? {
        return null
    }
}
