/*
 * Provides an overlay view that inflates its layout through view binding and attaches it to itself
 * at construction. It exposes the bound check picture as a bitmap and holds a listener for barcode
 * dot clicks. Nothing here calls the listener, so code outside this class must call
 * onCodeDotClick.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import com.google.mlkit.vision.barcode.common.Barcode
import com.torveria.duapp.libs.seller_homes.databinding.ViewDuScanCodeMultiCheckCoverBinding

/**
 * 多码识别的蒙层 View
 */
class DuScanMultiScanCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The public field and setOnCodeDotClickListener write the same reference, so whichever runs
     * last decides the listener.
     */
    @JvmField
    var codeDotClickListener: OnCodeDotClickListener? = null

    val binding: ViewDuScanCodeMultiCheckCoverBinding?

    init {
        // Passing true attaches the inflated layout directly to this view.
        binding = ViewDuScanCodeMultiCheckCoverBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * drawToBitmap throws IllegalStateException if the picture view has not been laid out yet, so
     * call this only after layout. The safe calls give null only when the binding or the view is
     * null.
     */
    fun getBitmap(): Bitmap? {
        return binding?.duScanCodeMultiCodeCheckPic?.drawToBitmap()
    }

    fun setOnCodeDotClickListener(listener: OnCodeDotClickListener?) {
        this.codeDotClickListener = listener
    }

    interface OnCodeDotClickListener {
        fun onCodeDotClick(barcode: Barcode)
    }
}
